/*
 * Named background task that passes the captured contact list, the list still to process and the
 * completed flag unchanged to saveContactsAsync, so saving happens on whatever thread runs
 * execute.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;

import java.util.List;

class MyPhoneBookController$24 extends YmtTask {
    final MyPhoneBookController controller;
    final boolean completed;
    final List contacts;
    final List remainingContacts;

    MyPhoneBookController$24(MyPhoneBookController controller, String name, List list, List remainingList, boolean completed) {
        super(name);
        this.controller = controller;
        this.contacts = list;
        this.remainingContacts = remainingList;
        this.completed = completed;
    }

    protected void execute() {
        this.controller.saveContactsAsync(this.contacts, this.remainingContacts, this.completed);
    }
}
