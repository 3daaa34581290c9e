/*
 * Named background task whose execute deletes the captured contact list by calling the
 * controller's deleteContactsSync on the executor's thread.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;

import java.util.List;

class MyPhoneBookController$15 extends YmtTask {
    final MyPhoneBookController controller;
    final List contacts;

    MyPhoneBookController$15(MyPhoneBookController controller, String name, List list) {
        super(name);
        this.controller = controller;
        this.contacts = list;
    }

    protected void execute() {
        this.controller.deleteContactsSync(this.contacts);
    }
}
