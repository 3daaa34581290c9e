/*
 * Stateless Func1 that casts each input to Integer, passes it to
 * NativeChatDetailActivity$20.isPageValid and returns the Boolean result. getInstance always
 * returns the one instance created in the static initializer.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import rx.functions.Func1;

final class NativeChatDetailActivity$20$$Lambda$1 implements Func1 {

    private static final NativeChatDetailActivity$20$$Lambda$1 INSTANCE;

    static {
        AppMethodBeat.i(19383);
        INSTANCE = new NativeChatDetailActivity$20$$Lambda$1();
        AppMethodBeat.o(19383);
    }

    private NativeChatDetailActivity$20$$Lambda$1() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object obj) {
        AppMethodBeat.i(19382);
        // A non-Integer input fails the cast with a ClassCastException.
        Boolean result = NativeChatDetailActivity$20.isPageValid((Integer) obj);
        AppMethodBeat.o(19382);
        return result;
    }
}
