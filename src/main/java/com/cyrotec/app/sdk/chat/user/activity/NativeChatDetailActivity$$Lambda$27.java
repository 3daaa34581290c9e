/*
 * Wraps the activity in a Runnable that calls its go2Bottom method, so that call can go wherever a
 * Runnable is accepted.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$27 implements Runnable {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$27(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$27(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        // This calls an instance method directly rather than a static helper, so go2Bottom must
        // stay reachable from this package.
        this.activity.go2Bottom();
    }
}
