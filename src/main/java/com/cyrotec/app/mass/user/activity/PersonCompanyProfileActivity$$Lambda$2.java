/*
 * Click listener holding one PersonCompanyProfileActivity. A click that passes the XClickUtil fast
 * double click check is logged, tracked with Sensors Data and sent with the held activity to
 * access$6100. Every path closes the NBS instrumentation window it opened.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$2 implements View.OnClickListener {
    /**
     * Activity reference used by onClick, fixed at construction.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$2(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    public static View.OnClickListener lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        // A new listener per call, so each activity gets its own instance.
        return new PersonCompanyProfileActivity$$Lambda$2(personCompanyProfileActivity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The hashCode of this listener and the view form the key. On rejection only the exit call
        // runs before returning.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        PersonCompanyProfileActivity.access$6100(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
