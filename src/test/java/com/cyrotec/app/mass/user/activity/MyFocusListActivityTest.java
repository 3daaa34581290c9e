/*
 * Accounts are created through user(), which logs in and sets a nickname. The account made last is
 * the one that follows the others and opens MyFocusListActivity. Before the page is built,
 * MyPhoneBookController's cache is cleared, and UserInfoManager and AppPreferences get that
 * account's id and phone number. The page's progress is observed through the total-count text, the
 * ListView rows it populates, the activities it starts and the dialogs it shows. Each wait runs
 * through await, which idles the main looper while requests complete.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.mass.user.view.UplodingContactsProgressDialog;
import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * My follows: the contacts synced from the server (page by page), searched, chatted with, called, and
 * the address book imported.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFocusListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls for up to 10 s, idling the main looper 50 ms and sleeping 10 ms per round; the final
     * assert fails the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The nickname is set while the new account is logged in, so the account stays logged in after
     * the call.
     */
    static long user(String phone, String name) {
        long cid = Backend.login(phone);
        API.fetch(new UserInfoApi.SetUserNickNameRequest(name, 1), "");
        return cid;
    }

    /**
     * Reads the header that shows the total number of contacts listed.
     */
    private static String count(MyFocusListActivity page) {
        return ((TextView) page.findViewById(R.id.tv_total_contacts_count)).getText().toString();
    }

    @Test
    public void listsSearchesChatsAndImportsTheAddressBookUnderTheUploadDialog() throws Exception {
        // Three accounts are created before me, so that me, made last, is the login that follows
        // two of them; the third stays unfollowed until the address-book import.
        long zhang = user("13400000002", "张三");
        long li = user("13400000003", "李四");
        user("13400000004", "王五");
        long me = user("13400000001", "我");
        API.fetch(new UserCenterApi.AddContactsRequest(zhang), "");
        API.fetch(new UserCenterApi.AddContactsRequest(li), "");
        // The controller is reached through getInstance, so its cache is cleared before this page
        // loads.
        MyPhoneBookController.getInstance().clearCache();
        UserInfoManager.getInstance().setCustomerId(String.valueOf(me));
        AppPreferences.getInstance().setPhoneNumber("13400000001");
        MyFocusListActivity page = Robolectric.buildActivity(MyFocusListActivity.class).setup().get();
        // The count text reaching two shows that both follows have arrived from the server.
        await(() -> "共2位联系人".equals(count(page)));

        EditText search = page.findViewById(R.id.et_search);
        search.setText("张三");
        // Typing in the search box updates the count with no wait, so the filter applies on the
        // main thread.
        assertEquals("共1位联系人", count(page));
        ListView list = page.findViewById(R.id.lv_all_contacts);
        // populateItems creates the ListView's child views; the matching contact is the child at
        // index 1.
        shadowOf(list).populateItems();
        assertEquals("张三", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_chat_contacts_operation).performClick();
        // The chat button starts the native chat screen with the contact's name as peer_name.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals("com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity", chat.getComponent().getClassName());
        assertEquals("张三", chat.getStringExtra("peer_name"));
        // the phone icon, once the host keeps call info: one tap dials the market's number, once
        AppPreferences.getInstance().getSharedPreferences().edit().putString(MyPhoneBookController.EXTRA_CALL_INFO, "{}")
                .putString(UniversalConfigManager.KEY_CONFIG, "{\"client_config\":{\"ymt_tel\":\"4008000100\"}}").commit();
        // With call info stored and a client_config tel set, tapping the phone icon starts one
        // ACTION_DIAL to that number; the null check below proves that no second activity was
        // started.
        list.getChildAt(1).findViewById(R.id.iv_more_contacts_operation).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000100", dial.getDataString());
        assertNull(shadowOf(page).getNextStartedActivity());
        // Clearing the search restores the full list, so the count checks below see every contact.
        search.setText("");

        // back from signing in: the upload dialog shows while the address book (王五's number) is imported
        page.getSupportFragmentManager().findFragmentByTag("my_focus").onActivityResult(1215, Activity.RESULT_OK, null);
        await(() -> ShadowDialog.getLatestDialog() instanceof UplodingContactsProgressDialog);
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        // The contact carries the unfollowed third account's number; it is broadcast as added,
        // with no removals.
        SysContacts wang = new SysContacts();
        wang.contact_id = "7_13400000004";
        wang.name = "老王";
        wang.mobile = "13400000004";
        ArrayList<SysContacts> added = new ArrayList<>();
        added.add(wang);
        MyPhoneBookController.getInstance().sendChangeAccountBroadcast(RuntimeEnvironment.getApplication(), added, new ArrayList<>());
        // The wait is for a new dialog, other than the upload dialog, that is showing; its
        // positive button confirms the import.
        await(() -> ShadowDialog.getLatestDialog() != upload && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the import the third account is listed too, making three; the upload dialog has
        // closed by then.
        await(() -> "共3位联系人".equals(count(page)));
        assertFalse(upload.isShowing());
    }

    @Test
    public void followsOverMoreThanOnePageAreAllListed() throws Exception {
        // Twenty-one accounts are created, with numbers formed from suffixes 10 to 30 and names
        // built from their index.
        long[] followed = new long[21];
        for (int i = 0; i < followed.length; i++) {
            followed[i] = user("134100000" + (10 + i), "用户" + i);
        }
        // Me is created last, so the follow requests below are made as me.
        long me = user("13410000001", "我");
        for (long cid : followed) {
            API.fetch(new UserCenterApi.AddContactsRequest(cid), "");
        }
        MyPhoneBookController.getInstance().clearCache();
        UserInfoManager.getInstance().setCustomerId(String.valueOf(me));
        AppPreferences.getInstance().setPhoneNumber("13410000001");
        MyFocusListActivity page = Robolectric.buildActivity(MyFocusListActivity.class).setup().get();
        // Every one of the 21 follows is counted, so the sync has fetched past the first page.
        await(() -> "共21位联系人".equals(count(page)));
    }
}
