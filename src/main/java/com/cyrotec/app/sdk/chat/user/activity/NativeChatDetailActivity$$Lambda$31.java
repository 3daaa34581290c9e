/*
 * Wraps the activity in a Runnable that calls the static
 * NativeChatDetailActivity.lambda$processGetChatMsgHistoryResponse$46 with it on each run.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$31 implements Runnable {
    /**
     * Captured once and passed unchanged on each run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$31(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$31(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$processGetChatMsgHistoryResponse$46(this.activity);
    }
}
