/*
 * Click handler that sets the window's soft-input mode and calls access$19400 if the function
 * panel is showing. It then schedules NativeChatDetailActivity$5$1 to call access$19600 after a
 * delay.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 点击后调整软键盘模式，必要时收起功能面板，再延迟执行页面处理
 */
@NBSInstrumented
class NativeChatDetailActivity$5 implements View.OnClickListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$5(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(18460);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18460);
        } else {
            LocalLog.log(v);
            // The mode is set first, so it is already in place when the delayed step runs.
            this.this$0.getWindow().setSoftInputMode(16);
            // access$19400 runs only while isFunctionShowing is true, and it runs synchronously,
            // before the delay starts.
            if (this.this$0.isFunctionShowing) {
                NativeChatDetailActivity.access$19400(this.this$0);
            }

            // postDelayed runs the Runnable through messageInput 100 ms later. Rapid repeat clicks
            // have already been dropped above by XClickUtil.
            this.this$0.messageInput.postDelayed(new NativeChatDetailActivity$5$1(this), 100L);
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18460);
        }
    }
}
