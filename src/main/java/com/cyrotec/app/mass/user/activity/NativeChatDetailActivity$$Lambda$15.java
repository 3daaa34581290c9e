/*
 * Runnable that, when run, passes its captured activity to
 * NativeChatDetailActivity.lambda$initHeaderView$28; lambdaFactory$ makes a new instance per call,
 * holding that activity until the runnable is released.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

final class NativeChatDetailActivity$$Lambda$15 implements Runnable {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$15(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18777);
        NativeChatDetailActivity$$Lambda$15 nativeChatDetailActivity$$Lambda$15 = new NativeChatDetailActivity$$Lambda$15(nativeChatDetailActivity);
        AppMethodBeat.o(18777);
        return nativeChatDetailActivity$$Lambda$15;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18776);
        // Nothing is checked before the call, so whatever lambdaFactory$ received, null included,
        // is forwarded as is.
        NativeChatDetailActivity.lambda$initHeaderView$28(this.arg$1);
        AppMethodBeat.o(18776);
    }
}
