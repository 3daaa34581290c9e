/*
 * Packages an activity and an Intent, captured at creation, into an Action1. An Rx subscription
 * can then pass an emitted list, together with that Intent, to the activity's static accessor
 * access$21700.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.List;

import rx.functions.Action1;

final /* synthetic */ class NativeChatDetailActivity$$Lambda$10 implements Action1 {
    private final NativeChatDetailActivity arg$1;
    private final Intent arg$2;

    private NativeChatDetailActivity$$Lambda$10(NativeChatDetailActivity nativeChatDetailActivity, Intent intent) {
        this.arg$1 = nativeChatDetailActivity;
        this.arg$2 = intent;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, Intent intent) {
        AppMethodBeat.i(18871);
        NativeChatDetailActivity$$Lambda$10 nativeChatDetailActivity$$Lambda$10 = new NativeChatDetailActivity$$Lambda$10(nativeChatDetailActivity, intent);
        AppMethodBeat.o(18871);
        return nativeChatDetailActivity$$Lambda$10;
    }

    public void call(Object obj) {
        AppMethodBeat.i(18870);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$Lambda$10", "rx");
        // The emitted value is cast to List, so any other type throws ClassCastException and a
        // null emission is passed on as null. Both captured values stay fixed for the life of this
        // object.
        NativeChatDetailActivity.access$21700(this.arg$1, this.arg$2, (List) obj);
        AppMethodBeat.o(18870);
    }
}
