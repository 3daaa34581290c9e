/*
 * Supplies the chat framework with fixed resource IDs for icons, list-item layouts, backgrounds,
 * the voice animation and the notification sound, plus two settings: whether to show message
 * status and how long the retry interval is. Only the status flag is read at run time, once, from
 * the "client_config" JSON held by UniversalConfigManager when the provider is constructed. Every
 * other getter returns a constant.
 */
package com.cyrotec.app.sdk.chat.user.support;

import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;
import com.cyrotec.app.sdk.chat.support.provider.IConfigProvider;
import com.cyrotec.app.sdk.chat.user.R;

import org.json.JSONObject;

public class YmtConfigProvider implements IConfigProvider {

    /**
     * Stays false when no client_config object exists, because the constructor then leaves it
     * untouched.
     */
    private boolean showChatMsgStatus = false;

    public YmtConfigProvider() {
        JSONObject clientConfig = UniversalConfigManager.getInstance().getYmtConfigJsonObj("client_config");
        if (clientConfig != null) {
            // When the config exists but lacks the key, the default is true, so a missing key and
            // a missing config give opposite results.
            showChatMsgStatus = clientConfig.optBoolean("showChatMsgStatus", true);
        }
    }

    @Override
    public int getFailIcon() {
        return R.drawable.aben;
    }

    @Override
    public int getResendIcon() {
        return R.drawable.native_chat_resend;
    }

    @Override
    public int getNativePeerLayout() {
        return R.layout.list_item_native_chat_peer;
    }

    @Override
    public int getPrivatePeerLayout() {
        return R.layout.list_item_private_chat_peer;
    }

    @Override
    public int getPrivateMeLayout() {
        return R.layout.list_item_private_chat_me;
    }

    @Override
    public int getNativeMeLayout() {
        return R.layout.list_item_native_chat_me;
    }

    @Override
    public int getRollbackBackground() {
        return R.drawable.bg_grey_with_round_corners_rollback;
    }

    @Override
    public int getRollbackEditBackground() {
        return R.drawable.bg_grey_with_round_corners_rollback_edit;
    }

    @Override
    public int getRoundCornerBackground() {
        return R.drawable.bg_grey_with_round_corners;
    }

    @Override
    public int getVoicePlayingGif() {
        return R.drawable.im_voice_playing_gif;
    }

    @Override
    public int getVoiceToPlayIcon() {
        return R.drawable.im_voice_to_play;
    }

    @Override
    public boolean isShowChatMsgStatus() {
        return showChatMsgStatus;
    }

    @Override
    public int getNotificationSound() {
        return R.raw.voice_search_notification;
    }

    @Override
    public long getRetryInterval() {
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        return 5 * 60 * 1000;
    }
}
