/*
 * Runnable that shows a progress dialog over whichever activity the application reports as current
 * when run is called, not when the Runnable is built.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.util.DialogHelper;

class MyPhoneBookController$16 implements Runnable {
    final MyPhoneBookController controller;

    MyPhoneBookController$16(MyPhoneBookController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
    }
}
