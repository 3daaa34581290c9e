/*
 * Receiver that reacts to login and logout actions. Logout resets the stored phone book status to
 * 0, broadcasts a data change and then clears the cache. Login, when PhoneNumberManager is
 * enabled, reloads contacts if that status is still 0, replaces contactMap with a fresh database
 * read and broadcasts a data change.
 */
package com.cyrotec.app.mass.user.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.UserAuthPrefrences;

class MyPhoneBookController$2 extends BroadcastReceiver {
    final MyPhoneBookController controller;

    MyPhoneBookController$2(MyPhoneBookController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "logout".equals(intent.getAction())) {
            UserAuthPrefrences.getInstance().setPhoneBookStatus(0);
            this.controller.sendDataChangedBroadcast(BaseYMTApp.getContext());
            this.controller.clearCache();
        } else if ("login".equals(intent.getAction()) && PhoneNumberManager.getInstance().isEnabled()) {
            if (UserAuthPrefrences.getInstance().getPhoneBookStatus() == 0) {
                // Only a stored status of 0 triggers loadContacts with no callback; any other
                // value goes straight to the database reload below.
                this.controller.loadContacts(null, false);
            }
            SparseArray sparseArray = this.controller.loadContactsFromDb();
            this.controller.contactMap = sparseArray;
            this.controller.sendDataChangedBroadcast(BaseYMTApp.getContext());
        }
    }
}
