/*
 * Dialog button listener that only tracks the click and dismisses the dialog, leaving the activity
 * and its fields untouched.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class PersonCompanyProfileActivity$3 implements DialogInterface.OnClickListener {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$3(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        dialog.dismiss();
    }
}
