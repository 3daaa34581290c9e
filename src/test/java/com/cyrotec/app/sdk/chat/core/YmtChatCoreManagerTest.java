/*
 * Runs the chat core's message fetch and history paging against the Backend rule's server, taking
 * the part of different customers by rewriting UserInfoManager's customer id. peerSends sends as
 * one customer through the plain API, and the test then switches to the recipient and fetches, so
 * the local store has to learn each message from the server. MessageSenderTest.clear empties the
 * shared database before and after each test. The checks cover the stored conversation and
 * message, the RxEvents post, the notification, a repeated fetch and a history page that mixes
 * stored and server messages.
 */
package com.cyrotec.app.sdk.chat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class YmtChatCoreManagerTest {

    /**
     * A JUnit rule applied around each test; the chat requests below go to its server.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Clearing both before and after keeps one test's rows out of the next.
     */
    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /** A message the peer sends through the server only, as from another device. */
    private static NativeChatApi.SendMessageResponse peerSends(long peer, long to, String text) {
        // The customer id decides the sender, so the request goes out as the peer; its nickname
        // "peer N" later shows as the recipient's peer name.
        UserInfoManager.getInstance().setCustomerId(String.valueOf(peer));
        UserInfoManager.getInstance().setNickName("peer " + peer);
        YmtMessage message = new YmtMessage();
        message.setCustomer_id(to);
        // Type 1, the same type the sender tests pass to buildMessage.
        message.setMsg_type(1);
        message.setContent(text);
        // Sent synchronously, so a status error fails the test right here.
        NativeChatApi.SendMessageResponse response = API.fetch(new NativeChatApi.SendMessageRequest(message, "", ""), "");
        assertFalse(response.isStatusError());
        return response;
    }

    @Test
    public void aFetchStoresTheNewMessagesOnceAndPostsThem() {
        NativeChatApi.SendMessageResponse sent = peerSends(201, 202, "fresh pears today");
        // Switch to the recipient before fetching.
        UserInfoManager.getInstance().setCustomerId("202");
        // The raw ArrayList matches asObservable's class argument; its elements are YmtMessages.
        List<ArrayList> posted = new ArrayList<>();
        Subscription subscription = RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_msgs").subscribe(posted::add);

        // A fetch that succeeds returns true.
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));

        YmtConversation conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByCustomerId(201);
        assertEquals(sent.dialog_id, conversation.getDialog_id());
        assertEquals("peer 201", conversation.getPeer_name());
        assertEquals(1, conversation.getNot_read_cnt());
        List<YmtMessage> stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(sent.dialog_id, 0, 10);
        assertEquals(1, stored.size());
        assertEquals("fresh pears today", stored.get(0).getContent());
        assertFalse(stored.get(0).isIs_mine());
        // Stored as received, not mine, with status 100, unlike the 1 and 3 a sender sees for
        // accepted and refused messages.
        assertEquals(100, stored.get(0).getStatus());
        assertEquals(1, posted.size());
        assertEquals(sent.msg_id, ((YmtMessage) posted.get(0).get(0)).getMsgId());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification was raised, counted through Robolectric's NotificationManager shadow.
        assertEquals(1, shadowOf(notifications).size());

        // fetched once: a second fetch brings nothing and posts nothing
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
        // The second fetch finds nothing new and posts nothing more.
        assertEquals(1, posted.size());
        subscription.unsubscribe();

        // a fetch as nobody is refused by the server
        UserInfoManager.getInstance().setCustomerId("");
        // With an empty customer id the server refuses and the fetch returns false.
        assertFalse(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
    }

    @Test
    public void historyPagesComeInOrderAndWhatTheStoreLacksComesFromTheServer() throws Exception {
        // 302 wrote message 3 from another device, between the peer's 2 and 4; its fetch stored only the peer's
        String dialogId = null;
        // For i = 3 the roles swap, so 302 sends to 301; every other message goes from 301 to 302.
        // All five share one dialog, whose id dialogId holds at the end.
        for (int i = 1; i <= 5; i++) {
            dialogId = peerSends(i == 3 ? 302 : 301, i == 3 ? 301 : 302, "message " + i).dialog_id;
        }
        UserInfoManager.getInstance().setCustomerId("302");
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
        // The fetch as 302 stores four messages, 1, 2, 4 and 5 from the peer, and not 302's own
        // message 3.
        assertEquals(4, YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).size());
        List<ArrayList<YmtMessage>> pages = new ArrayList<>();
        List<Boolean> more = new ArrayList<>();
        YmtChatCoreManager.MessageHandle handle = YmtChatCoreManager.getInstance().getMessageHandle();

        // The two calls differ only in the fourth argument, an anchor message id (0 here), and the
        // sixth; each page asked for holds at most 3 messages.
        handle.loadMsgLimit(dialogId, 301, 0, 0, 3, 0, (messages, hasMore) -> {
            pages.add(messages);
            more.add(hasMore);
        });
        // The page arrives asynchronously; await idles the main looper until the callback has run.
        MessageSenderTest.await(() -> pages.size() == 1);
        // Message 3 is missing from the store but still comes in its place, fetched from the
        // server and marked as mine because 302 wrote it.
        assertEquals("message 3", pages.get(0).get(0).getContent());
        assertTrue(pages.get(0).get(0).isIs_mine());
        assertEquals("message 4", pages.get(0).get(1).getContent());
        assertEquals("message 5", pages.get(0).get(2).getContent());
        // Older messages remain: 1 and 2.
        assertTrue(more.get(0));

        // Anchored on the oldest message of the first page (message 3), the next page reaches
        // further back.
        handle.loadMsgLimit(dialogId, 301, 0, pages.get(0).get(0).getMsgId(), 3, 3, (messages, hasMore) -> {
            pages.add(messages);
            more.add(hasMore);
        });
        MessageSenderTest.await(() -> pages.size() == 2);
        assertEquals(2, pages.get(1).size());
        assertEquals("message 1", pages.get(1).get(0).getContent());
        assertEquals("message 2", pages.get(1).get(1).getContent());
        // Only two were left, and nothing lies beyond them.
        assertFalse(more.get(1));
        // The page taken from the server has stored message 3, so the dialog now holds all five.
        assertEquals(5, YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).size());
    }
}
