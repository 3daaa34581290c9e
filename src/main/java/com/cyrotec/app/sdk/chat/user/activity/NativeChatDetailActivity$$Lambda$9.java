/*
 * Runnable that calls the activity's notifyLastItemInserted when run. Instances come only from
 * lambdaFactory$, because the constructor is private, and each one holds the activity passed in.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$9 implements Runnable {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$9(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$9(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        this.arg$1.notifyLastItemInserted();
    }
}
