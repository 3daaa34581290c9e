/*
 * Puts a call to the activity's go2Bottom method into a Runnable, built by lambdaFactory$ for the
 * given activity.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$35 implements Runnable {
    /**
     * Kept only to call go2Bottom on it when run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$35(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$35(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        this.activity.go2Bottom();
    }
}
