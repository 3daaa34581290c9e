/*
 * Integer Action1 tied to one activity: after reporting to ThreadMonitor with this class's path
 * and the tag "rx", it passes the value and the activity to
 * NativeChatDetailActivity.lambda$upLoadFilesWith$7.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class NativeChatDetailActivity$$Lambda$8 implements Action1 {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$8(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18789);
        NativeChatDetailActivity$$Lambda$8 nativeChatDetailActivity$$Lambda$8 = new NativeChatDetailActivity$$Lambda$8(nativeChatDetailActivity);
        AppMethodBeat.o(18789);
        return nativeChatDetailActivity$$Lambda$8;
    }

    public void call(Object obj) {
        AppMethodBeat.i(18788);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$Lambda$8", "rx");
        // Same shape as the $$Lambda$7 action but a different target method; a null value passes
        // the cast, while a non-Integer throws ClassCastException.
        NativeChatDetailActivity.lambda$upLoadFilesWith$7(this.arg$1, (Integer) obj);
        AppMethodBeat.o(18788);
    }
}
