/*
 * Click listener bound to the activity. NBSActionInstrumentation enter and exit calls wrap each
 * click. Fast double clicks reported by XClickUtil for this listener and view are dropped. Other
 * clicks are logged through LocalLog, tracked by SensorsDataAutoTrackHelper, and then passed with
 * the activity to NativeChatDetailActivity.lambda$processCallMobile$45.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$30 implements View.OnClickListener {
    /**
     * Unlike the two int-carrying listeners that also call processCallMobile targets, this one
     * holds the activity itself.
     */
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$30(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static View.OnClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$30(nativeChatDetailActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Keyed on this listener's hash code and the clicked view. The exit hook is called on this
        // path too, so the enter call is never left unmatched.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging and tracking come before the target call, so a click is recorded even if the
        // target throws.
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$30");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The target runs inside the instrumentation bracket, and the exit hook follows it.
        NativeChatDetailActivity.lambda$processCallMobile$45(this.activity, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
