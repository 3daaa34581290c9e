/*
 * Click listener holding one int fixed at creation; a click that passes the fast-repeat check is
 * logged and then handed, with that int, to NativeChatDetailActivity.lambda$onCreate$13.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class NativeChatDetailActivity$$Lambda$12 implements View.OnClickListener {
    /**
     * Assigned only in the private constructor, which is reached through lambdaFactory$.
     */
    private final int arg$1;

    private NativeChatDetailActivity$$Lambda$12(int i) {
        this.arg$1 = i;
    }

    public static View.OnClickListener lambdaFactory$(int i) {
        AppMethodBeat.i(18772);
        NativeChatDetailActivity$$Lambda$12 nativeChatDetailActivity$$Lambda$12 = new NativeChatDetailActivity$$Lambda$12(i);
        AppMethodBeat.o(18772);
        return nativeChatDetailActivity$$Lambda$12;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(18771);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A rejected click still calls onClickEventExit before returning, so each
        // onClickEventEnter gets its exit on both paths; the check is keyed on this instance's
        // hashCode and the view.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18771);
            return;
        }
        LocalLog.log(view);
        NativeChatDetailActivity.lambda$onCreate$13(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18771);
    }
}
