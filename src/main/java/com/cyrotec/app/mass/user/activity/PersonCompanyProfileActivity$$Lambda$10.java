/*
 * Click listener bound to one PersonCompanyProfileActivity. Unless XClickUtil.isFastDoubleClick
 * rejects the click, it logs it locally, tracks it with Sensors Data and hands the view and the
 * stored activity to access$6700, all wrapped in NBS enter and exit calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$10 implements View.OnClickListener {
    /**
     * The activity passed on every accepted click, set once at construction.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$10(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    /**
     * Returns a fresh listener for each activity passed in.
     */
    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        return new PersonCompanyProfileActivity$$Lambda$10(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return still calls onClickEventExit so the earlier enter call is matched.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$10");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6700(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
