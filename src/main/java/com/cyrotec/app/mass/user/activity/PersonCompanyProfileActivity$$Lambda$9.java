/*
 * Click listener bound to one PersonCompanyProfileActivity. An accepted click is logged locally,
 * reported to Sensors Data and passed with the stored activity to access$6600. A click XClickUtil
 * flags as a fast double click only gets the NBS enter and exit calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$9 implements View.OnClickListener {
    /**
     * The activity forwarded to access$6600, fixed when the listener is built.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$9(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        // A fresh listener is made for each call with its own activity reference.
        return new PersonCompanyProfileActivity$$Lambda$9(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both paths end in onClickEventExit so the instrumentation enter call is always closed.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$9");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6600(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
