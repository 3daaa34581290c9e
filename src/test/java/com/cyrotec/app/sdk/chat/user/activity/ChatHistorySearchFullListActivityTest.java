/*
 * Checks that the history search page limits its keyword search to the dialog it is given. Two
 * conversations and three messages are written straight into the chat store, and the page then
 * opens with keyword, search_type and dialog_id extras. clearStore runs before and after each
 * test, so the rows stored here never reach another test.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching one dialog's history for the keyword the search page hands on. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistorySearchFullListActivityTest {

    /**
     * The same method is bound to both annotations, so the store is emptied both before the test
     * runs and after it, even when the test fails.
     */
    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /**
     * Inserts one message row of type 1 into the dialog, stamped with the current time, directly
     * through the message DAO and without any server.
     */
    private static void store(String dialogId, String text) {
        YmtMessage message = new YmtMessage();
        message.setDialog_id(dialogId);
        message.setMsg_type(1);
        message.setContent(text);
        message.setAction_time(System.currentTimeMillis());
        YmtChatDbManager.getInstance().getMessageDao().insertMessage(message);
    }

    @Test
    public void findsTheMessagesOfTheDialogThatHoldTheKeyword() {
        // Both dialogs get a conversation row, so the message in d402 belongs to a real second
        // dialog and is not an orphan.
        for (String dialogId : new String[]{"d401", "d402"}) {
            YmtConversation conversation = new YmtConversation();
            conversation.setDialog_id(dialogId);
            conversation.setPeer_name("Bob");
            YmtChatDbManager.getInstance().getConversionDao().insertConversion(conversation);
        }
        // d401 holds one message containing "apples" and one without it.
        store("d401", "apples are fresh");
        store("d401", "pears are ripe");
        // This message also contains the keyword but sits in d402. A count of 1 shows the search
        // stays inside dialog_id d401.
        store("d402", "apples elsewhere");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatHistorySearchFullListActivity.class);
        intent.putExtra("keyword", "apples");
        intent.putExtra("search_type", 0);
        intent.putExtra("dialog_id", "d401");

        ChatHistorySearchFullListActivity activity = Robolectric.buildActivity(ChatHistorySearchFullListActivity.class, intent).setup().get();

        RecyclerView results = activity.findViewById(R.id.rv);
        // Only "apples are fresh" matches, so exactly one result row is expected, and the empty
        // view stays hidden because results exist.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.view_empty).getVisibility());
    }
}
