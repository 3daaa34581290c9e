/*
 * A Runnable holding a strong reference to the activity that calls go2Bottom when run. Because the
 * constructor is private, instances come only from create.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$10 implements Runnable {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$10(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable create(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$10(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        this.activity.go2Bottom();
    }
}
