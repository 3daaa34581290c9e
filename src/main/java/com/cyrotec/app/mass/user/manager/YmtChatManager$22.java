/*
 * Click handler for an order action card. It records a click and parses the card url as an integer
 * action type. It then requests the order detail for the card's sub_title and passes the action
 * type to the response callback that carries out the action.
 */
package com.cyrotec.app.mass.user.manager;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class YmtChatManager$22 implements View.OnClickListener {
    final CardViewEntity entity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20052);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20052);
            return;
        }
        LocalLog.log(view);
        StatServiceUtil.trackEvent("chat_order", "function", "click_card_action");
        // the card's url holds the order action type
        int i = 0;
        try {
            // A non-numeric url is logged and leaves the action type at 0, and the request is
            // still sent.
            i = Integer.parseInt(this.entity.url);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        // The request is asynchronous, so this listener returns at once and the action runs only
        // when the callback gets a good response.
        API.fetch(new TransactionOrderApi.OrderDetailRequest(this.entity.sub_title), new YmtChatManager$22$1(this, i), "");
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20052);
    }

    YmtChatManager$22(CardViewEntity entity) {
        this.entity = entity;

    }
}
