package com.cyrotec.app.sdk.chat.support.provider;

/**
 * Resources and switches of the message list, supplied by the host app: the row layouts for
 * each side and style, avatars and status icons, tip backgrounds, voice icons and sounds.
 */
public interface IConfigProvider {
    /** The default avatar. */
    int getFailIcon();

    /** The icon of a message whose sending failed, tapped to resend it. */
    int getResendIcon();

    /**
     * Layout resource ids of the message rows, for the peer's side and the own side in each style.
     */
    int getNativePeerLayout();

    int getPrivatePeerLayout();

    int getPrivateMeLayout();

    int getNativeMeLayout();

    int getRollbackBackground();

    int getRollbackEditBackground();

    int getRoundCornerBackground();

    int getVoicePlayingGif();

    int getVoiceToPlayIcon();

    /**
     * Whether rows show the send status of the user's messages.
     */
    boolean isShowChatMsgStatus();

    /**
     * A raw resource id.
     */
    int getNotificationSound();

    /** In milliseconds. */
    long getRetryInterval();
}
