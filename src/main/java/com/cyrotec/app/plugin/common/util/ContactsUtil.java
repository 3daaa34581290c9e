/*
 * Adds one contact named after the app's label, with the configured service number as its work
 * phone. All of it is sent to the contacts provider in a single batch. It returns false without
 * writing when no number is configured, and on any failure of the batch, including a missing
 * contacts permission.
 */
package com.cyrotec.app.plugin.common.util;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;

import java.util.ArrayList;

/**
 * The phone's contacts: the app's service number saved under the app's name, so that its calls
 * are recognised.
 */
public class ContactsUtil {

    /** Saves the service number (ClientConfigManager.getYMT_TEL) as a contact; false when there is none or it fails. */
    public static boolean writeYMTPhone() {
        String phone = ClientConfigManager.getYMT_TEL();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        Context context = BaseYMTApp.getContext();
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // A null account type and name make a local contact that belongs to no sync account. This
        // raw contact is operation 0, which the two inserts below refer back to.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // withValueBackReference fills RAW_CONTACT_ID with the id returned by operation 0, so the
        // name and phone rows attach to the new contact. This only works while the raw-contact
        // insert stays first in the list.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK).build());
        // Each call adds another contact, even when one with this number already exists.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
