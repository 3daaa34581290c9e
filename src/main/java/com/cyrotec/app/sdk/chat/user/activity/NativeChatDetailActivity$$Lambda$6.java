/*
 * Runnable that calls the activity's displayRTCVideo when run. It can only be built through
 * lambdaFactory$, because the constructor is private. It holds the activity until the runnable is
 * dropped.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$6 implements Runnable {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$6(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$6(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        this.arg$1.displayRTCVideo();
    }
}
