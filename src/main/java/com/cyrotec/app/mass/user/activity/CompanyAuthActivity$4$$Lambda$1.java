/*
 * Click listener that opens the business-scope picker of the activity held by the wrapped
 * CompanyAuthActivity$4 object and hides the soft keyboard. Each click is bracketed by action
 * instrumentation and is ignored when it follows too quickly on a previous click.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class CompanyAuthActivity$4$$Lambda$1 implements View.OnClickListener {
    private final CompanyAuthActivity$4 arg$1;

    private CompanyAuthActivity$4$$Lambda$1(CompanyAuthActivity$4 CompanyAuthActivity$4) {
        this.arg$1 = CompanyAuthActivity$4;
    }

    public static View.OnClickListener lambdaFactory$(CompanyAuthActivity$4 CompanyAuthActivity$4) {
        return new CompanyAuthActivity$4$$Lambda$1(CompanyAuthActivity$4);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            // The exit call is also made on this early-return path, so each enter in this method
            // is matched by an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user/activity/CompanyAuthActivity$4$$Lambda$1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The picker is reached through the wrapped object's activity field, so that field must be
        // set before any click arrives.
        this.arg$1.activity.businessScopeView.setVisibility(View.VISIBLE);
        this.arg$1.activity.hideImm();
        NBSActionInstrumentation.onClickEventExit();
    }
}
