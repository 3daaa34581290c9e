/*
 * Click listener bound to the activity. Each click is wrapped in NBSActionInstrumentation enter
 * and exit calls and dropped when XClickUtil reports a fast double click for this listener and
 * view. Other clicks are logged through LocalLog, tracked by SensorsDataAutoTrackHelper, and
 * passed with the activity to NativeChatDetailActivity.lambda$setUpView$10.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$4 implements View.OnClickListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$4(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static View.OnClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$4(nativeChatDetailActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The check receives this listener's hash code and the clicked view. The exit hook also
        // runs on this early return, so each enter has a matching exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging and tracking happen only for clicks that passed the check, so dropped double
        // clicks are never recorded.
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The target runs inside the instrumentation bracket, so the exit hook fires only after it
        // returns.
        NativeChatDetailActivity.lambda$setUpView$10(this.activity, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
