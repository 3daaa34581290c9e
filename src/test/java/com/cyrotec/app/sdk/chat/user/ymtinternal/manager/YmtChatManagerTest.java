package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.util.JsonHelper;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The background chat manager (UserApp from the manifest creates it): the new-message sound and
 * the system tips of the chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class YmtChatManagerTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Every MediaPlayer made during the test lands here, so its size counts the rings.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private UnBinder binding;

    @Before
    public void setUp() {
        MessageSenderTest.clear();
        // the manager's store look-up runs on the io scheduler: here in line, so that it is done once the bus has delivered
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Every source reports 200 ms long with no preparation delay, so a player can start at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Robolectric.buildActivity(Activity.class).setup();
        // The manager is one per process and binds its handlers once, in the test that made it; a
        // test that ends before its main looper runs leaves that binding stalled (an observeOn
        // drain dropped with the looper's queue), so this test binds the manager as its constructor does
        binding = RxEvents.getInstance().binding(YmtChatManager.getInstance());
    }

    @After
    public void tearDown() {
        // Unbound so this test's handlers don't take the next test's events; the hooks are reset
        // to restore the io scheduler.
        binding.unbind();
        RxJavaHooks.reset();
        MessageSenderTest.clear();
    }

    /** The peer 202 sends a text to 201, who then fetches new messages as the chat core does. */
    private static void peerWritesAndIFetch(String text) {
        UserInfoManager.getInstance().setCustomerId("202");
        YmtMessage message = new YmtMessage();
        message.setCustomer_id(201);
        message.setMsg_type(1);
        message.setContent(text);
        assertFalse(API.<NativeChatApi.SendMessageResponse>fetch(new NativeChatApi.SendMessageRequest(message, "chat", ""), "").isStatusError());
        UserInfoManager.getInstance().setCustomerId("201");
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
        // Runs what the bus posted to the main thread, so its handlers have run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPeersNewMessageRingsOnceWhenTheSoundIsOnAndTheDialogIsNotMuted() {
        MMKV prefs = MMKV.defaultMMKV(2, null);
        // Sound on for the first message; turned off again before the third.
        prefs.encode("double_ringtone_on_new_message", true);

        peerWritesAndIFetch("are the apples fresh?");
        assertEquals(1, players.size());
        assertEquals(R.raw.sms_received, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Ends the first ring before the next message comes.
        players.get(0).invokeCompletionListener();

        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
        // Disturb 1 on the dialog with 202 keeps the second message silent; it is set back to 0 so
        // only the sound flag keeps the third silent.
        YmtChatDbManager.getInstance().getConversionDao().updateConversionDisturb(dialogId, 1);
        peerWritesAndIFetch("hello?");
        YmtChatDbManager.getInstance().getConversionDao().updateConversionDisturb(dialogId, 0);
        prefs.encode("double_ringtone_on_new_message", false);
        peerWritesAndIFetch("anyone?");
        // Still one: neither the muted dialog nor the sound turned off made a player.
        assertEquals(1, players.size());
    }

    /** A tip as the server sends it with new messages, made into its view as the chat list does. */
    private static View tip(String type, String content, CardViewEntity card) {
        // The content goes in between quotes unescaped, so it must hold no quote or backslash;
        // null gives a JSON null, not a string.
        ChatSysTipsEntity tip = (ChatSysTipsEntity) JsonHelper.fromJson("{\"type\":\"" + type + "\",\"content\":"
                + (content == null ? "null" : "\"" + content + "\"") + ",\"card\":" + JsonHelper.toJson(card) + "}", ChatSysTipsEntity.class);
        return YmtChatSupportHolder.getInstance().getSysTipsViewProvider().createSysTipsView(
                Robolectric.buildActivity(Activity.class).setup().get(), tip);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aSystemTipOfEachTypeShowsItsView() {
        CardViewEntity card = new CardViewEntity();
        card.title = "Order 88";
        card.content = "Paid, waiting for delivery";
        card.tail = "Ship now";
        card.sub_title = "88";
        card.url = "3";

        assertEquals("The peer has read your message", text(tip("text", "The peer has read your message", null), R.id.tv_sys_hint));
        assertEquals("Tap to verify", text(tip("action_text", "Tap to verify", card), R.id.tv_sys_hint));
        View cardView = tip("card", null, card);
        // A card tip shows the title, the sub_title and, in tv_desc, the tail; its content isn't
        // asserted.
        assertEquals("Order 88", text(cardView, R.id.tv_title));
        assertEquals("88", text(cardView, R.id.tv_sub_title));
        assertEquals("Ship now", text(cardView, R.id.tv_desc));
        View evaluate = tip("evaluate", null, card);
        assertEquals("Paid, waiting for delivery", text(evaluate, R.id.tv_content));
        // The evaluation shows the card content and starts at score 0.
        assertEquals(0, ((FiveStarsView) evaluate.findViewById(R.id.fsv)).getScore());
        View warning = tip("safty_warning", null, card);
        assertEquals("Paid, waiting for delivery", text(warning, R.id.tv_msg_body_txt));
        // The warning shows the content, and the tail with " >" after it.
        assertEquals("Ship now >", text(warning, R.id.tv_tail));
        View order = tip("order_card", null, card);
        assertEquals("Order 88", text(order, R.id.tv_title));
        // An order card puts the tail on its button.
        assertEquals("Ship now", text(order, R.id.tv_btn));
    }
}
