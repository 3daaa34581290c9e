/*
 * Click handler that, past the fast-repeat filter and after logging the view, calls
 * NativeChatDetailActivity.access$19200 on the activity and then starts the swipe refresh.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class NativeChatDetailActivity$11 implements View.OnClickListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$11(NativeChatDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(19032);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Dropped clicks skip both the access$19200 call and the refresh.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(19032);
            return;
        }
        LocalLog.log(view);
        // access$19200 completes before startRefresh is called, on the same thread, so anything
        // that runs from startRefresh sees whatever it changed.
        NativeChatDetailActivity.access$19200(this.this$0);
        this.this$0.swipeRefreshLayout.startRefresh();
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(19032);
    }
}
