/*
 * Click handler that runs access$20500 on the activity and then dismisses the activity's
 * moreFunctionPopup if one exists.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 点击后执行页面操作并关闭更多功能弹窗
 */
@NBSInstrumented
class NativeChatDetailActivity$40 implements View.OnClickListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$40(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(33126);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // XClickUtil drops clicks it judges too fast, keyed by this listener's hash code. Each
        // branch closes the NBS and Matrix traces it opened before returning.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(33126);
        } else {
            LocalLog.log(v);
            NativeChatDetailActivity.access$20500(this.this$0);
            // The null check lets the click still run access$20500 when no popup exists.
            if (this.this$0.moreFunctionPopup != null) {
                this.this$0.moreFunctionPopup.dismiss();
            }
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(33126);
        }
    }
}
