/*
 * Holds three tests against the shared Backend rule; each logs in several phones and acts as the
 * last one. The first adds, edits, pages, retags and removes contacts. The second uploads a device
 * address book and gets back only the entries whose mobile belongs to a logged-in account. The
 * third checks that daily recommendations need a logged-in phone and drop accounts once they are
 * added.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The phone book: contacts added, edited, paged and removed; address-book upload; daily recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class UserCenterApiTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Downloads one page of the phone book; pages start at 1, since page 0 is answered with
     * DOWNLOAD_FAIL below.
     */
    private static UserCenterApi.DownloadYmtContactResponse download(int page, int size) {
        return API.fetch(new UserCenterApi.DownloadYmtContactRequest(page, size), "");
    }

    @Test
    public void contactsAreAddedEditedPagedAndRemoved() {
        long peer = Backend.login("13700000001");
        long other = Backend.login("13700000002");
        // The third account is the one that adds, edits and downloads below.
        Backend.login("13700000003");
        UserCenterApi.AddContactsResponse added = API.fetch(new UserCenterApi.AddContactsRequest(peer), "");
        // The added contact comes back with the peer's id and the phone it logged in with.
        assertEquals(peer, added.ymt_contact.customer_id);
        assertEquals("13700000001", added.ymt_contact.mobile);
        assertTrue(((UserCenterApi.AddContactsResponse) API.fetch(new UserCenterApi.AddContactsRequest(424242), "")).isStatusError());
        API.fetch(new UserCenterApi.AddContactsRequest(other, "果商"), "");
        // Only peer gets a name and a tag here.
        assertFalse(((UserCenterApi.EditContactResponse) API.fetch(new UserCenterApi.EditContactRequest(String.valueOf(peer), "老王", "果农", ""), "")).isStatusError());

        // With page size 1 the two contacts span two pages: isend is 0 on pages 1 and 2 and is 1
        // only on page 3, while view_count counts both.
        UserCenterApi.DownloadYmtContactResponse first = download(1, 1);
        assertEquals(UserCenterApi.DOWNLOAD_SUCCESS, first.status);
        assertEquals(2, first.view_count);
        assertEquals(0, first.isend);
        // The first entry is peer, carrying the name and tag from the edit above.
        assertEquals("老王", first.ymt_contacts.get(0).name);
        assertEquals("果农", first.ymt_contacts.get(0).phone_tag);
        assertEquals(0, download(2, 1).isend);
        assertEquals(1, download(3, 1).isend);
        // Page 0 is not a valid page.
        assertEquals(UserCenterApi.DOWNLOAD_FAIL, download(0, 20).status);

        API.fetch(new UserCenterApi.EditTagRequest(4, "果商", "", Collections.singletonList(String.valueOf(other))), "");
        // other was added with the tag 果商, and it reads empty after the tag edit above.
        assertEquals("", ((UserCenterApi.UpdateYmtContactResponse) API.fetch(new UserCenterApi.UpdateYmtContactRequest(
                Collections.singletonList(other)), "")).ymt_contacts.get(0).phone_tag);
        assertFalse(((UserCenterApi.RemoveContactsResponse) API.fetch(new UserCenterApi.RemoveContactsRequest(peer, null), "")).isStatusError());
        // Removing a contact that is already gone fails.
        assertTrue(((UserCenterApi.RemoveContactsResponse) API.fetch(new UserCenterApi.RemoveContactsRequest(peer, null), "")).isStatusError());
        // Only other is left.
        assertEquals(1, download(1, 20).view_count);
    }

    @Test
    public void uploadedAddressBookAddsTheMarketUsersInIt() {
        long peer = Backend.login("13600000001");
        Backend.login("13600000002");
        SysContacts known = new SysContacts();
        known.contact_id = "7";
        known.name = "王哥";
        known.mobile = "13600000001";
        SysContacts stranger = new SysContacts();
        stranger.contact_id = "8";
        stranger.mobile = "13600009999";
        // The upload answers the phone book: only the entry whose mobile matches a logged-in
        // account is kept, under the name from the device book.
        UserCenterApi.DownloadYmtContactResponse mine = API.fetch(new UserCenterApi.UploadSysContactsRequest(java.util.Arrays.asList(known, stranger)), "");
        assertEquals(1, mine.ymt_contacts.size());
        assertEquals(peer, mine.ymt_contacts.get(0).customer_id);
        assertEquals("王哥", mine.ymt_contacts.get(0).name);
    }

    @Test
    public void dailyRecommendationsNeedAPhoneAndSkipContacts() {
        UserCenterApi.DailyRecommendUserListResponse noPhone = API.fetch(new UserCenterApi.DailyRecommendUserListRequest(), "");
        // Without a logged-in phone, the list answers status 2993.
        assertEquals(2993, noPhone.getStatus());
        long peer = Backend.login("13500000001");
        Backend.login("13500000002");
        UserCenterApi.DailyRecommendUserListResponse daily = API.fetch(new UserCenterApi.DailyRecommendUserListRequest(), "");
        // user 1 and the first phone's account
        assertEquals(2, daily.getResult().size());
        API.fetch(new UserCenterApi.AddContactsRequest(peer), "");
        daily = API.fetch(new UserCenterApi.DailyRecommendUserListRequest(), "");
        // Once peer is a contact it drops out, leaving one.
        assertEquals(1, daily.getResult().size());
    }
}
