/*
 * Runnable that calls the activity's displayRTCVideo when run, behaving the same as
 * NativeChatDetailActivity$$Lambda$6. Instances come only from lambdaFactory$, which wraps the
 * given activity.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$7 implements Runnable {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$7(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$7(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        this.arg$1.displayRTCVideo();
    }
}
