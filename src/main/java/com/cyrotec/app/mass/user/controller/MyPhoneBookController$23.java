/*
 * Runnable that, when run, sends the controller's show-contacts broadcast with the captured list
 * of names and a fixed title string, using the application context.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.application.BaseYMTApp;

import java.util.ArrayList;

class MyPhoneBookController$23 implements Runnable {
    final MyPhoneBookController controller;
    final ArrayList names;

    MyPhoneBookController$23(MyPhoneBookController controller, ArrayList arrayList) {
        this.controller = controller;
        this.names = arrayList;
    }

    @Override
    public void run() {
        this.controller.sendShowContactsBroadcast(BaseYMTApp.getContext(), this.names, "已经在丰禾网的联系人");
    }
}
