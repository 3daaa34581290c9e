/*
 * Background completion of a single add: it marks the new customer for unread focus, loads
 * contactMap from the database only when it is null or empty, then caches the returned contact
 * with false as the second flag and reports true.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class MyPhoneBookController$19$1 extends YmtTask {
    final MyPhoneBookController$19 parent;
    final UserCenterApi.AddContactsResponse response;

    MyPhoneBookController$19$1(MyPhoneBookController$19 parent, String name, UserCenterApi.AddContactsResponse addContactsResponse) {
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
