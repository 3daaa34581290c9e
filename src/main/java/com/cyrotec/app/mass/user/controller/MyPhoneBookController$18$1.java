/*
 * Background step of a single-contact deletion that runs after the server accepted it: it clears
 * the cache file, deletes the contact from the local database and from the controller's three
 * in-memory collections, rebuilds the list and reports success. The in-memory removals happen
 * whether or not the database delete succeeds; only a successful delete also updates unread focus,
 * re-saves the cache and broadcasts a data change.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.database.YmtContactDB;
import com.cyrotec.app.mass.user.util.FilePersistenceUtil;

class MyPhoneBookController$18$1 extends YmtTask {
    final MyPhoneBookController$18 parent;

    MyPhoneBookController$18$1(MyPhoneBookController$18 parent, String name) {
        super(name);
        this.parent = parent;
    }

    protected void execute() {
        // With a null callback the task does nothing at all, so no local copy of the contact is
        // removed.
        if (this.parent.callback != null) {
            // Writes an empty string over the cache file before any removal, so the old cached
            // list is gone even if a later step fails.
            FilePersistenceUtil.writeFile("", this.parent.controller.cacheFileName);
            if (YmtContactDB.getInstance(BaseYMTApp.getContext()).deleteContact(String.valueOf(this.parent.contactId))) {
                this.parent.controller.updateUnreadFocus(false, this.parent.contactId);
                this.parent.controller.saveContactsToCache();
                if (this.parent.controller.contactMap != null && this.parent.controller.contactMap.size() > 0) {
                    // The map is keyed by the hash of the id's decimal string; for example, id 42
                    // gives "42".hashCode() = 1662.
                    this.parent.controller.contactMap.remove(String.valueOf(this.parent.contactId).hashCode());
                }
                if (this.parent.controller.sortedContacts != null && this.parent.controller.sortedContacts.size() > 0) {
                    // Removes the element equal to a fresh YmtContacts built from the id, so the
                    // removal depends on how YmtContacts defines equality.
                    this.parent.controller.sortedContacts.remove(new YmtContacts(this.parent.contactId));
                }
                if (this.parent.controller.contactList != null && this.parent.controller.contactList.size() > 0) {
                    this.parent.controller.contactList.remove(new YmtContacts(this.parent.contactId));
                }
                this.parent.controller.rebuildContactList();
                this.parent.controller.sendDataChangedBroadcast(BaseYMTApp.getContext());
            } else {
                if (this.parent.controller.contactMap != null && this.parent.controller.contactMap.size() > 0) {
                    this.parent.controller.contactMap.remove(String.valueOf(this.parent.contactId).hashCode());
                }
                if (this.parent.controller.sortedContacts != null && this.parent.controller.sortedContacts.size() > 0) {
                    this.parent.controller.sortedContacts.remove(new YmtContacts(this.parent.contactId));
                }
                if (this.parent.controller.contactList != null && this.parent.controller.contactList.size() > 0) {
                    this.parent.controller.contactList.remove(new YmtContacts(this.parent.contactId));
                }
                this.parent.controller.rebuildContactList();
            }
            // True is reported from both branches, including when the database delete failed.
            this.parent.callback.onResult(true);
        }
    }
}
