/*
 * RxJava Action1 for Integer values: each call reports to ThreadMonitor under this class's path
 * and "rx", then forwards the Integer and the captured activity to
 * NativeChatDetailActivity.lambda$upLoadFilesWith$6.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class NativeChatDetailActivity$$Lambda$7 implements Action1 {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$7(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18574);
        NativeChatDetailActivity$$Lambda$7 nativeChatDetailActivity$$Lambda$7 = new NativeChatDetailActivity$$Lambda$7(nativeChatDetailActivity);
        AppMethodBeat.o(18574);
        return nativeChatDetailActivity$$Lambda$7;
    }

    public void call(Object obj) {
        AppMethodBeat.i(18573);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$Lambda$7", "rx");
        // Casting null to Integer succeeds, so a null item reaches the activity method as null; a
        // non-Integer throws ClassCastException.
        NativeChatDetailActivity.lambda$upLoadFilesWith$6(this.arg$1, (Integer) obj);
        AppMethodBeat.o(18573);
    }
}
