/*
 * Click listener bound to one PersonCompanyProfileActivity. It discards clicks that
 * XClickUtil.isFastDoubleClick reports, and otherwise logs the click, reports it to Sensors Data
 * and calls access$6300 with the stored activity and the view.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$4 implements View.OnClickListener {
    /**
     * The activity given to access$6300, fixed once the listener exists.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$4(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        // Each call yields a separate listener carrying the given activity.
        return new PersonCompanyProfileActivity$$Lambda$4(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Rejected clicks still reach onClickEventExit, so each NBS enter call gets an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$4");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6300(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
