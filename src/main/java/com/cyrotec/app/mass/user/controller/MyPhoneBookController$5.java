/*
 * Reports the outcome of removing phone-book entries by posting the success flag, boxed as a
 * Boolean, on the RxEvents bus under the remove-phone-book result action.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.rxbus.RxEvents;

class MyPhoneBookController$5 implements MyPhoneBookController.CallBack {
    final MyPhoneBookController controller;

    MyPhoneBookController$5(MyPhoneBookController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(boolean success) {
        RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_REMOVE_PHONE_BOOK_RESULT", Boolean.valueOf(success));
    }
}
