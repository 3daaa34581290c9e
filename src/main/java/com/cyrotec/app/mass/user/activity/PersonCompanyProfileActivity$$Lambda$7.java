/*
 * Stateless RxJava Action1 that records the run with ThreadMonitor and forwards the emitted value,
 * cast to Throwable, to PersonCompanyProfileActivity.access$7000.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final /* synthetic */ class PersonCompanyProfileActivity$$Lambda$7 implements Action1 {
    /**
     * One instance is reused because the action captures nothing.
     */
    private static final PersonCompanyProfileActivity$$Lambda$7 instance = new PersonCompanyProfileActivity$$Lambda$7();

    private PersonCompanyProfileActivity$$Lambda$7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/PersonCompanyProfileActivity$$Lambda$7", "rx");
        // A value that is not a Throwable fails here with ClassCastException.
        PersonCompanyProfileActivity.access$7000((Throwable) obj);
    }
}
