/*
 * Seeds the chat SDK's database through YmtChatDbManager with one conversation and two messages in
 * it, then types into the search bar. It checks the result section and the intent started by
 * tapping the first result row. A second query with a stray quote must hide the results again. The
 * store is cleared before and after each test through MessageSenderTest.clear(), so rows never
 * carry over between tests.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.ui.bar.SearchBar;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat history search: a dialog with several hits opens the chat SDK's full list of that dialog;
 * typed words that are no full-text expression find nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistorySearchActivityTest {

    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    @Test
    public void aDialogWithSeveralHitsOpensItsFullList() {
        YmtConversation conversation = new YmtConversation();
        conversation.setDialog_id("d501");
        conversation.setPeer_name("Bob");
        YmtChatDbManager.getInstance().getConversionDao().insertConversion(conversation);
        // Both messages contain the keyword, so the one dialog has more than one hit.
        for (String text : new String[]{"apples are fresh", "more apples tomorrow"}) {
            YmtMessage message = new YmtMessage();
            message.setDialog_id("d501");
            message.setMsg_type(1);
            message.setContent(text);
            YmtChatDbManager.getInstance().getMessageDao().insertMessage(message);
        }
        ChatHistorySearchActivity activity = Robolectric.buildActivity(ChatHistorySearchActivity.class).setup().get();

        ((SearchBar) activity.findViewById(R.id.search_bar_chat_history)).getInput().setText("apples");
        // No looper is idled between typing and this check, so the results are in place as soon as
        // the text has changed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_chat_result).getVisibility());
        activity.findViewById(R.id.view_chat_1).performClick();

        // getNextStartedActivity consumes the recorded intent. The dialog id and keyword it
        // carries are what the full list screen is given.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cyrotec.app.sdk.chat.user.activity.ChatHistorySearchFullListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d501", next.getStringExtra("dialog_id"));
        assertEquals("apples", next.getStringExtra("keyword"));

        // A stray quote makes no full-text expression: the search finds nothing and the page stays.
        ((SearchBar) activity.findViewById(R.id.search_bar_chat_history)).getInput().setText("apples\"");
        assertEquals(View.GONE, activity.findViewById(R.id.view_chat_result).getVisibility());
    }
}
