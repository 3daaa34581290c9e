/*
 * Wraps the activity in a Runnable that calls the static
 * NativeChatDetailActivity.lambda$onNetResponse$33 with it each time it runs. Each lambdaFactory$
 * call makes a new wrapper.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$17 implements Runnable {
    /**
     * Held only so it can be handed over on each run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$17(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$17(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$onNetResponse$33(this.activity);
    }
}
