/*
 * Switches the list to one star tab, whose index uses the same codes as starFilter (0 all, 1 good,
 * 2 medium, 3 bad). A click resets paging and the option choice and turns starMode on so the reply
 * rebuilds the option tags. It fetches the first page only when the tab changed, then tracks the
 * click by tab.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class TabClickListener implements View.OnClickListener {
    final int tabIndex;
    final UserReceivedCommentListActivity activity;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Repeat clicks return early but still close the instrumentation event.
        if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user/activity/UserReceivedCommentListActivity$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        activity.offset=0;
        activity.optionFilter=-1;
        activity.starMode =true;
        if(activity.starFilter !=tabIndex) {
            activity.starFilter =tabIndex;
            // The option filter is sent as 0 because optionFilter now holds -1.
            activity.requestComments(activity.offset, 10,activity.customerId, activity.starFilter,0);
        }
        // Each of the four tab indexes maps to its own label; any other index is not tracked.
        switch (tabIndex){
            case 0:
                StatServiceUtil.trackEvent("user_received_comment_page", "click", "all_comment", null, null);
                break;
            case 1:
                StatServiceUtil.trackEvent("user_received_comment_page", "click", "good_comment", null, null);
                break;
            case 2:
                StatServiceUtil.trackEvent("user_received_comment_page", "click", "medium_comment", null, null);
                break;
            case 3:
                StatServiceUtil.trackEvent("user_received_comment_page", "click", "bad_comment", null, null);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    TabClickListener(UserReceivedCommentListActivity activity,int tabIndex){
        this.activity=activity;
        this.tabIndex=tabIndex;
    }
}
