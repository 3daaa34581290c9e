/*
 * Sends messages through a MessageSender against the Backend rule's server and checks the
 * callback's message, the sender's dialog id and what reaches the chat database. send builds a
 * text message, sends it and waits through await until either callback fires. await runs queued
 * main-looper work and sleeps in rounds, because the store writes do not happen on the test's
 * thread. clear and await are public and static, so YmtChatCoreManagerTest reuses them with the
 * same database.
 */
package com.cyrotec.app.sdk.chat.core.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.PushManager;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class MessageSenderTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    @After
    public void clearStore() {
        clear();
    }

    /** The store outlives a test (one instance per process): each test starts and ends with empty tables. */
    public static void clear() {
        // DELETE empties every chat table and keeps the tables themselves.
        for (String table : new String[]{"conversion", "message", "message_content", "friends", "friend_fts", "sys_tips"}) {
            YmtChatDbManager.getInstance().getDatabase().execSQL("DELETE FROM " + table);
        }
        // a chat screen an earlier test left open no longer counts as the dialog on screen (the
        // server's dialog ids start again at d1 with each server)
        PushManager.getInstance().clearChattingDialogId();
    }

    /**
     * Polls up to 500 times at about 20 ms, roughly 10 s, running queued main-looper work each
     * round. The final assertion fails with "timed out" if the condition never held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<YmtMessage> send(MessageSender sender, String text) throws InterruptedException {
        // One list for both callbacks, so the test reads the status of whichever message came
        // back.
        List<YmtMessage> outcome = new ArrayList<>();
        YmtMessage message = sender.buildMessage(text, 1, "");
        sender.sendMsg(message, new SendMessageCallBack() {
            @Override
            public void onMessageSendSuccess(YmtMessage sent) {
                outcome.add(sent);
            }

            @Override
            public void onMessageSendError(YmtMessage failed) {
                outcome.add(failed);
            }
        });
        await(() -> !outcome.isEmpty());
        return outcome;
    }

    @Test
    public void aFirstMessageToANewCustomerStoresTheDialogUnderTheServersId() throws Exception {
        UserInfoManager.getInstance().setCustomerId("101");
        // An empty dialog id with peer 102, so the dialog id comes from the server on the first
        // send.
        MessageSender sender = new MessageSender("", 0, 102, 0, "Bob", "http://icon/bob", "chat", "", "", "");

        YmtMessage sent = send(sender, "are the apples fresh?").get(0);

        // Status 1 for a message the server accepted, against 3 for the refused one below.
        assertEquals(1, sent.getStatus());
        String dialogId = sent.getDialog_id();
        // Server dialog ids read d followed by digits.
        assertTrue(dialogId.matches("d\\d+"));
        // The sender keeps the server's id for later sends.
        assertEquals(dialogId, sender.getDialog_id());
        // The conversation row is written asynchronously; wait until it maps customer 102 to the
        // server's id.
        await(() -> YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(102, 0).equals(dialogId));
        YmtConversation conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(dialogId);
        assertEquals("Bob", conversation.getPeer_name());
        assertEquals("are the apples fresh?", conversation.getSummary());
        List<YmtMessage> stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10);
        assertEquals(1, stored.size());
        assertEquals(sent.getMsgId(), stored.get(0).getMsgId());
        assertEquals(1, stored.get(0).getStatus());

        // the second message goes to the same dialog
        assertEquals(dialogId, send(sender, "how much per kilo?").get(0).getDialog_id());
        assertEquals(2, YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).size());
    }

    @Test
    public void aMessageTheServerRefusesIsStoredAsFailed() throws Exception {
        UserInfoManager.getInstance().setCustomerId("103");
        // Customer 103 writes to peer 103, itself, and the server refuses the message.
        MessageSender sender = new MessageSender("", 0, 103, 0, "Me", "", "chat", "", "", "");

        YmtMessage failed = send(sender, "note to self").get(0);

        // Status 3 comes back on the callback, before the stored row necessarily shows it.
        assertEquals(3, failed.getStatus());
        // the store is written off the main thread: wait for it
        await(() -> {
            List<YmtMessage> stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(sender.getDialog_id(), 0, 10);
            return !stored.isEmpty() && stored.get(0).getStatus() == 3;
        });
        // the dialog keeps its provisional id
        assertEquals(sender.getDialog_id(), YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(103, 0));
        assertFalse(sender.getDialog_id().matches("d\\d+")); // not a server id (a provisional UUID may start with "d")
    }
}
