/*
 * Handles item clicks in an adapter view of the chat detail screen. NBSActionInstrumentation enter
 * and exit calls wrap each click. A click is dropped early when XClickUtil reports a fast double
 * click. Otherwise SensorsDataAutoTrackHelper tracks it before
 * NativeChatDetailActivity.lambda$setUpAdapter$31 receives the adapter view, the clicked view, the
 * position and the row id.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;

final class NativeChatDetailActivity$$Lambda$16 implements AdapterView.OnItemClickListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$16(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$16(nativeChatDetailActivity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        hashCode();
        // The double-click check here takes no arguments, unlike the View click listeners nearby
        // that pass their hash code and view.
        if (XClickUtil.isFastDoubleClick()) {
            // The exit hook also runs on this early return, so enter and exit stay paired on both
            // paths.
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // Tracking happens only for clicks that passed the double-click check, so dropped clicks
        // are never recorded.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        NativeChatDetailActivity.lambda$setUpAdapter$31(this.activity, adapterView, view, i, j);
        NBSActionInstrumentation.onItemClickExit();
    }
}
