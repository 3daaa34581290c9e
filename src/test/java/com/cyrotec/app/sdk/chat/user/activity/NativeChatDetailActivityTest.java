package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.server.OrderRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The chat page (UserApp from the manifest starts the chat SDK) opened for a peer as the contacts list opens it. */
@RunWith(RobolectricTestRunner.class)
public class NativeChatDetailActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private final List<ActivityController<NativeChatDetailActivity>> screens = new ArrayList<>();

    @Before
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /** Closes the pages as the user leaves them: their bus handlers go with them. */
    @After
    public void close() {
        screens.forEach(screen -> screen.pause().stop().destroy());
        clearStore();
    }

    private NativeChatDetailActivity open(String peer) {
        ActivityController<NativeChatDetailActivity> screen = Robolectric.buildActivity(NativeChatDetailActivity.class,
                NativeChatDetailActivity.getIntent2Me(RuntimeEnvironment.getApplication(), peer, "0", "Bob", "", "chat", ""));
        screens.add(screen);
        return screen.setup().get();
    }

    @Test
    public void aTypedTextIsSentToThePeerAndStoredInItsDialog() throws Exception {
        UserInfoManager.getInstance().setCustomerId("201");
        AppPreferences.getInstance().setPhoneNumber("13800000201");

        NativeChatDetailActivity activity = open("202");
        ((EditText) activity.findViewById(R.id.et_msg)).setText("  are the apples fresh?  ");
        activity.findViewById(R.id.btn_sent_msg).performClick();

        MessageSenderTest.await(() -> {
            String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
            return dialogId != null && dialogId.matches("d\\d+");
        });
        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
        List<YmtMessage> stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10);
        assertEquals(1, stored.size());
        assertEquals("are the apples fresh?", stored.get(0).getContent());
        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).get(0).getStatus() == 1);
        List<YmtMessage> shown = activity.getMessageList();
        assertEquals("are the apples fresh?", shown.get(shown.size() - 1).getContent());

        // deleted from the long-press menu (its confirm posts message_delete) in the dialog the send made
        RxEvents.getInstance().post("message_delete", shown.get(shown.size() - 1));
        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).isEmpty());
        assertTrue(activity.getMessageList().isEmpty());
    }

    @Test
    public void theSettingsButtonOpensTheSettingsOfAPeerNamedByTheirMessages() throws Exception {
        // Bob (232) has written to 231; neither signed in at the server by SMS
        UserInfoManager.getInstance().setCustomerId("232");
        UserInfoManager.getInstance().setNickName("Bob Li");
        YmtMessage hello = new YmtMessage();
        hello.setCustomer_id(231);
        hello.setContent("hello");
        API.fetch(new NativeChatApi.SendMessageRequest(hello, "", ""), "");
        UserInfoManager.getInstance().setNickName("");
        UserInfoManager.getInstance().setCustomerId("231");
        AppPreferences.getInstance().setPhoneNumber("13800000231");
        NativeChatDetailActivity activity = open("232");

        MessageSenderTest.await(() -> {
            activity.findViewById(R.id.tv_setting).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreContactsChatSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Bob Li", settings.getStringExtra("nickname"));
    }

    @Test
    public void anEmojiPickedInThePanelGoesIntoTheInputAtTheCursor() {
        UserInfoManager.getInstance().setCustomerId("201");
        AppPreferences.getInstance().setPhoneNumber("13800000201");
        NativeChatDetailActivity activity = open("202");
        EditText input = activity.findViewById(R.id.et_msg);
        input.setText("hi");
        input.setSelection(2);

        activity.findViewById(R.id.iv_choose_emoji_message).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewPager pages = activity.findViewById(com.cyrotec.app.sdk.chat.emoji.R.id.vp_emoji);
        GridView firstPage = (GridView) pages.getChildAt(0);
        firstPage.performItemClick(null, 1, 1);
        assertEquals("hi[龇牙]", input.getText().toString());
    }

    @Test
    public void aPeersPictureShowsAsAPictureRowUnderTheirOrders() throws Exception {
        UserInfoManager.getInstance().setCustomerId("221");
        AppPreferences.getInstance().setPhoneNumber("13800000221");
        OrderRoutes.place("o-apples", 221, 222, "Apples 10kg");
        OrderRoutes.place("o-pears", 222, 221, "Pears 5kg");
        NativeChatDetailActivity activity = open("222");

        // Bob sends a picture; the page fetches it as the chat core does
        UserInfoManager.getInstance().setCustomerId("222");
        YmtMessage picture = new YmtMessage();
        picture.setCustomer_id(221);
        picture.setMsg_type(2);
        picture.setContent("[图片]");
        picture.setMeta("{\"img_url\":\"http://img.example/picture/im/p9.jpg\",\"img_width\":300,\"img_height\":200}");
        API.fetch(new NativeChatApi.SendMessageRequest(picture, "", ""), "");
        UserInfoManager.getInstance().setCustomerId("221");
        YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open");
        MessageSenderTest.await(() -> !activity.getMessageList().isEmpty());
        MessageSenderTest.await(() -> ((ViewPager) activity.findViewById(R.id.cof)).getAdapter() != null);

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.cof)).getAdapter().getCount());
        RecyclerView list = activity.findViewById(R.id.rv_chat_message);
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals(2002, list.getChildViewHolder(row).getItemViewType());
        ImageView image = row.findViewById(R.id.iv_msg_body_img);
        // between the smallest and the largest size a picture is shown as it is
        assertEquals(300, image.getLayoutParams().width);
        assertEquals(200, image.getLayoutParams().height);
    }
}
