/*
 * Binds an activity and one YmtMessage into a Runnable. When run, it passes both to
 * NativeChatDetailActivity.lambda$onSendMessageAction$41.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;

final class NativeChatDetailActivity$$Lambda$26 implements Runnable {
    private final NativeChatDetailActivity activity;
    /**
     * Fixed at creation, so the target gets the message object that was given to lambdaFactory$,
     * even if the caller has moved on to another one.
     */
    private final YmtMessage message;

    private NativeChatDetailActivity$$Lambda$26(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        return new NativeChatDetailActivity$$Lambda$26(nativeChatDetailActivity, ymtMessage);
    }

    @Override
    public void run() {
        NativeChatDetailActivity.lambda$onSendMessageAction$41(this.activity, this.message);
    }
}
