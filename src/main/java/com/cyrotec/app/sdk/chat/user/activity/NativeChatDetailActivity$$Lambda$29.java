/*
 * Another int-carrying click listener. Each click is wrapped in NBSActionInstrumentation enter and
 * exit calls and dropped on a fast double click reported by XClickUtil. Otherwise the click is
 * logged through LocalLog, tracked with SensorsDataAutoTrackHelper, and passed with the stored int
 * to NativeChatDetailActivity.lambda$processCallMobile$44.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$29 implements View.OnClickListener {
    /**
     * Stored once. Together with the clicked view, it is the only data the target method receives.
     */
    private final int value;

    private NativeChatDetailActivity$$Lambda$29(int i) {
        this.value = i;
    }

    public static View.OnClickListener lambdaFactory$(int i) {
        return new NativeChatDetailActivity$$Lambda$29(i);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The double-click check is keyed on this listener's hash code and the view. The exit hook
        // runs before the early return so that the instrumentation bracket closes.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The class path string passed to LocalLog identifies this listener in the log.
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$29");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NativeChatDetailActivity.lambda$processCallMobile$44(this.value, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
