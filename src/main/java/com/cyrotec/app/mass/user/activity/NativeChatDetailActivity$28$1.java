/*
 * Click handler for the contact button that NativeChatDetailActivity$28 attaches when the shop
 * response carries call info. Each click is wrapped in enter and exit instrumentation and trace
 * markers. A click that XClickUtil reports as a fast double click returns early; any other click
 * is logged and passed to the activity's contact handler.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
 class NativeChatDetailActivity$28$1 implements View.OnClickListener {
    final NativeChatDetailActivity$28 callback;

    NativeChatDetailActivity$28$1(NativeChatDetailActivity$28 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(33118);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return still calls onClickEventExit and AppMethodBeat.o, so every enter marker
        // is closed on both paths.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(33118);
            return;
        }
        LocalLog.log(v);
        NativeChatDetailActivity.onContactClicked(callback.activity);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(33118);
    }
}
