/*
 * Click handler for the jump button on an order card. It keeps the parsed order meta and passes
 * each accepted click to FeigeOrderItemProvider.onJumpButtonClick, with click-monitoring enter and
 * exit calls on both the early-return path and the normal path.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FeigeOrderMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class FeigeOrderItemProvider$$Lambda$1 implements android.view.View.OnClickListener {
    private final FeigeOrderMeta meta;

    private FeigeOrderItemProvider$$Lambda$1(FeigeOrderMeta meta) {
        this.meta = meta;
    }

    public static View.OnClickListener create(FeigeOrderMeta meta) {
        return new FeigeOrderItemProvider$$Lambda$1(meta);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Fast repeat taps, keyed by this listener's hash code, end here without tracking or
        // navigation.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/FeigeOrderItemProvider$$Lambda$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Navigation happens only after the local log and click tracking have run.
        FeigeOrderItemProvider.onJumpButtonClick(meta, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
