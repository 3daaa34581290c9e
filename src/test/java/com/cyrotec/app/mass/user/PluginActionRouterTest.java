/*
 * Drives PluginActionRouter, fetched from PluginManager for the app's own package, through
 * handleAction and handleIntent against the Backend rule's server. Most effects are asynchronous,
 * so each test polls with MessageSenderTest.await until the chat database, an RxEvents result, the
 * laid-out views or the started-activity queue show them. The message store is cleared around
 * every test, and any face-auth task is cancelled afterwards.
 */
package com.cyrotec.app.mass.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.activity.FaceAuthInputActivity;
import com.cyrotec.app.mass.user.activity.FaceOcrResultActivity;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.server.MassUserRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PluginActionRouterTest {

    /**
     * The server the plug-in's API calls reach during each test.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Carrying both annotations, the method clears the store before each test and again after it.
     */
    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /**
     * Cancels a face-auth task that getOcrAuthParam left on the router, so it does not carry over.
     */
    @After
    public void leaveTheCheck() {
        if (router().faceAuthTask != null) {
            router().faceAuthTask.destroy(FaceAuthTask.CANCEL);
        }
    }

    @Test
    public void sendMessageFromTheHostReachesTheServerTakesItsDialogIdAndTheHostsStatusIntentChangesIt() throws Exception {
        // The sender is 201. The subscription is made before the action so that the sendMsgOnNet
        // result cannot be missed.
        UserInfoManager.getInstance().setCustomerId("201");
        List<Boolean> sent = new CopyOnWriteArrayList<>();
        RxEvents.getInstance().asObservable(Boolean.class, "sendMsgOnNet").subscribe(sent::add);
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", "202");
        params.put("message_type", "1");
        params.put("message_content", "are the apples fresh?");
        params.put("peer_name", "Bob");

        ActionReturn answer = PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName())
                .getActionRouter().handleAction("sendMessage", params);

        // Status 0 only says the action was accepted; the send itself is confirmed by the event
        // below.
        assertEquals(0, answer.status);
        MessageSenderTest.await(() -> !sent.isEmpty());
        assertTrue(sent.get(0));
        // The dialog id the server returned is looked up by the peer 202 and must be "d" followed
        // by digits.
        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
        assertTrue(dialogId, dialogId.matches("d\\d+"));
        YmtMessage stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).get(0);
        assertEquals("are the apples fresh?", stored.getContent());

        // the host reports the message read: an int status and a long array of ids
        Intent read = new Intent("action_updateMessageStatus");
        // An int status and a long array of ids, the same extras the launcher builds from ":int"
        // and ":long[]" parameters.
        read.putExtra("status", 5);
        read.putExtra("msg_ids", new long[]{stored.getMsgId()});
        assertEquals(0, router().handleIntent(read).status);
        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).get(0).getStatus() == 5);
    }

    @Test
    public void tipsFromTheHostShowAroundTheirMessageOnTheOpenChatPage() throws Exception {
        // Bob (262) writes to 261, whose app fetches it and who has the chat open
        UserInfoManager.getInstance().setCustomerId("262");
        // The message from 262 to 261 goes straight to the server. The user then switches to 261,
        // whose synchronous fetch pulls it into the local store.
        YmtMessage paid = new YmtMessage();
        paid.setCustomer_id(261);
        paid.setMsg_type(1);
        paid.setContent("paid");
        NativeChatApi.SendMessageResponse sent = API.fetch(new NativeChatApi.SendMessageRequest(paid, "", ""), "");
        UserInfoManager.getInstance().setCustomerId("261");
        AppPreferences.getInstance().setPhoneNumber("13800000261");
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
        NativeChatDetailActivity chat = Robolectric.buildActivity(NativeChatDetailActivity.class, NativeChatDetailActivity.getIntent2Me(
                RuntimeEnvironment.getApplication(), "262", "0", "Bob", "", "chat", "")).setup().get();
        MessageSenderTest.await(() -> !chat.getMessageList().isEmpty());
        RecyclerView list = chat.findViewById(com.cyrotec.app.sdk.chat.user.R.id.rv_chat_message);
        View screen = chat.getWindow().getDecorView();
        // The placeholders are type, position, title, content and tail; message_id ties every tip
        // to the message sent above.
        String tip = "{\"message_id\":" + sent.msg_id + ",\"type\":\"%s\",\"position\":\"%s\",\"card\":{\"title\":\"%s\",\"content\":\"%s\",\"tail\":\"%s\"}}";
        // The first batch holds one "down" card; the second joins a "down" evaluate tip and an
        // "up" warning with a comma. The bottom tips therefore grow from 1 to 2, and the warning
        // goes to the top.
        String[] batches = {String.format(tip, "card", "down", "Order 88", "", "Ship now"),
                String.format(tip, "evaluate", "down", "Rate Bob", "How was the trade?", "")
                        + "," + String.format(tip, "safty_warning", "up", "Careful", "Pay in the app", "Rules")};

        // the tips come in two batches while the page is open: it shows each at once
        for (int shown = 0; shown < batches.length; shown++) {
            Map<String, String> params = new HashMap<>();
            // Each action carries a JSON array with one entry for the dialog, listing that batch's
            // tips.
            params.put("tips", "[{\"dialog_id\":\"" + sent.dialog_id + "\",\"msg\":[" + batches[shown] + "]}]");
            assertEquals(0, router().handleAction("action_processCommonTips", params).status);
            int count = shown + 1;
            MessageSenderTest.await(() -> {
                // Measuring and laying out the screen on every poll makes the RecyclerView bind
                // its rows, so the last row's tips can be counted.
                screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, 1080, 1920);
                // Waits until the last row shows one bottom tip after the first batch and two
                // after the second; the "up" warning is not counted there.
                return ((ViewGroup) list.getChildAt(list.getChildCount() - 1).findViewById(com.cyrotec.app.sdk.chat.user.R.id.ll_bottom_tips)).getChildCount() == count;
            });
        }
        View row = list.getChildAt(list.getChildCount() - 1);
        ViewGroup tips = row.findViewById(com.cyrotec.app.sdk.chat.user.R.id.ll_bottom_tips);
        // The card's title shows in tv_title and its tail in tv_desc; the evaluate tip's content
        // shows in tv_content.
        assertEquals("Order 88", ((TextView) tips.getChildAt(0).findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_title)).getText().toString());
        assertEquals("Ship now", ((TextView) tips.getChildAt(0).findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_desc)).getText().toString());
        assertEquals("How was the trade?", ((TextView) tips.getChildAt(1).findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_content)).getText().toString());
        assertTrue(tips.getChildAt(1).isShown());
        // the warning shows its own text above the bubble, which keeps the message's
        View warning = ((ViewGroup) row.findViewById(com.cyrotec.app.sdk.chat.user.R.id.ll_top_tips)).getChildAt(0);
        View bubble = row.findViewById(com.cyrotec.app.sdk.chat.user.R.id.ll_msg_body);
        assertEquals("Pay in the app", ((TextView) warning.findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_msg_body_txt)).getText().toString());
        assertEquals("paid", ((TextView) bubble.findViewById(com.cyrotec.app.sdk.chat.user.R.id.tv_msg_body_txt)).getText().toString());
        int[] warningAt = new int[2];
        int[] bubbleAt = new int[2];
        warning.getLocationOnScreen(warningAt);
        bubble.getLocationOnScreen(bubbleAt);
        // The warning's bottom edge must be at or above the bubble's top edge on screen.
        assertTrue(warningAt[1] + warning.getHeight() <= bubbleAt[1]);
    }

    @Test
    public void ocrAuthParamForAnUnverifiedUserOpensTheInputScreen() throws Exception {
        // With no parameters and no verified user, the router opens the input screen.
        Intent started = ocrAuthParam(new HashMap<>());
        assertEquals(FaceAuthInputActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ocrAuthParamForABankCardVerifiedUserInATradeScenarioOpensTheResultWithTheDecryptedId() throws Exception {
        // The session key is stored the same way the launcher stores it, so the bank-card request
        // below runs as this user.
        long cid = Backend.login("13800000011");
        UserInfoManager.getInstance().setCustomerId(String.valueOf(cid));
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("session_key", MassUserRoutes.sessionKey(cid)).commit();
        // The bank-card verification must succeed on the server before the OCR request.
        assertFalse(API.fetch(new UserInfoApi.BankCardAuthRequest("张三", "11010519491231002X", "4111111111111111", ""), "")
                .isStatusError());
        Map<String, String> params = new HashMap<>();
        params.put("scenario", String.valueOf(PluginActionRouter.TRADE_SCENARIO_A));

        Intent started = ocrAuthParam(params);

        assertEquals(FaceOcrResultActivity.class.getName(), started.getComponent().getClassName());
        PluginActionRouter router = router();
        // The id number on the task matches the one submitted in the bank-card request.
        assertEquals("11010519491231002X", router.faceAuthTask.getId_no());
        assertEquals(3, router.faceAuthTask.getResult_status());
        FaceOcrResultActivity result = Robolectric.buildActivity(FaceOcrResultActivity.class, started).setup().get();
        assertTrue(result.findViewById(R.id.tv_user_name).isShown());
    }

    /**
     * The cast depends on the plug-in's router being a PluginActionRouter.
     */
    private static PluginActionRouter router() {
        return (PluginActionRouter) PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName())
                .getActionRouter();
    }

    private static Intent ocrAuthParam(Map<String, String> params) throws Exception {
        // Builds a foreground activity first, then waits until a start is queued on the
        // application. peek leaves the intent in the queue and get takes it out.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(0, router().handleAction("getOcrAuthParam", params).status);
        MessageSenderTest.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
