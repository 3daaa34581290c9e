/*
 * Writes a conversation row straight into the chat database and three messages of one dialog
 * through MessageOp. It then reads the messages back a page at a time and searches their text.
 * Paging goes newest first by action time. Message 2 has type 2 and also contains the searched
 * word, yet it is not found.
 */
package com.cyrotec.app.mass.user.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class MessageOpTest {

    /**
     * Builds a message in dialog d1 with the given id, type, content and time; the time decides
     * the page order.
     */
    private static YmtMessage message(int msgId, int type, String content, long time) {
        YmtMessage message = new YmtMessage();
        message.setMsgId(msgId);
        message.setDialog_id("d1");
        message.setMsg_type(type);
        message.setContent(content);
        message.setAction_time(time);
        return message;
    }

    @Test
    public void aDialogsMessagesComeBackNewestFirstAndItsTextIsFoundBySearch() {
        // The dialog's conversion row goes in by raw SQL with bound arguments.
        YmtChatDbManager.getInstance().getDatabase().execSQL(
                "INSERT INTO conversion(dialog_id, peer_name, action_time) VALUES(?, ?, ?)", new Object[]{"d1", "Ann", 3});
        MessageOp messages = MessageOp.getInstance();
        messages.insertMessage(message(1, 1, "fresh apples today", 1));
        messages.insertMessage(message(2, 2, "apples.jpg", 2));
        messages.insertMessage(message(3, 1, "price of pears", 3));

        // Size 2 from offset 0 gives messages 3 and 2, newest first; offset 2 leaves message 1
        // alone.
        List<YmtMessage> page = messages.loadMessagesPage("d1", 2, 0);
        assertEquals(2, page.size());
        assertEquals(3, page.get(0).getMsgId());
        assertEquals(1, messages.loadMessagesPage("d1", 2, 2).size());

        // Message 2 also contains the word but has type 2, and only message 1 is found.
        List<FtsSnippetEntity> found = messages.searchMessageContentInDialog("d1", "apples");
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).msg_id);
        // The snippet wraps the matched word in a font tag carrying the highlight colour.
        assertTrue(found.get(0).snippet.contains("<font color=#00ac8b>apples</font>"));
    }
}
