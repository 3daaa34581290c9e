/*
 * Stateless RxJava Func1 that forwards any value to NativeChatDetailActivity.lambda$null$5 and
 * returns the Integer it yields.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import rx.functions.Func1;

final class NativeChatDetailActivity$$Lambda$6 implements Func1 {
    /**
     * Built once in the static initializer; lambdaFactory$ hands back this same object on every
     * call, so all callers share it.
     */
    private static final NativeChatDetailActivity$$Lambda$6 instance;

    static {
        AppMethodBeat.i(19339);
        instance = new NativeChatDetailActivity$$Lambda$6();
        AppMethodBeat.o(19339);
    }

    private NativeChatDetailActivity$$Lambda$6() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        AppMethodBeat.i(19338);
        Integer lambda$null$5 = NativeChatDetailActivity.lambda$null$5(obj);
        AppMethodBeat.o(19338);
        return lambda$null$5;
    }
}
