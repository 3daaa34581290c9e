/*
 * RxJava Action1 bound to one activity. It records the run with ThreadMonitor and then passes each
 * emitted value, cast to UserInfoApi.GetUserIdentifyResponse, along with the activity to
 * access$6900.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$6 implements Action1 {
    /**
     * The activity handed to access$6900 with every emitted value.
     */
    private final PersonCompanyProfileActivity arg$1;

    private PersonCompanyProfileActivity$$Lambda$6(PersonCompanyProfileActivity personCompanyProfileActivity) {
        this.arg$1 = personCompanyProfileActivity;
    }

    public static Action1 lambdaFactory$(PersonCompanyProfileActivity personCompanyProfileActivity) {
        return new PersonCompanyProfileActivity$$Lambda$6(personCompanyProfileActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$6", "rx");
        // The unchecked cast throws ClassCastException if the stream emits any other type, while a
        // null value passes the cast unchanged.
        PersonCompanyProfileActivity.access$6900(this.arg$1, (UserInfoApi.GetUserIdentifyResponse) obj);
    }
}
