/*
 * Forwards a click to the activity's onViewClick, wrapped in click instrumentation. onClick opens
 * an NBS click event and drops the click when XClickUtil reports a fast repeat for this listener's
 * hash code. Otherwise it writes a local log entry, tracks the view click and calls the activity.
 * Both paths close the event with onClickEventExit.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class NativeChatDetailActivity$$Lambda$5 implements View.OnClickListener {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$5(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static View.OnClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$5(nativeChatDetailActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return repeats the exit call, so the event opened above is closed on the
        // dropped-click path too.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$5");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        this.arg$1.onViewClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
