/*
 * Click handler for a system-tip card. It resolves the card url to an Intent through the router
 * and records a click statistic whose label depends on the target activity class. It then starts
 * that activity from the app's current activity.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class YmtChatManager$18 implements View.OnClickListener {
    final CardViewEntity entity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20197);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20197);
            return;
        }
        LocalLog.log(view);
        try {
            String clsName;
            // Any exception from resolving the url, reading the component, or starting the
            // activity goes to the catch below.
            Intent intent = YmtRouter.getIntent(this.entity.url);
            clsName = intent.getComponent().getClassName();
            // Matching is by substring of the class name: seller bid detail pages record two
            // events, buyer bid detail pages record the bid card click, and every other target
            // records the generic card click.
            if (clsName.contains("BidDetail4SellerActivity")) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card_bid", "", this.entity.url);
                StatServiceUtil.trackEvent("bid_detail_for_seller", "source", "chat_card", "", "");
            } else if (clsName.contains("BidDetail4BuyerActivity")) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card_bid", "", this.entity.url);
            } else {
                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card", "", this.entity.url);
            }
            // The statistic above is recorded before this start, so a failed start still leaves
            // that event sent.
            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            // Records a generic click so a tap whose url cannot be routed still counts.
            StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card", "", this.entity.url);
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20197);
    }

    YmtChatManager$18(CardViewEntity entity) {
        this.entity = entity;
    }
}
