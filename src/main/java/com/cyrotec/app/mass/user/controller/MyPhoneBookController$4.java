/*
 * Relays a Boolean from an event callback onto the RxEvents bus under the call-phone result
 * action, so subscribers to that action receive it.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.rxbus.RxEvents;

class MyPhoneBookController$4 extends SimpleEventCallback<Boolean> {
    final MyPhoneBookController controller;

    MyPhoneBookController$4(MyPhoneBookController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onCallback(Object result) {
        // A non-Boolean result throws ClassCastException; null passes through and is posted as
        // null.
        postCallPhoneResult((Boolean) result);
    }

    public void postCallPhoneResult(Boolean result) {
        RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_CALL_PHONE_RESULT", result);
    }
}
