/*
 * Binds the activity and an ArrayList into a Runnable. When run, it hands both to
 * NativeChatDetailActivity.lambda$processGetChatMsgHistoryResponse$47.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import java.util.ArrayList;

final class NativeChatDetailActivity$$Lambda$32 implements Runnable {
    private final NativeChatDetailActivity activity;
    /**
     * The constructor stores the reference it was given, so changes made to the list before run
     * are seen by the target.
     */
    private final ArrayList list;

    private NativeChatDetailActivity$$Lambda$32(NativeChatDetailActivity nativeChatDetailActivity, ArrayList arrayList) {
        this.activity = nativeChatDetailActivity;
        this.list = arrayList;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, ArrayList arrayList) {
        return new NativeChatDetailActivity$$Lambda$32(nativeChatDetailActivity, arrayList);
    }

    @Override
    public void run() {
        // The list goes to the target exactly as stored, with no null or empty check here.
        NativeChatDetailActivity.lambda$processGetChatMsgHistoryResponse$47(this.activity, this.list);
    }
}
