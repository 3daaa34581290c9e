/*
 * Stateless click listener that logs and tracks a click and passes only the view to
 * PersonCompanyProfileActivity.access$6200, unless XClickUtil flags it as a fast double click. The
 * handling sits between NBS enter and exit calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$3 implements View.OnClickListener {
    /**
     * A single shared instance serves all callers, since no activity is captured.
     */
    private static final PersonCompanyProfileActivity$$Lambda$3 instance = new PersonCompanyProfileActivity$$Lambda$3();

    private PersonCompanyProfileActivity$$Lambda$3() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return still calls onClickEventExit so the enter call is matched.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$3");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // No activity is passed, only the clicked view.
        PersonCompanyProfileActivity.access$6200(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
