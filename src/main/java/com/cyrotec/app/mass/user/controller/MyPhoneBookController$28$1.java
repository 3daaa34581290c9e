/*
 * Background task that gives mergeContacts the server's updated contact list together with the
 * contacts and CallBack held by its MyPhoneBookController$28 parent. It reports nothing to the
 * CallBack itself.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class MyPhoneBookController$28$1 extends YmtTask {
    final MyPhoneBookController$28 parent;
    final UserCenterApi.UpdateYmtContactResponse updateResponse;

    MyPhoneBookController$28$1(MyPhoneBookController$28 parent, String name, UserCenterApi.UpdateYmtContactResponse updateYmtContactResponse) {
        super(name);
        this.parent = parent;
        this.updateResponse = updateYmtContactResponse;
    }

    protected void execute() {
        this.parent.controller.mergeContacts(this.updateResponse.result, this.parent.contacts, this.parent.callback);
    }
}
