/*
 * RxJava Func1 that carries one measured keyboard height into the static lambda body of
 * NativeChatDetailActivity$26. Its call ignores the emitted item and returns that body's result,
 * which is null.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import rx.functions.Func1;

final class NativeChatDetailActivity$26$$Lambda$1 implements Func1 {
    private final int keyboardHeight;

    private NativeChatDetailActivity$26$$Lambda$1(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Each call makes a new instance holding the given height.
     */
    public static Func1 lambdaFactory$(int keyboardHeight) {
        AppMethodBeat.i(33146);
        NativeChatDetailActivity$26$$Lambda$1 func = new NativeChatDetailActivity$26$$Lambda$1(keyboardHeight);
        AppMethodBeat.o(33146);
        return func;
    }

    public Object call(Object o) {
        AppMethodBeat.i(33145);
        // The input object is passed along but unread by the target, which only persists
        // keyboardHeight.
        Object result = NativeChatDetailActivity$26.lambda$onGlobalLayout$0$NativeChatDetailActivity$26(keyboardHeight, o);
        AppMethodBeat.o(33145);
        return result;
    }
}
