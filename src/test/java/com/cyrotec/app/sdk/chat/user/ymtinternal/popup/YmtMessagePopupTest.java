/*
 * Sends the host's message_popup action through the plug-in's action router while a WXPageActivity
 * is up. It then checks the banner's content and that a quick reply typed into the banner arrives
 * for the peer. The message store is cleared before and after each test, and the host is destroyed
 * afterwards. The flow switches the current customer ID: 501 sends the reply, then 502 fetches new
 * messages to find it.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.launcher.WXPageActivity;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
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
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** The host's message_popup action over its weex page: the banner, and its quick reply to the peer. */
@RunWith(RobolectricTestRunner.class)
public class YmtMessagePopupTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Kept so close() can take the activity down. It stays null if a test fails before creating
     * it.
     */
    private ActivityController<WXPageActivity> host;

    @Before
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /** Closes the host's page as the user leaves it: the bus handlers bound with it go with it. */
    @After
    public void close() {
        // Skips teardown when the host was never created.
        if (host != null) {
            host.pause().stop().destroy();
        }
        clearStore();
    }

    @Test
    public void theBannerShowsThePeersLastMessageAndItsQuickReplyReachesThePeer() throws Exception {
        UserInfoManager.getInstance().setCustomerId("501");
        // The host page is up before the action is handled, since the banner is shown over it.
        host = Robolectric.buildActivity(WXPageActivity.class).setup();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", "502");
        params.put("peer_name", "Bob");
        params.put("avatar", "http://127.0.0.1:1/bob.png");
        // Two messages come from 502, msgId 7 then 8, and only the last one appears in the banner,
        // after the label shown in the assertion.
        params.put("messages", "[{\"msgId\":7,\"customer_id\":502,\"msg_type\":1,\"content\":\"are the apples fresh?\"},"
                + "{\"msgId\":8,\"customer_id\":502,\"msg_type\":1,\"content\":\"how much per kilo?\"}]");
        PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName())
                .getActionRouter().handleAction("message_popup", params);

        // Robolectric records the most recently shown popup window on the application's shadow,
        // which is how the banner is found without a reference from the action.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Bob", ((TextView) popup.getContentView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("【本店回复】how much per kilo?", ((TextView) popup.getContentView().findViewById(R.id.tv_message)).getText().toString());

        EditText reply = popup.getContentView().findViewById(R.id.et_msg);
        reply.setText("12 yuan a kilo");
        // The send editor action closes the banner at once, but the send itself finishes later,
        // hence the wait below.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertFalse(popup.isShowing());

        // Polls until the conversation with 502 has a dialog ID of d followed by digits, which
        // shows the send finished and was stored.
        MessageSenderTest.await(() -> {
            String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(502, 0);
            return dialogId != null && dialogId.matches("d\\d+");
        });
        // The test now acts as the peer, so the new-messages fetch returns what 501 sent.
        UserInfoManager.getInstance().setCustomerId("502");
        NativeChatApi.NewMessagesResponse received = API.fetch(new NativeChatApi.NewMessagesRequest("open"), "");
        // The reply is the first message of the first result entry.
        assertEquals("12 yuan a kilo", received.result.get(0).getMessages().get(0).getContent());
    }
}
