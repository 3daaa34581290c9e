/*
 * Click handler for a supply card. After the fast-repeat check, logging and click tracking, it
 * reports a stat event tagged with the supply id. It then opens the supply-details page for that
 * same id.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FeigeSupplyMeta;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class FeigeSupplyItemProvider$1 implements View.OnClickListener {
    /**
     * Holds the provider that created this listener; onClick reads only meta.
     */
    final FeigeSupplyItemProvider provider;
    final FeigeSupplyMeta meta;

    FeigeSupplyItemProvider$1(FeigeSupplyItemProvider provider, FeigeSupplyMeta meta) {
        this.provider = provider;
        this.meta = meta;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps that come too quickly after the last one, keyed by this listener's hash code, are
        // ignored.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/FeigeSupplyItemProvider$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The stat event is sent before the jump, so it is recorded even if navigation leaves the
        // current screen.
        StatServiceUtil.trackEvent("feige_supply_card_ymt", "related_id", meta.supply_id);
        // The supply id is added to the page link as is; a supply id of 42 gives ps_id=42.
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=feige_supply_details&ps_id=" + meta.supply_id);
        NBSActionInstrumentation.onClickEventExit();
    }
}
