/*
 * Switches the list to one comment option tag: a click resets paging, clears the star tab choice
 * and fetches the first page for that option, skipping the fetch when that option is already
 * selected.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class OptionClickListener implements View.OnClickListener {
    final UserCommentListItemEntity.UserCommentOptionEntity option;
    final UserReceivedCommentListActivity activity;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Quick repeat clicks end here, still closing the instrumentation event opened above.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user/activity/UserReceivedCommentListActivity$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        activity.offset = 0;
        activity.starFilter = -1;
        // With starMode off the reply does not rebuild the option tags, so the tag row being
        // clicked stays in place.
        activity.starMode = false;
        if(activity.optionFilter != option.option_id) {
            activity.optionFilter = option.option_id;
            // The star filter is sent as 0 since starFilter now holds -1, the unselected marker.
            activity.requestComments(activity.offset, 10, activity.customerId, 0, activity.optionFilter);
        }
        StatServiceUtil.trackEvent("user_received_comment_page", "click_option", option.option_name, null, null);
        NBSActionInstrumentation.onClickEventExit();
    }

    OptionClickListener(UserReceivedCommentListActivity activity, UserCommentListItemEntity.UserCommentOptionEntity option){
        this.activity=activity;
        this.option=option;
    }
}
