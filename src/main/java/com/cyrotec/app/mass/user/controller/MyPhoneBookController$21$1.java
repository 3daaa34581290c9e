/*
 * Background completion of an add for the customerId held by MyPhoneBookController$21: it flags
 * that customer for unread focus, reads contactMap from the database when it is null or empty,
 * caches the single returned contact and reports true when a callback exists.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class MyPhoneBookController$21$1 extends YmtTask {
    final MyPhoneBookController$21 parent;
    final UserCenterApi.AddContactsResponse response;

    MyPhoneBookController$21$1(MyPhoneBookController$21 parent, String name, UserCenterApi.AddContactsResponse addContactsResponse) {
        super(name);
        this.parent = parent;
        this.response = addContactsResponse;
    }

    protected void execute() {
        this.parent.controller.updateUnreadFocus(true, this.parent.customerId);
        if (this.parent.controller.contactMap == null || this.parent.controller.contactMap.size() == 0) {
            this.parent.controller.contactMap = this.parent.controller.loadContactsFromDb();
        }
        this.parent.controller.cacheContacts(this.response.result, false);
        if (this.parent.callback != null) {
            this.parent.callback.onResult(true);
        }
    }
}
