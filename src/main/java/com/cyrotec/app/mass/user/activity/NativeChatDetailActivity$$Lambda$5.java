/*
 * RxJava Action1 consuming an ArrayList: it reports the run to ThreadMonitor with this class's
 * path and "rx", then passes the list and the captured activity to
 * NativeChatDetailActivity.lambda$upLoadFilesWith$4.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

import rx.functions.Action1;

final class NativeChatDetailActivity$$Lambda$5 implements Action1 {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$5(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18769);
        NativeChatDetailActivity$$Lambda$5 nativeChatDetailActivity$$Lambda$5 = new NativeChatDetailActivity$$Lambda$5(nativeChatDetailActivity);
        AppMethodBeat.o(18769);
        return nativeChatDetailActivity$$Lambda$5;
    }

    public void call(Object obj) {
        AppMethodBeat.i(18768);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$Lambda$5", "rx");
        // The raw Action1 supplies an Object, so the value is cast to ArrayList here; any other
        // type throws ClassCastException after the ThreadMonitor report has already been made.
        NativeChatDetailActivity.lambda$upLoadFilesWith$4(this.arg$1, (ArrayList) obj);
        AppMethodBeat.o(18768);
    }
}
