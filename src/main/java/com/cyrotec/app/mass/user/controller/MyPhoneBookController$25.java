/*
 * Named background task whose execute calls initContactsSync, which moves contact initialisation
 * onto the executor's thread.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;

class MyPhoneBookController$25 extends YmtTask {
    final MyPhoneBookController controller;

    MyPhoneBookController$25(MyPhoneBookController controller, String name) {
        super(name);
        this.controller = controller;
    }

    protected void execute() {
        this.controller.initContactsSync();
    }
}
