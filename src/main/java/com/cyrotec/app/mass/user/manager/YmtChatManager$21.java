/*
 * Click handler for an order card that records a click_card statistic and opens the order detail
 * page, using the card's sub_title as the order id.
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
final class YmtChatManager$21 implements View.OnClickListener {
    final CardViewEntity entity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20178);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20178);
            return;
        }
        LocalLog.log(view);
        StatServiceUtil.trackEvent("chat_order", "function", "click_card");
        // sub_title is appended without encoding, so it must already be a bare order id; for
        // example, sub_title 123 ends the address with order_id=123.
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + this.entity.sub_title);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20178);
    }

    YmtChatManager$21(CardViewEntity entity) {
        this.entity = entity;

    }

}
