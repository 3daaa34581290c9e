/*
 * Click handler for a safety-warning card: unless the click is a fast repeat, it records a
 * safty_warning statistic and opens the card's url through the plugin jump helper.
 */
package com.cyrotec.app.mass.user.manager;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class YmtChatManager$20 implements View.OnClickListener {
    final CardViewEntity entity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20062);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The repeat check is keyed by this listener's hash code and the view, so each card's
        // listener is throttled separately.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20062);
            return;
        }
        LocalLog.log(view);
        StatServiceUtil.trackEvent("native_chat_page", "click", "safty_warning", "", "");
        // The url is passed unchanged; this class neither checks nor encodes it.
        PluginWorkHelper.jump(this.entity.url);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20062);
    }

    YmtChatManager$20(CardViewEntity entity) {
        this.entity = entity;

    }
}
