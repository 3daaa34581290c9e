/*
 * Background task that passes the server's updated contacts, the original list held by
 * MyPhoneBookController$27 and its CallBack to mergeContacts. This task does not call the CallBack
 * itself, so any success report is left to mergeContacts.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class MyPhoneBookController$27$1 extends YmtTask {
    final MyPhoneBookController$27 parent;
    final UserCenterApi.UpdateYmtContactResponse updateResponse;

    MyPhoneBookController$27$1(MyPhoneBookController$27 parent, String name, UserCenterApi.UpdateYmtContactResponse updateYmtContactResponse) {
        super(name);
        this.parent = parent;
        this.updateResponse = updateYmtContactResponse;
    }

    protected void execute() {
        this.parent.controller.mergeContacts(this.updateResponse.result, this.parent.list, this.parent.callback);
    }
}
