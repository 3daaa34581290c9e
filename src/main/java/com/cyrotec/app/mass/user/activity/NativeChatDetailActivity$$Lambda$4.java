/*
 * RxJava Func1 that maps a HashSet to an ArrayList by calling
 * NativeChatDetailActivity.lambda$upLoadFilesWith$3 with the captured activity; the result is
 * returned as Object to fit the raw Func1 signature.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashSet;

import rx.functions.Func1;

final class NativeChatDetailActivity$$Lambda$4 implements Func1 {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$4(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Func1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(19036);
        NativeChatDetailActivity$$Lambda$4 nativeChatDetailActivity$$Lambda$4 = new NativeChatDetailActivity$$Lambda$4(nativeChatDetailActivity);
        AppMethodBeat.o(19036);
        return nativeChatDetailActivity$$Lambda$4;
    }

    public Object call(Object obj) {
        AppMethodBeat.i(19035);
        // The raw cast means a non-HashSet input fails here with ClassCastException rather than at
        // compile time.
        ArrayList lambda$upLoadFilesWith$3 = NativeChatDetailActivity.lambda$upLoadFilesWith$3(this.arg$1, (HashSet) obj);
        AppMethodBeat.o(19035);
        return lambda$upLoadFilesWith$3;
    }
}
