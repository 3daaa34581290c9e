/*
 * A Runnable that calls the static NativeChatDetailActivity.onRefreshAudio with its activity when
 * run. It holds the activity strongly, so each instance keeps the activity reachable while it is
 * held.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$11 implements Runnable {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$11(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable create(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$11(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.onRefreshAudio(this.activity);
    }
}
