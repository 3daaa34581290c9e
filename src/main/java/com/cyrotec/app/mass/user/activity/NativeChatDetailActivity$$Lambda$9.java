/*
 * RxJava Func1 that turns a String into a List by calling
 * NativeChatDetailActivity.lambda$onActivityResult$9 with the captured activity, plus two ints and
 * an Intent supplied to lambdaFactory$.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import rx.functions.Func1;

final class NativeChatDetailActivity$$Lambda$9 implements Func1 {
    private final NativeChatDetailActivity arg$1;
    private final Intent arg$4;
    private final int arg$5;
    private final int arg$6;

    /**
     * Field names do not follow parameter order: i goes to arg$5, i2 to arg$6 and intent to arg$4.
     */
    private NativeChatDetailActivity$$Lambda$9(NativeChatDetailActivity nativeChatDetailActivity, int i, int i2, Intent intent) {
        this.arg$1 = nativeChatDetailActivity;
        this.arg$5 = i;
        this.arg$6 = i2;
        this.arg$4 = intent;
    }

    public static Func1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, int i, int i2, Intent intent) {
        AppMethodBeat.i(18809);
        NativeChatDetailActivity$$Lambda$9 nativeChatDetailActivity$$Lambda$9 = new NativeChatDetailActivity$$Lambda$9(nativeChatDetailActivity, i, i2, intent);
        AppMethodBeat.o(18809);
        return nativeChatDetailActivity$$Lambda$9;
    }

    public Object call(Object obj) {
        AppMethodBeat.i(18808);
        // Arguments go out in factory order, so lambdaFactory$(a, 3, 7, data) later calls
        // lambda$onActivityResult$9(a, 3, 7, data, s) for each string s.
        List lambda$onActivityResult$9 = NativeChatDetailActivity.lambda$onActivityResult$9(this.arg$1, this.arg$5, this.arg$6, this.arg$4, (String) obj);
        AppMethodBeat.o(18808);
        return lambda$onActivityResult$9;
    }
}
