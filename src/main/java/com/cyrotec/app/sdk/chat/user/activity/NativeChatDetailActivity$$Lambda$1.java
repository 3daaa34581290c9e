/*
 * A click listener that forwards taps to the activity's static onInitViewClick, but only when
 * XClickUtil does not flag the click as a fast double click. Accepted clicks are also written to
 * LocalLog and passed to the analytics click tracker, all between a pair of instrumentation enter
 * and exit hooks.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$1 implements View.OnClickListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$1(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static View.OnClickListener create(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$1(nativeChatDetailActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Passes this listener's hashCode and the view to the double-click check. When the check
        // returns true, logging, tracking and the handler are all skipped.
        if (!XClickUtil.isFastDoubleClick(hashCode(), view)) {
            LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$1");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NativeChatDetailActivity.onInitViewClick(this.activity, view);
        }
        // The exit hook runs on both branches, pairing the enter call above.
        NBSActionInstrumentation.onClickEventExit();
    }
}
