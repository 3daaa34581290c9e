/*
 * Click listener holding one PersonCompanyProfileActivity. Clicks that pass the XClickUtil fast
 * double click check are logged locally, tracked with Sensors Data and handed with the activity to
 * access$6400. NBS enter and exit calls surround the whole handler.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$5 implements View.OnClickListener {
    /**
     * Activity reference passed on each accepted click, set at construction.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$5(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        // Builds a new listener for the given activity on each call.
        return new PersonCompanyProfileActivity$$Lambda$5(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            // Exit is called before returning so the NBS enter call made above is always closed.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$5");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6400(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
