/*
 * Click handler for editing a chat peer's remark. After a fast-double-click guard it logs the
 * view, records an edit_remarks event and hides the remark popdown. It then opens the remark and
 * group page with the peer id and the header's current text.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class NativeChatDetailActivity$22 implements View.OnClickListener {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$22(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(18638);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A click judged too fast by XClickUtil, keyed on this listener's hash code, returns
        // early; each return path calls onClickEventExit to pair the enter call.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18638);
            return;
        }
        LocalLog.log(v);
        StatServiceUtil.trackEvent("native_chat_page", "click", "edit_remarks", "", "");
        this.this$0.hideRemarkPopDown();
        // Passes peerUid, the header text as currently displayed, false and 10 to the remark page
        // launcher.
        PluginWorkHelper.goRemarkAndGroupPageForResult(this.this$0, this.this$0.peerUid, this.this$0.headerText.getText().toString(), false, 10);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18638);
    }
}
