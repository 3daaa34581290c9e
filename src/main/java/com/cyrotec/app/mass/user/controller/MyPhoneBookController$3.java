/*
 * Relays a Boolean from an event callback onto the RxEvents bus under the check-in result action,
 * so subscribers to that action receive it.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.rxbus.RxEvents;

class MyPhoneBookController$3 extends SimpleEventCallback<Boolean> {
    final MyPhoneBookController controller;

    MyPhoneBookController$3(MyPhoneBookController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onCallback(Object result) {
        // A non-Boolean result throws ClassCastException; null passes through and is posted as
        // null.
        postCheckInResult((Boolean) result);
    }

    public void postCheckInResult(Boolean result) {
        RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_CHECK_IN_SYS_CONSTANT_RESULT", result);
    }
}
