/*
 * Click handler for a customer-manager order card that holds the parsed order data and hands each
 * accepted click to CustomerManagerOrderItemProvider.onContainerClick. The click-monitoring enter
 * and exit calls wrap every path, so an early return still closes the monitored event.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CustomerManagerOrderMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class CustomerManagerOrderItemProvider$$Lambda$1 implements android.view.View.OnClickListener {
    private final CustomerManagerOrderMeta meta;

    private CustomerManagerOrderItemProvider$$Lambda$1(CustomerManagerOrderMeta meta) {
        this.meta = meta;
    }

    public static View.OnClickListener create(CustomerManagerOrderMeta meta) {
        return new CustomerManagerOrderItemProvider$$Lambda$1(meta);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Rapid repeat taps are dropped here, keyed by this listener's hash code, so one tap
        // cannot open the target page twice.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view,
                "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/CustomerManagerOrderItemProvider$$Lambda$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Runs only after logging and click tracking, so every click that goes through is recorded
        // first.
        CustomerManagerOrderItemProvider.onContainerClick(meta, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
