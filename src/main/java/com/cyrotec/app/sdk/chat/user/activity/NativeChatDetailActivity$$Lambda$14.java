/*
 * Binds the activity into an RxJava Func1 that maps each incoming item through
 * NativeChatDetailActivity.lambda$onHisMsgTimeResponse$26 and returns whatever that method gives
 * back.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import rx.functions.Func1;

final class NativeChatDetailActivity$$Lambda$14 implements Func1 {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$14(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Func1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$14(nativeChatDetailActivity);
    }

    /**
     * Func1 is used as a raw type here, so input and output are plain Objects and the item is
     * passed on uncast.
     */
    public Object call(Object obj) {
        return NativeChatDetailActivity.lambda$onHisMsgTimeResponse$26(this.activity, obj);
    }
}
