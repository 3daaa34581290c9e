/*
 * Wraps the activity in a Runnable that, when run, calls the static
 * NativeChatDetailActivity.lambda$sendBlackListMessage$36 with it.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$20 implements Runnable {
    /**
     * Stored by the private constructor and only read in run.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$20(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$20(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$sendBlackListMessage$36(this.activity);
    }
}
