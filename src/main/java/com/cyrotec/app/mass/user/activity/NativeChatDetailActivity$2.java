/*
 * Click handler for the peer avatar at the top of the chat. It drops rapid repeat taps and any
 * click that UserInfoManager says to intercept. Otherwise it records two statistics events and
 * opens the peer's user card, unless the peer is an official account. Each early return still
 * calls the instrumentation exit and AppMethodBeat.o, matching the normal exit path.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
class NativeChatDetailActivity$2 implements View.OnClickListener {

    final NativeChatDetailActivity activity;

    public void onClick(View view) {
        AppMethodBeat.i(18459);
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // The double-click check is keyed on this listener's hashCode together with the view.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18459);
            return;
        }

        LocalLog.log(view);
        if (UserInfoManager.getInstance().shouldInterceptAction()) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18459);
            return;
        }

        StatServiceUtil.trackEvent("native_chat_avatar", "avatar_type", "avatar_type_top", "", "");
        // Appending peerUid to an empty string turns it into the text label for the event.
        StatServiceUtil.trackEvent("native_chat_page", "click", "peer_info", "", (new StringBuilder()).append("").append(activity.peerUid).toString());
        // Official accounts still get the statistics events, but no user card opens for them.
        if (!YmtChatManager.getInstance().isOfficialAccount(activity.peerUid, activity.peerType)) {
            PluginWorkHelper.showUserCard(activity.peerUid);
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18459);
    }

    NativeChatDetailActivity$2(NativeChatDetailActivity nativechatdetailactivity) {
        activity = nativechatdetailactivity;
    }
}
