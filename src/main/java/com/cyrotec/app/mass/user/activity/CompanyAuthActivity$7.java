/*
 * Runnable that, when run, hides the business scope picker view and then calls the activity's
 * hideImm.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

class CompanyAuthActivity$7 implements java.lang.Runnable {
    final com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity;

    CompanyAuthActivity$7(com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.businessScopeView.setVisibility(View.GONE);
        this.activity.hideImm();
    }
}
