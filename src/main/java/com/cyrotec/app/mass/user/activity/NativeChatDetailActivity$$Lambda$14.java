/*
 * Click listener bound to one activity instance; clicks that survive the fast-repeat filter are
 * logged and passed, together with that activity, to the static
 * NativeChatDetailActivity.lambda$onCreate$15.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class NativeChatDetailActivity$$Lambda$14 implements View.OnClickListener {
    /**
     * Strong reference to the activity, kept for as long as the listener itself is reachable, for
     * example while it stays set on a view.
     */
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$14(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static View.OnClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18241);
        NativeChatDetailActivity$$Lambda$14 nativeChatDetailActivity$$Lambda$14 = new NativeChatDetailActivity$$Lambda$14(nativeChatDetailActivity);
        AppMethodBeat.o(18241);
        return nativeChatDetailActivity$$Lambda$14;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(18240);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Early return path: onClickEventExit is called here too, so enter and exit stay paired
        // whether or not the click is dropped.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18240);
            return;
        }
        LocalLog.log(view);
        NativeChatDetailActivity.lambda$onCreate$15(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18240);
    }
}
