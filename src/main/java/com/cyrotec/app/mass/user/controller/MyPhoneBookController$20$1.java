/*
 * Background completion of a batch add: it marks every returned contact's customer_id for unread
 * focus, loads contactMap from the database when it is null or empty, caches the whole returned
 * list with the false flag and reports true.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;

class MyPhoneBookController$20$1 extends YmtTask {
    final MyPhoneBookController$20 parent;
    final UserCenterApi.AddBatchContactsResponse response;

    MyPhoneBookController$20$1(MyPhoneBookController$20 parent, String name, UserCenterApi.AddBatchContactsResponse addBatchContactsResponse) {
        super(name);
        this.parent = parent;
        this.response = addBatchContactsResponse;
    }

    protected void execute() {
        // Skips the focus loop on a null list, although MyPhoneBookController$20 only schedules
        // this task for a non-empty result.
        if (this.response.result != null) {
            for (YmtContacts contact : this.response.result) {
                this.parent.controller.updateUnreadFocus(true, contact.customer_id);
            }
        }
        if (this.parent.controller.contactMap == null || this.parent.controller.contactMap.size() == 0) {
            this.parent.controller.contactMap = this.parent.controller.loadContactsFromDb();
        }
        this.parent.controller.cacheContacts(this.response.result, false);
        if (this.parent.callback != null) {
            this.parent.callback.onResult(true);
        }
    }
}
