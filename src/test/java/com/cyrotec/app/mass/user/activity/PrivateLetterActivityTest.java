package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

/** The private letter, opened as the host opens it for a peer, with the host's payment posted by the test. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before and after each test so no test sees messages stored by another.
     */
    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    private ActivityController<PrivateLetterActivity> screen;

    /**
     * The controller is kept in a field so the page is destroyed even when an assertion fails
     * midway.
     */
    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy(); // its bus bindings go with it
        }
    }

    @Test
    public void aTypedLetterGoesOutOnceThePaymentIsReportedAndThePeersReplyShows() throws Exception {
        UserInfoManager.getInstance().setCustomerId("201");
        // A fresh dialog id per run keeps earlier letters out of this conversation; customer 201
        // writes to peer 202.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateLetterActivity.class)
                .putExtra("peer_uid", "202").putExtra("dialog_id", UUID.randomUUID().toString())
                .putExtra("service_source", "PRIVATE_LETTER");
        screen = Robolectric.buildActivity(PrivateLetterActivity.class, intent).setup();
        PrivateLetterActivity activity = screen.get();

        // the server's templates, the first one chosen into the letter, on the peer's card above the letters
        MessageSenderTest.await(() -> activity.flowTemplates.getChildCount() > 0);
        assertEquals("打招呼", ((TextView) activity.flowTemplates.getChildAt(0)).getText().toString());
        assertEquals("你好，看了你的主页，想和你认识一下。", activity.etInputMsgInit.getText().toString());

        // paid: the page is fetched again and opens the input; the typed letter goes through the chat core
        View bar = activity.findViewById(R.id.view_bottom_layout);
        EditText input = activity.findViewById(R.id.et_input_msg_bottom);
        TextView send = activity.findViewById(R.id.btn_send_small);
        assertEquals(View.GONE, bar.getVisibility());
        // Posted on the bus the way the host reports a finished payment; the page then fetches
        // itself again.
        RxEvents.getInstance().post("start_do_pay_with_tcoin_callback", true);
        MessageSenderTest.await(() -> bar.getVisibility() == View.VISIBLE && input.isEnabled());
        input.setText("how much per kilo?");
        send.performClick();
        MessageSenderTest.await(() -> activity.messages.size() == 1 && activity.messages.get(0).getStatus() == 1);
        // Position 0 is the peer's card, so the first letter is at 1 and the reply later at 2.
        assertEquals("how much per kilo?", shownBubble(activity, 1));
        assertSame(activity.tvNamePrivate, shownRow(activity, 0).findViewById(R.id.tv_name_private)); // the card stays above it

        // the server answers that the letter waits for the peer: the input closes, and what is
        // typed can't be sent (the user taps only a button that shows)
        MessageSenderTest.await(() -> !input.isEnabled());
        assertEquals("私信已发送，等待回复", input.getHint().toString());
        input.setText("are you there?");
        if (send.isShown()) {
            send.performClick();
        }
        // The second text never left: still one message.
        assertEquals(1, activity.messages.size());

        // the peer finds the one letter at the server and writes back
        UserInfoManager.getInstance().setCustomerId("202");
        // Both of the peer's requests are created while the customer id is 202, and it is back at
        // 201 before either is fetched.
        NativeChatApi.NewMessagesRequest inboxRequest = new NativeChatApi.NewMessagesRequest("open");
        YmtMessage reply = new YmtMessage();
        reply.setCustomer_id(201);
        reply.setMsg_type(1);
        reply.setContent("8 yuan");
        NativeChatApi.SendMessageRequest replyRequest = new NativeChatApi.SendMessageRequest(reply, "chat", "");
        UserInfoManager.getInstance().setCustomerId("201");
        NativeChatApi.NewMessagesResponse inbox = API.fetch(inboxRequest, "");
        assertEquals(1, inbox.result.size());
        assertEquals(1, inbox.result.get(0).getMessages().size());
        assertEquals("how much per kilo?", inbox.result.get(0).getMessages().get(0).getContent());
        // The reply is sent only after the inbox shows exactly one letter with the first text.
        assertFalse(API.fetch(replyRequest, "").isStatusError());

        // the host fetches the new messages; the reply shows and the input opens
        PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName()).getActionRouter()
                .handleIntent(new Intent("fetchNewMessagesSync"));
        MessageSenderTest.await(() -> activity.messages.size() == 2);
        assertEquals("8 yuan", shownBubble(activity, 2));
        // The peer's reply opens the input again.
        assertTrue(input.isEnabled());
        assertEquals(View.VISIBLE, send.getVisibility());
    }

    /** The text of the letter row at that position of the list. */
    private static String shownBubble(PrivateLetterActivity activity, int position) {
        return ((TextView) shownRow(activity, position).findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_msg_body_txt)).getText().toString();
    }

    /** The row at that position, laid out as the list shows it. */
    private static View shownRow(PrivateLetterActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcyv);
        // A RecyclerView creates no child views until it is measured and laid out; without this
        // findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
