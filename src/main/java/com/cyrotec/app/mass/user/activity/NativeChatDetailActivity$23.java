/*
 * Click handler that dismisses the remark popdown. It applies the same fast-double-click guard as
 * the edit handler, then logs the view, records a cancle_remarks_window event and hides the
 * popdown.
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
class NativeChatDetailActivity$23 implements View.OnClickListener {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$23(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(33068);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Early return on a too-fast repeat click, still closing the instrumentation bracket.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(33068);
            return;
        }
        LocalLog.log(view);
        StatServiceUtil.trackEvent("native_chat_page", "click", "cancle_remarks_window", "", "");
        this.this$0.hideRemarkPopDown();
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(33068);
    }
}
