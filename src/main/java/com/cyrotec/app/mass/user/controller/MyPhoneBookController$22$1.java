/*
 * Background completion of a contact edit: it only caches the edited contact returned by the
 * server, with the false flag, and reports true. Unlike the add paths, it neither touches unread
 * focus nor reloads contactMap.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class MyPhoneBookController$22$1 extends YmtTask {
    final MyPhoneBookController$22 parent;
    final UserCenterApi.EditContactResponse response;

    MyPhoneBookController$22$1(MyPhoneBookController$22 parent, String name, UserCenterApi.EditContactResponse editContactResponse) {
        super(name);
        this.parent = parent;
        this.response = editContactResponse;
    }

    protected void execute() {
        this.parent.controller.cacheContacts(this.response.result, false);
        if (this.parent.callback != null) {
            this.parent.callback.onResult(true);
        }
    }
}
