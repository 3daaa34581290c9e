/*
 * Gives NativeChatDetailActivity.lambda$sendBlackListMessage$35 a Runnable form: on each run, the
 * stored activity is passed to that static method.
 */
package com.cyrotec.app.sdk.chat.user.activity;

final class NativeChatDetailActivity$$Lambda$19 implements Runnable {
    /**
     * Fixed at creation, so a wrapper always acts on the activity it was built for.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$19(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$19(nativeChatDetailActivity);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$sendBlackListMessage$35(this.activity);
    }
}
