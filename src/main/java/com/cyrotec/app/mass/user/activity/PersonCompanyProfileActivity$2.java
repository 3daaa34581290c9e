/*
 * Dialog button listener that tracks the click, dismisses the dialog and then calls the activity's
 * saveProfile.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class PersonCompanyProfileActivity$2 implements DialogInterface.OnClickListener {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$2(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        // Dismissal comes first, so the dialog is closed before saving starts.
        dialog.dismiss();
        this.this$0.saveProfile();
    }
}
