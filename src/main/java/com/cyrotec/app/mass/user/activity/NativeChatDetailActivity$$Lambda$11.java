/*
 * Captures an activity and a String and exposes them as an Rx Func1, whose call maps each input
 * through the activity's static accessor access$21800.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import rx.functions.Func1;

final /* synthetic */ class NativeChatDetailActivity$$Lambda$11 implements Func1 {
    private final NativeChatDetailActivity arg$1;
    private final String arg$2;

    private NativeChatDetailActivity$$Lambda$11(NativeChatDetailActivity nativeChatDetailActivity, String str) {
        this.arg$1 = nativeChatDetailActivity;
        this.arg$2 = str;
    }

    public static Func1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, String str) {
        AppMethodBeat.i(18357);
        NativeChatDetailActivity$$Lambda$11 nativeChatDetailActivity$$Lambda$11 = new NativeChatDetailActivity$$Lambda$11(nativeChatDetailActivity, str);
        AppMethodBeat.o(18357);
        return nativeChatDetailActivity$$Lambda$11;
    }

    public Object call(Object obj) {
        AppMethodBeat.i(18356);
        // The input is passed uncast and the accessor's result is returned unchanged, so the
        // output type is whatever access$21800 yields. The captured String is the same on every
        // call.
        Object access$21800 = NativeChatDetailActivity.access$21800(this.arg$1, this.arg$2, obj);
        AppMethodBeat.o(18356);
        return access$21800;
    }
}
