/*
 * Click listener that holds an int instead of the activity. NBSActionInstrumentation enter and
 * exit calls wrap each click. The click is skipped if XClickUtil flags it as a fast double click
 * for this listener and view. Otherwise it is logged through LocalLog, tracked by
 * SensorsDataAutoTrackHelper, and passed with the stored int to
 * NativeChatDetailActivity.lambda$processCallMobile$43.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$28 implements View.OnClickListener {
    /**
     * Set at construction. No activity is held, so the target receives only this int and the
     * clicked view.
     */
    private final int value;

    private NativeChatDetailActivity$$Lambda$28(int i) {
        this.value = i;
    }

    public static View.OnClickListener lambdaFactory$(int i) {
        return new NativeChatDetailActivity$$Lambda$28(i);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // This listener's hash code and the view go to the double-click check. The early return
        // still calls the exit hook, so enter and exit stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging and tracking run only after the double-click check passes, so skipped clicks
        // leave no log entry.
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$28");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NativeChatDetailActivity.lambda$processCallMobile$43(this.value, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
