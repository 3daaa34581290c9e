/*
 * Stateless dialog button listener that reports the click to Sensors Data and then forwards the
 * dialog and the button index to PersonCompanyProfileActivity.access$6800.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$11 implements DialogInterface.OnClickListener {
    /**
     * Shared by every lambdaFactory$ call because the listener captures no state.
     */
    private static final PersonCompanyProfileActivity$$Lambda$11 instance = new PersonCompanyProfileActivity$$Lambda$11();

    private PersonCompanyProfileActivity$$Lambda$11() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        // Always the same object, so comparing listeners by identity sees one listener.
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        PersonCompanyProfileActivity.access$6800(dialogInterface, i);
    }
}
