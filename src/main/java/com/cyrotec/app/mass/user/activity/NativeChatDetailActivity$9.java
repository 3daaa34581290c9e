/*
 * Click handler for the send button. It filters fast double clicks, records a send_text event,
 * then sends the trimmed input through the activity or shows a toast saying the message cannot be
 * empty.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

@NBSInstrumented
class NativeChatDetailActivity$9 implements View.OnClickListener {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$9(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(19024);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(19024);
        } else {
            LocalLog.log(v);

            StatServiceUtil.trackEvent("native_chat_page", "click", "send_text", "", "");
            // The input is trimmed for both the check and the send, so "  hi " is sent as "hi" and
            // input of spaces alone counts as empty.
            if (!TextUtils.isEmpty(this.activity.messageInput.getText().toString().trim())) {
                this.activity.sendText(this.activity.messageInput.getText().toString().trim());
            } else {
                ToastUtil.show("消息不能为空");
            }

            // The instrumentation exit and the trace marker run after either outcome, as they do
            // on the early-return path.
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(19024);
        }
    }
}
