package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;

import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat settings of a dialog: pinning it goes to the dialog in the store and to the switch. */
@RunWith(RobolectricTestRunner.class)
public class MoreContactsChatSettingsActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    @Test
    public void touchingStickTopPinsTheDialog() throws Exception {
        YmtConversation conversation = new YmtConversation();
        conversation.setDialog_id("d301");
        conversation.setPeer_uid(302);
        conversation.setPeer_name("Bob");
        YmtChatDbManager.getInstance().getConversionDao().insertConversion(conversation);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreContactsChatSettingsActivity.class);
        intent.putExtra("peer_uid", 302L);
        intent.putExtra("dialog_id", "d301");
        MoreContactsChatSettingsActivity activity = Robolectric.buildActivity(MoreContactsChatSettingsActivity.class, intent).setup().get();

        Switch sticky = activity.findViewById(R.id.sw_chat_sticky);
        long now = SystemClock.uptimeMillis();
        sticky.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId("d301").getTop() == 1);
        MessageSenderTest.await(sticky::isChecked);
        assertTrue(sticky.isChecked());
        assertEquals(1, YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId("d301").getTop());
    }
}
