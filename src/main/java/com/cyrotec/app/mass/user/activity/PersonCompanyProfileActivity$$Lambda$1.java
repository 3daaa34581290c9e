/*
 * Click listener tied to one PersonCompanyProfileActivity. A click that
 * XClickUtil.isFastDoubleClick does not reject is logged locally, reported to Sensors Data and
 * passed with the captured activity to access$6000. A rejected click does nothing beyond the NBS
 * enter and exit calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * The activity this listener acts on, fixed when the listener is created.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$1(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    /**
     * Each call builds a new listener holding its own activity reference.
     */
    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        return new PersonCompanyProfileActivity$$Lambda$1(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The key is this listener's hashCode plus the view. onClickEventExit runs on both paths
        // so every onClickEventEnter is closed.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6000(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
