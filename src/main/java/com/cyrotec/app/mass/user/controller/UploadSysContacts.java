package com.cyrotec.app.mass.user.controller;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.mass.user.database.SysContactDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's own address book against the market: reads the system contacts, uploads new and
 * changed ones (the server adds those that are market users to my contacts, which the phone book
 * then caches), keeps what was uploaded in SysContactDB, and holds the entries found new or
 * changed since, for the import prompt.
 */
public class UploadSysContacts {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_EDITED = 2;

    /**
     * Created once by getInstance and held for the life of the process.
     */
    private static UploadSysContacts instance;
    private SysContactDB db;
    private ArrayList<SysContacts> newContacts = new ArrayList<>();
    private ArrayList<SysContacts> editedContacts = new ArrayList<>();

    public static synchronized UploadSysContacts getInstance() {
        if (instance == null) {
            instance = new UploadSysContacts();
        }
        return instance;
    }

    /**
     * Opened on first use with the application context; synchronized so that two threads never
     * open two databases.
     */
    private synchronized SysContactDB db() {
        if (db == null) {
            db = new SysContactDB(BaseYMTApp.getContext());
        }
        return db;
    }

    /** First use: the whole address book is uploaded. */
    public void uploadSysContactsFirst(MyPhoneBookController.CallBack callBack, boolean showToast) {
        // Every entry read counts as added and none as edited, so all of them go through
        // saveContacts.
        upload(readSystemContacts(), new ArrayList<SysContacts>(), showToast, callBack);
    }

    public void uploadContacts(List<SysContacts> added, List<SysContacts> edited, boolean showToast) {
        // A null list becomes empty, so upload never sees null.
        upload(added == null ? new ArrayList<SysContacts>() : added, edited == null ? new ArrayList<SysContacts>() : edited, showToast, null);
    }

    private void upload(final List<SysContacts> added, final List<SysContacts> edited, final boolean showToast, final MyPhoneBookController.CallBack callBack) {
        List<SysContacts> all = new ArrayList<>(added);
        all.addAll(edited);
        // With nothing to send, no request is made and nothing is stored, but the callback still
        // reports success.
        if (all.isEmpty()) {
            if (callBack != null) {
                callBack.onResult(true);
            }
            return;
        }
        API.fetch(new UserCenterApi.UploadSysContactsRequest(all), new APICallback<UserCenterApi.DownloadYmtContactResponse>() {
            @Override
            public void onResponse(UserCenterApi.DownloadYmtContactResponse response) {
                // A null or failed answer stores nothing, so the same entries show up again as new
                // or changed at the next comparison.
                boolean uploaded = response != null && !response.isStatusError();
                if (uploaded) {
                    // Added entries are saved and edited ones updated only after the server
                    // accepted them.
                    db().saveContacts(added);
                    db().updateContacts(edited);
                    // The held entries are cleared because they have now been uploaded.
                    cacheSysContacts(null, null);
                    if (response.ymt_contacts != null && response.ymt_contacts.size() > 0) {
                        MyPhoneBookController.getInstance().cacheContacts(response.ymt_contacts, showToast);
                    }
                }
                if (callBack != null) {
                    callBack.onResult(uploaded);
                }
            }
        }, "");
    }

    /** Holds the entries found new and changed (null for none). */
    public synchronized void cacheSysContacts(ArrayList<SysContacts> added, ArrayList<SysContacts> edited) {
        // A null list is replaced by a new empty one, so the getters never return null.
        newContacts = added == null ? new ArrayList<SysContacts>() : added;
        editedContacts = edited == null ? new ArrayList<SysContacts>() : edited;
    }

    /** The held entries: the new ones, else the changed ones. */
    public synchronized ArrayList<SysContacts> getCachedSysContacts() {
        // New entries come first. The changed ones are returned only when there are no new ones,
        // which matches getContactsType.
        return newContacts.isEmpty() ? editedContacts : newContacts;
    }

    public synchronized int getContactsType() {
        if (!newContacts.isEmpty()) {
            return TYPE_NEW;
        }
        return editedContacts.isEmpty() ? TYPE_NONE : TYPE_EDITED;
    }

    /** Forgets what was uploaded, so that the next upload sends the whole address book. */
    public void clearContacts() {
        db().clearContacts();
        cacheSysContacts(null, null);
    }

    /**
     * My contacts came back from the file cache: the address book is compared with what was
     * uploaded, and entries new or changed since are held and announced for the import prompt.
     */
    public void onYmtContactsRestored() {
        Map<String, SysContacts> uploaded = new HashMap<>();
        // Keyed by contact_id; if two rows share an id, the later one wins.
        for (SysContacts contact : db().loadContacts()) {
            uploaded.put(contact.contact_id, contact);
        }
        ArrayList<SysContacts> added = new ArrayList<>();
        ArrayList<SysContacts> edited = new ArrayList<>();
        for (SysContacts contact : readSystemContacts()) {
            SysContacts old = uploaded.get(contact.contact_id);
            if (old == null) {
                added.add(contact);
            } else if (!old.mobile.equals(contact.mobile) || !old.name.equals(contact.name)) {
                edited.add(contact);
            }
        }
        // This always replaces the held entries, even with empty lists.
        cacheSysContacts(added, edited);
        if (!added.isEmpty() || !edited.isEmpty()) {
            MyPhoneBookController.getInstance().sendNewContactsBroadcast(BaseYMTApp.getContext(), added, edited);
        }
    }

    /** The address book's phone entries; none without the contacts permission. */
    List<SysContacts> readSystemContacts() {
        List<SysContacts> contacts = new ArrayList<>();
        Context context = BaseYMTApp.getContext();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP};
        // The cursor is closed by try-with-resources, and a null cursor reads as no entries.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                SysContacts contact = new SysContacts();
                // The raw number is part of the id. Contact 12 with number "555 0100" gets the id
                // "12_555 0100", and a contact with two numbers gives two entries.
                contact.contact_id = cursor.getString(0) + "_" + cursor.getString(2);
                contact.name = cursor.getString(1) == null ? "" : cursor.getString(1);
                // Everything but digits and '+' is dropped, so "+1 (555) 010-0100" becomes
                // "+15550100100".
                contact.mobile = cursor.getString(2) == null ? "" : cursor.getString(2).replaceAll("[^0-9+]", "");
                // Kept with the entry but not compared in onYmtContactsRestored.
                contact.lastTime = cursor.getLong(3);
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // Without the contacts permission the query is refused, and the entries read so far,
            // none at that point, are returned.
            return contacts;
        }
        return contacts;
    }
}
