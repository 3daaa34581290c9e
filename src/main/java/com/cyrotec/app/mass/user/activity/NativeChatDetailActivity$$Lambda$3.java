/*
 * RxJava Action1 that treats its argument as a Throwable and forwards it, with the captured
 * activity, to NativeChatDetailActivity.lambda$requestAttentionToPeer$2, after reporting the run
 * to ThreadMonitor under this class's path and the tag "rx".
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class NativeChatDetailActivity$$Lambda$3 implements Action1 {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$3(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(19212);
        NativeChatDetailActivity$$Lambda$3 nativeChatDetailActivity$$Lambda$3 = new NativeChatDetailActivity$$Lambda$3(nativeChatDetailActivity);
        AppMethodBeat.o(19212);
        return nativeChatDetailActivity$$Lambda$3;
    }

    public void call(Object obj) {
        AppMethodBeat.i(19211);
        // The report happens before the cast and the call, so it is made even if the cast below
        // fails.
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$Lambda$3", "rx");
        NativeChatDetailActivity.lambda$requestAttentionToPeer$2(this.arg$1, (Throwable) obj);
        AppMethodBeat.o(19211);
    }
}
