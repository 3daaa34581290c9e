/*
 * Checks the contact store against a Robolectric application context: two contacts are saved in
 * one batch, one is saved again under a new name, the other is deleted, and loading must give back
 * one updated row.
 */
package com.cyrotec.app.mass.user.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.user.apiEntity.SysContacts;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store of the phone's contacts: one row per contact id, a saved contact replaces its row. */
@RunWith(RobolectricTestRunner.class)
public class SysContactDBTest {

    private static SysContacts contact(String id, String name) {
        SysContacts contact = new SysContacts();
        contact.contact_id = id;
        contact.name = name;
        // Deriving the mobile from the id ties each row to its contact: id "1" gives
        // "13800138001", which the final assertion expects to survive the rename.
        contact.mobile = "1380013800" + id;
        return contact;
    }

    @Test
    public void aSavedContactReplacesTheRowOfItsIdAndADeletedOneIsGone() {
        SysContactDB db = new SysContactDB(RuntimeEnvironment.getApplication());
        assertTrue(db.saveContacts(Arrays.asList(contact("1", "张三"), contact("2", "李四"))));
        assertTrue(db.saveContact(contact("1", "张三丰")));
        // Deletes through a freshly built object with the same id and name, so removal cannot rest
        // on object identity.
        db.deleteContact(contact("2", "李四"));

        List<SysContacts> rows = db.loadContacts();
        assertEquals(1, rows.size());
        assertEquals("张三丰", rows.get(0).name);
        assertEquals("13800138001", rows.get(0).mobile);
    }
}
