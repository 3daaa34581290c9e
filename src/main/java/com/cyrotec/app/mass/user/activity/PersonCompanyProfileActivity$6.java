/*
 * Dialog button listener that tracks the click, dismisses the dialog and then closes the activity
 * with finish().
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class PersonCompanyProfileActivity$6 implements DialogInterface.OnClickListener {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$6(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        // The dialog is dismissed before finish() so it does not outlive the activity's window.
        dialog.dismiss();
        this.this$0.finish();
    }
}
