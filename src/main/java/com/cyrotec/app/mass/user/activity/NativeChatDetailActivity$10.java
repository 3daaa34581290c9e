/*
 * Click handler: a click that is not a fast repeat is logged, reported to StatServiceUtil as
 * "add_focus" on "native_chat_page" with the current user's uid and the peer uid, then triggers
 * requestAttentionToPeer.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class NativeChatDetailActivity$10 implements View.OnClickListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$10(NativeChatDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(18582);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18582);
            return;
        }
        LocalLog.log(view);
        // Both ids become strings by concatenating with ""; the event is recorded before
        // requestAttentionToPeer runs, so it is logged whatever that call then does.
        StatServiceUtil.trackEvent("native_chat_page", "click", "add_focus", UserInfoManager.getInstance().getUid() + "", this.this$0.peerUid + "");
        this.this$0.requestAttentionToPeer();
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18582);
    }
}
