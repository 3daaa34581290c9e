/*
 * Holds two tests on the shared Backend rule. One adds two quick messages, deletes the older by
 * its id, and checks that a second delete and an interest call with 0 are refused. The other has a
 * second account follow the first, then checks that the first sees exactly one interaction item on
 * page 0 and none on page 1.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quick messages kept and deleted; a follow arriving as interaction news. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class NativeChatApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void quickMessagesAreKeptAndDeleted() {
        API.fetch(new NativeChatApi.QuickMessageAddRequest("还有货吗"), "");
        NativeChatApi.QuickMessageAddResponse added = API.fetch(new NativeChatApi.QuickMessageAddRequest("什么价"), "");
        // Each add answers the whole list, oldest first, so the second add returns both.
        assertEquals(2, added.res.size());
        assertEquals("还有货吗", added.res.get(0).toString());
        // Delete answers the messages that remain.
        NativeChatApi.QuickMessageDelResponse left = API.fetch(new NativeChatApi.QuickMessageDelRequest(added.res.get(0).getMsg_id()), "");
        assertEquals(1, left.res.size());
        assertEquals("什么价", left.res.get(0).toString());
        // That id is gone now, so the same delete fails.
        assertTrue(((YmtResponse) API.fetch(new NativeChatApi.QuickMessageDelRequest(added.res.get(0).getMsg_id()), "")).isStatusError());
        assertTrue(((YmtResponse) API.fetch(new NativeChatApi.CalInterestRequest(0), "")).isStatusError());
    }

    @Test
    public void followArrivesAsInteractionNews() {
        long me = Backend.login("13200000001");
        Backend.login("13200000002");
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        // Switches back to the first account, so the news is read by the one who was followed.
        Backend.login("13200000001");
        NativeChatApi.GetNewsInteractReponse news = API.fetch(new NativeChatApi.GetNewsInteractRequest(0, 20), "");
        assertEquals(1, news.data.size());
        assertEquals("collected_single", news.data.get(0).type);
        // Page 1 of size 20 lies past the single item.
        assertEquals(0, ((NativeChatApi.GetNewsInteractReponse) API.fetch(new NativeChatApi.GetNewsInteractRequest(1, 20), "")).data.size());
    }
}
