/*
 * Stateless click listener that passes only the clicked view to
 * PersonCompanyProfileActivity.access$6500 after logging it and tracking it with Sensors Data.
 * Clicks that XClickUtil.isFastDoubleClick rejects skip all of that, and NBS enter and exit calls
 * bracket each click.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$8 implements View.OnClickListener {
    /**
     * A single instance is shared, since no activity is held.
     */
    private static final PersonCompanyProfileActivity$$Lambda$8 instance = new PersonCompanyProfileActivity$$Lambda$8();

    private PersonCompanyProfileActivity$$Lambda$8() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The key is this shared instance's hashCode plus the view. The early return still calls
        // onClickEventExit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$8");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Only the view is forwarded here, no activity.
        PersonCompanyProfileActivity.access$6500(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
