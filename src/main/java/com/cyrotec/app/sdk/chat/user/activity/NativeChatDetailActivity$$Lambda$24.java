/*
 * Wraps the activity in a Runnable that hands it to the static
 * NativeChatDetailActivity.lambda$onSendImg$39 each time it runs.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$24 implements Runnable {
    /**
     * Captured by lambdaFactory$ and reused unchanged on every run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$24(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$24(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$onSendImg$39(this.activity);
    }
}
