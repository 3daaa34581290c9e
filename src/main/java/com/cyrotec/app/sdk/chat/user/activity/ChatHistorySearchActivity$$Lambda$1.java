/*
 * Click listener bound to one ChatHistorySearchActivity. It drops fast repeat clicks, logs and
 * tracks the click, and then forwards the view to the activity's static lambda$configPage$0.
 * Instances come only from lambdaFactory$, because the constructor is private.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final class ChatHistorySearchActivity$$Lambda$1 implements View.OnClickListener {
    private final ChatHistorySearchActivity arg$1;

    private ChatHistorySearchActivity$$Lambda$1(ChatHistorySearchActivity chatHistorySearchActivity) {
        this.arg$1 = chatHistorySearchActivity;
    }

    public static View.OnClickListener lambdaFactory$(ChatHistorySearchActivity chatHistorySearchActivity) {
        return new ChatHistorySearchActivity$$Lambda$1(chatHistorySearchActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // onClickEventExit runs before the early return, so each enter call keeps its matching
        // exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/activity/ChatHistorySearchActivity$$Lambda$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        ChatHistorySearchActivity.lambda$configPage$0(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
