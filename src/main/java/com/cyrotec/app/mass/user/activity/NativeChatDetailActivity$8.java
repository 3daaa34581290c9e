/*
 * Click handler for the remark button. After a fast-double-click filter it logs the view, records
 * a click event and calls one of two activity accessors, depending on isRemarkShowing.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class NativeChatDetailActivity$8 implements View.OnClickListener {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$8(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(18567);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Repeated taps are dropped, but the early exit still closes the instrumentation entry and
        // the trace marker, so each onClickEventEnter is paired with an exit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18567);
        } else {
            LocalLog.log(v);

            StatServiceUtil.trackEvent("native_chat_page", "click", "remark_btn", "", "");
            // isRemarkShowing is only read here, not changed.
            if (this.activity.isRemarkShowing) {
                NativeChatDetailActivity.access$20300(this.activity);
            } else {
                NativeChatDetailActivity.access$20400(this.activity);
            }
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18567);
        }
    }
}
