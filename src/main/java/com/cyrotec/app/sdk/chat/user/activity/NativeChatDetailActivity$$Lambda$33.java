/*
 * Makes an RxJava Func1 that holds one int and maps each item, together with that int, through
 * NativeChatDetailActivity.lambda$getHisMsgTimeTs$49.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import rx.functions.Func1;

final class NativeChatDetailActivity$$Lambda$33 implements Func1 {
    private final int value;

    private NativeChatDetailActivity$$Lambda$33(int i) {
        this.value = i;
    }

    public static Func1 lambdaFactory$(int i) {
        return new NativeChatDetailActivity$$Lambda$33(i);
    }

    /**
     * No activity is held, so only the stored int and the incoming item reach the target.
     */
    public Object call(Object obj) {
        return NativeChatDetailActivity.lambda$getHisMsgTimeTs$49(this.value, obj);
    }
}
