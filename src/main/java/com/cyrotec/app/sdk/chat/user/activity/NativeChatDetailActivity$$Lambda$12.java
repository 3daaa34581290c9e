/*
 * Wraps a NativeChatDetailActivity in a Runnable so that each run passes that activity to the
 * static NativeChatDetailActivity.lambda$onSendAction$24. The constructor is private, so instances
 * come from lambdaFactory$.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$12 implements Runnable {
    /**
     * Set once at construction and passed unchanged on every run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$12(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$12(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$onSendAction$24(this.activity);
    }
}
