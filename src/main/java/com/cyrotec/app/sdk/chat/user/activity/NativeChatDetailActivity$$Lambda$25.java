/*
 * Puts the activity into a Runnable whose run method calls the static
 * NativeChatDetailActivity.lambda$onSendImg$40 with it.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$25 implements Runnable {
    /**
     * Set once in the private constructor.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$25(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$25(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$onSendImg$40(this.activity);
    }
}
