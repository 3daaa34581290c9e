/*
 * Tests the chat settings page for dialog d301 with peer 302 against the Backend rule's server and
 * the chat database. open builds a page with those extras and records its controller in screens,
 * so close can tear every page down after the test. It returns once the loading dialog is hidden.
 * touch holds a press while time passes on both the looper and the real clock, then sends a small
 * move. The tests toggle switches, wait for the view or the stored conversation to change, then
 * finish the page and open a new one to read the state back.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The chat settings of a dialog: pinning it goes to the server and to the dialog in the store;
 * the pin, mute, refuse messages and refuse calls come back from the server when the page reopens;
 * a peer known by their messages is followed and unfollowed from here.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreContactsChatSettingsActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Every controller built by open, in build order, including pages the test already finished
     * itself.
     */
    private final List<ActivityController<MoreContactsChatSettingsActivity>> screens = new ArrayList<>();

    @Before
    public void clearStore() {
        // Runs before each test and again after it, so data left by one test is not read by the
        // next.
        MessageSenderTest.clear();
    }

    /** Closes the pages as the user leaves them: their bus handlers go with them. */
    @After
    public void close() {
        // Controllers are torn down in the order their pages were opened.
        screens.forEach(screen -> screen.pause().stop().destroy());
        clearStore();
    }

    /**
     * The three switches whose state is read back only from the server. The pin switch is handled
     * apart because it also updates the stored conversation.
     */
    private static final int[] SERVER_SWITCHES = {R.id.sw_disturbing, R.id.sw_resuse_msg, R.id.sw_resuse_call};

    /** Opens the settings of dialog d301 with peer 302 and waits until the page has read its switches. */
    private MoreContactsChatSettingsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreContactsChatSettingsActivity.class);
        intent.putExtra("peer_uid", 302L);
        intent.putExtra("dialog_id", "d301");
        ActivityController<MoreContactsChatSettingsActivity> screen = Robolectric.buildActivity(MoreContactsChatSettingsActivity.class, intent);
        screens.add(screen);
        MoreContactsChatSettingsActivity activity = screen.setup().get();
        // open returns only after the page's loading dialog is hidden, that is, once its initial
        // reads have ended.
        MessageSenderTest.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * A press held a moment, long enough for the server's answer to come back, and then the finger
     * moving a little.
     */
    private static void touch(Switch view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 15 rounds of 20 ms looper time plus 20 ms sleep make the hold last about 300 ms on both
        // clocks.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The move keeps the original down time and shifts x from 1 to 2.
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 2, 1, 0));
    }

    /**
     * True only when each server-backed switch has the given state. It returns false at the first
     * one that differs.
     */
    private static boolean all(MoreContactsChatSettingsActivity page, boolean checked) {
        for (int id : SERVER_SWITCHES) {
            if (((Switch) page.findViewById(id)).isChecked() != checked) {
                return false;
            }
        }
        return true;
    }

    private static void touchAll(MoreContactsChatSettingsActivity page) throws InterruptedException {
        for (int id : SERVER_SWITCHES) {
            touch(page.findViewById(id));
        }
    }

    private static void storeDialog() {
        // Inserts the conversation locally so pinning has a row to update, and the test can read
        // getTop from it.
        YmtConversation conversation = new YmtConversation();
        conversation.setDialog_id("d301");
        conversation.setPeer_uid(302);
        conversation.setPeer_name("Bob");
        YmtChatDbManager.getInstance().getConversionDao().insertConversion(conversation);
    }

    @Test
    public void pinningAndUnpinningTheDialogIsReadBackAfterReopening() throws Exception {
        storeDialog();
        MoreContactsChatSettingsActivity activity = open();

        Switch sticky = activity.findViewById(R.id.sw_chat_sticky);
        touch(sticky);

        // Pinning is checked in two places: top becomes 1 in the stored conversation, and the
        // switch shows checked.
        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId("d301").getTop() == 1);
        MessageSenderTest.await(sticky::isChecked);
        activity.finish();

        // A new page must read the pin as on. Unpinning it must set top back to 0.
        Switch reopened = open().findViewById(R.id.sw_chat_sticky);
        assertTrue(reopened.isChecked());
        touch(reopened);
        MessageSenderTest.await(() -> !reopened.isChecked());
        assertEquals(0, YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId("d301").getTop());

        // A third page confirms the unpin was kept.
        assertFalse(((Switch) open().findViewById(R.id.sw_chat_sticky)).isChecked());
    }

    @Test
    public void followingAPeerWhoWroteShowsAsFollowedAndUnfollowingAsNot() throws Exception {
        // 302 has written to 301; neither signed in at the server by SMS
        UserInfoManager.getInstance().setCustomerId("302");
        YmtMessage hello = new YmtMessage();
        hello.setCustomer_id(301);
        hello.setContent("hello");
        // After the send, the current id becomes 301, so the page is opened as the account that
        // received the message.
        API.fetch(new NativeChatApi.SendMessageRequest(hello, "", ""), "");
        UserInfoManager.getInstance().setCustomerId("301");
        TextView follow = open().findViewById(R.id.btv_focus);
        // Before the click the button must show the not-followed label.
        MessageSenderTest.await(() -> "+关注".contentEquals(follow.getText()));

        follow.performClick();

        MessageSenderTest.await(() -> "取消关注".contentEquals(follow.getText()));

        // unfollowing removes the peer: the page turns back to "+关注", and so does the page opened again
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        follow.performClick();
        MessageSenderTest.await(() -> "+关注".contentEquals(follow.getText()));
        TextView reopened = open().findViewById(R.id.btv_focus);
        MessageSenderTest.await(() -> "+关注".contentEquals(reopened.getText()));
    }

    @Test
    public void muteAndRefusalsSwitchedOnAndOffAreReadBackAfterReopening() throws Exception {
        UserInfoManager.getInstance().setCustomerId("301");
        storeDialog();
        MoreContactsChatSettingsActivity page = open();
        // A dialog with no saved settings starts with all three switches off.
        assertTrue(all(page, false));
        touchAll(page);
        MessageSenderTest.await(() -> all(page, true));
        page.finish();

        MoreContactsChatSettingsActivity reopened = open();
        MessageSenderTest.await(() -> all(reopened, true));
        // Only mute and refuse-messages are turned off. Refuse-calls stays on for the third page
        // to read.
        touch(reopened.findViewById(R.id.sw_disturbing));
        touch(reopened.findViewById(R.id.sw_resuse_msg));
        MessageSenderTest.await(() -> !((Switch) reopened.findViewById(R.id.sw_disturbing)).isChecked()
                && !((Switch) reopened.findViewById(R.id.sw_resuse_msg)).isChecked());
        reopened.finish();

        // open() waits for the switch status (mute, refuse messages); the refused calls, still on, show their read
        MoreContactsChatSettingsActivity third = open();
        Switch calls = third.findViewById(R.id.sw_resuse_call);
        MessageSenderTest.await(calls::isChecked);
        assertFalse(((Switch) third.findViewById(R.id.sw_disturbing)).isChecked());
        assertFalse(((Switch) third.findViewById(R.id.sw_resuse_msg)).isChecked());
        touch(calls);
        MessageSenderTest.await(() -> !calls.isChecked());
        // Reads the call refusal from the server rather than from the page, so status 0 shows the
        // off state was stored there.
        NativeChatUserApi.GetRefuseCallRequestResponse refused = API.fetch(new NativeChatUserApi.GetRefuseCallRequest(302, 301), "");
        assertEquals(0, refused.refuse_status);
    }
}
