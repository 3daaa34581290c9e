/*
 * Opens the chat page for a peer through getIntent2Me, as the contacts list does, and drives it
 * end to end: sending, deleting through the bus, settings, emoji input, picture rows, quick
 * phrases, the call tool and video sending. The signed-in user lives in the UserInfoManager and
 * AppPreferences singletons. To send as the peer, a test switches the user, posts with API.fetch,
 * and then switches back before the page fetches, so identity depends on call order. The store is
 * cleared before each test and again after every opened page has been destroyed. The find and
 * viewWithText helpers search the laid-out view tree depth first.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The chat page (UserApp from the manifest starts the chat SDK) opened for a peer as the contacts list opens it. */
@RunWith(RobolectricTestRunner.class)
public class NativeChatDetailActivityTest {

    /**
     * JUnit applies this rule around each test. Backend.login and the API.fetch calls in these
     * tests go through it.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Every page that open() builds, including the second pages that some tests open, is kept here
     * so close() can tear it down.
     */
    private final List<ActivityController<NativeChatDetailActivity>> screens = new ArrayList<>();

    @Before
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /** Closes the pages as the user leaves them: their bus handlers go with them. */
    @After
    public void close() {
        // The pages are destroyed before the store is cleared, so no open page is still reacting
        // to the store while it is emptied.
        screens.forEach(screen -> screen.pause().stop().destroy());
        clearStore();
    }

    /**
     * Only the peer's id varies between tests. The other getIntent2Me arguments are the same for
     * every page opened here.
     */
    private NativeChatDetailActivity open(String peer) {
        ActivityController<NativeChatDetailActivity> screen = Robolectric.buildActivity(NativeChatDetailActivity.class,
                NativeChatDetailActivity.getIntent2Me(RuntimeEnvironment.getApplication(), peer, "0", "Bob", "", "chat", ""));
        screens.add(screen);
        return screen.setup().get();
    }

    /** Lays the page out on a phone's screen, as drawing it does. */
    private static void layout(Activity activity) {
        // Unlike the other screens' helpers, this one does not advance the looper, so callers idle
        // or wait on their own first.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The first view under root (itself included) that matches. */
    private static View find(View root, Predicate<View> match) {
        // The root is tested before its children, so a matching parent wins over its children.
        // Null is returned when nothing in the subtree matches.
        if (match.test(root)) {
            return root;
        }
        // The instanceof test in the loop condition means a leaf view has no children to visit and
        // simply falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View viewWithText(View root, String text) {
        // The whole text must equal the given string exactly, so a longer label that only contains
        // it does not match.
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** Taps the dialog's "确定", after typing the text into its input when one is given. */
    private static void confirm(String text) {
        // Only the most recently shown dialog is used, so this must run right after the tap that
        // opens the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Null is passed for dialogs that only ask for confirmation, such as the phrase delete,
        // which have no input to fill.
        if (text != null) {
            ((EditText) find(root, view -> view instanceof EditText)).setText(text);
        }
        // If the dialog has no 确定 button, viewWithText returns null and the click throws.
        viewWithText(root, "确定").performClick();
    }

    @Test
    public void aTypedTextIsSentToThePeerAndStoredInItsDialog() throws Exception {
        UserInfoManager.getInstance().setCustomerId("201");
        AppPreferences.getInstance().setPhoneNumber("13800000201");

        NativeChatDetailActivity activity = open("202");
        ((EditText) activity.findViewById(R.id.et_msg)).setText("  are the apples fresh?  ");
        activity.findViewById(R.id.btn_sent_msg).performClick();

        // The send creates the dialog, so the test waits until the store maps peer 202 to an id
        // made of "d" followed by digits.
        MessageSenderTest.await(() -> {
            String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
            return dialogId != null && dialogId.matches("d\\d+");
        });
        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
        // Reads up to 10 messages from offset 0. Exactly one is expected, so the send was not
        // stored twice.
        List<YmtMessage> stored = YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10);
        assertEquals(1, stored.size());
        assertEquals("are the apples fresh?", stored.get(0).getContent());
        // The stored row's status is updated asynchronously after the send, so the test waits
        // until it reads 1.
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
        // The nickname is set only while acting as 232 and is cleared before the page opens. The
        // "Bob Li" checked at the end can therefore come only from Bob's message.
        UserInfoManager.getInstance().setNickName("Bob Li");
        YmtMessage hello = new YmtMessage();
        hello.setCustomer_id(231);
        hello.setContent("hello");
        // The message goes straight to the server as 232. User 231's page picks it up when it
        // loads.
        API.fetch(new NativeChatApi.SendMessageRequest(hello, "", ""), "");
        UserInfoManager.getInstance().setNickName("");
        UserInfoManager.getInstance().setCustomerId("231");
        AppPreferences.getInstance().setPhoneNumber("13800000231");
        NativeChatDetailActivity activity = open("232");

        // The button is tapped again on each poll, so a tap made before the page has loaded the
        // peer does not fail the test. peek leaves the recorded start in place for
        // getNextStartedActivity to take.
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
        // The cursor is placed at offset 2, the end of "hi", so the emoji text is inserted after
        // it.
        input.setText("hi");
        input.setSelection(2);

        activity.findViewById(R.id.iv_choose_emoji_message).performClick();
        // The emoji panel shows after posted work, so the looper runs for 200 ms before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View screen = activity.getWindow().getDecorView();
        // The ViewPager creates its page views only during layout; without it getChildAt(0) would
        // be null.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewPager pages = activity.findViewById(com.cyrotec.app.sdk.chat.emoji.R.id.vp_emoji);
        GridView firstPage = (GridView) pages.getChildAt(0);
        // Taps the item at position 1 of the first grid page. The emoji's text goes in at the
        // cursor.
        firstPage.performItemClick(null, 1, 1);
        assertEquals("hi[龇牙]", input.getText().toString());
    }

    @Test
    public void aPeersPictureShowsAsAPictureRowUnderTheirOrders() throws Exception {
        UserInfoManager.getInstance().setCustomerId("221");
        AppPreferences.getInstance().setPhoneNumber("13800000221");
        // Two orders are placed between 221 and 222, one in each direction by the id order. The
        // order pager is expected to show both.
        OrderRoutes.place("o-apples", 221, 222, "Apples 10kg");
        OrderRoutes.place("o-pears", 222, 221, "Pears 5kg");
        NativeChatDetailActivity activity = open("222");

        // Bob sends a picture; the page fetches it as the chat core does
        UserInfoManager.getInstance().setCustomerId("222");
        YmtMessage picture = new YmtMessage();
        picture.setCustomer_id(221);
        picture.setMsg_type(2);
        picture.setContent("[图片]");
        // The meta gives the picture's size as 300 by 200. The row's image is expected at exactly
        // that size.
        picture.setMeta("{\"img_url\":\"http://img.example/picture/im/p9.jpg\",\"img_width\":300,\"img_height\":200}");
        API.fetch(new NativeChatApi.SendMessageRequest(picture, "", ""), "");
        UserInfoManager.getInstance().setCustomerId("221");
        YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open");
        MessageSenderTest.await(() -> !activity.getMessageList().isEmpty());
        // The order pager gets its adapter asynchronously, so the test waits for it before
        // counting pages.
        MessageSenderTest.await(() -> ((ViewPager) activity.findViewById(R.id.cof)).getAdapter() != null);

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.cof)).getAdapter().getCount());
        RecyclerView list = activity.findViewById(R.id.rv_chat_message);
        // The last child of the laid-out list is the newest row, the picture.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals(2002, list.getChildViewHolder(row).getItemViewType());
        ImageView image = row.findViewById(R.id.iv_msg_body_img);
        // between the smallest and the largest size a picture is shown as it is
        assertEquals(300, image.getLayoutParams().width);
        assertEquals(200, image.getLayoutParams().height);
    }

    @Test
    public void aPhraseIsAddedListedSentAndDeletedFromThePanelAsItShows() throws Exception {
        UserInfoManager.getInstance().setCustomerId("241");
        AppPreferences.getInstance().setPhoneNumber("13800000241");
        NativeChatDetailActivity activity = open("242");

        // the tool bar's 快捷语 shows the phrase panel in place of the "+" panel
        View tools = activity.findViewById(R.id.native_tool_bar);
        // The tool bar is laid out first, so that the 快捷语 label can be found and its parent
        // tapped.
        layout(activity);
        ((View) viewWithText(tools, "快捷语").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View panel = activity.findViewById(R.id.ll_quick_message);
        assertTrue(panel.isShown());
        // Showing the phrase panel hides rl_function, the "+" panel.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_function).getVisibility());

        // Adding opens an input dialog, and confirm types the phrase and taps 确定.
        activity.findViewById(R.id.rl_add_quick_message).performClick();
        confirm("明天发货");
        ListView phrases = activity.findViewById(R.id.lv_quick_message);
        MessageSenderTest.await(() -> phrases.getCount() == 1);
        // The ListView creates its row views only during layout; without it getChildAt(0) would be
        // null and its height would be 0.
        layout(activity);
        assertTrue(phrases.isShown());
        assertTrue(phrases.getHeight() > 0);
        View row = phrases.getChildAt(0);
        assertEquals("明天发货", ((TextView) row.findViewById(R.id.tv_quick_message)).getText().toString());
        assertTrue(row.isShown());

        // Tapping the phrase row sends it as a chat message, so the test waits until it is the
        // last message in the page's list.
        phrases.performItemClick(row, 0, 0);
        MessageSenderTest.await(() -> !activity.getMessageList().isEmpty()
                && "明天发货".equals(activity.getMessageList().get(activity.getMessageList().size() - 1).getContent()));

        ImageView delete = row.findViewById(R.id.iv_del);
        // The delete icon must have a drawable, so a visible target is tapped.
        assertNotNull(delete.getDrawable());
        delete.performClick();
        // Confirm with no text, since the delete dialog only asks to confirm.
        confirm(null);
        MessageSenderTest.await(() -> phrases.getCount() == 0);
        // The server is asked directly for the phrases, so an empty list shows the delete reached
        // the server and not only the list on screen.
        NativeChatUserApi.GetPhraseResponse listed = API.fetch(new NativeChatUserApi.GetPhraseRequest(242), "");
        assertTrue(listed.result.isEmpty());
    }

    /** Writes to me as the peer, and my app fetches it: the dialog is in my store. */
    private static void writeToMe(long peer, long me, String text) {
        // Sends as the peer, switches back to me, then fetches. Fetching before switching back
        // would fetch for the peer instead.
        UserInfoManager.getInstance().setCustomerId(String.valueOf(peer));
        YmtMessage message = new YmtMessage();
        message.setCustomer_id(me);
        message.setContent(text);
        API.fetch(new NativeChatApi.SendMessageRequest(message, "", ""), "");
        UserInfoManager.getInstance().setCustomerId(String.valueOf(me));
        // The test fails here if the sync fetch does not report success.
        assertTrue(YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync("open"));
    }

    @Test
    public void theCallToolShowsForAPeerWithAPhoneAndDialsTheMarketsNumberOnce() throws Exception {
        // Backend.login returns the account id for each phone number; bob is created first.
        long bob = Backend.login("13800000272");
        long me = Backend.login("13800000271");
        AppPreferences.getInstance().setPhoneNumber("13800000271");
        // commit() writes synchronously, so the configured ymt_tel is in place before any page
        // opens.
        AppPreferences.getInstance().getSharedPreferences().edit()
                .putString(UniversalConfigManager.KEY_CONFIG, "{\"client_config\":{\"ymt_tel\":\"4008000100\"}}").commit();
        API.fetch(new UserCenterApi.SetAliasRequest(bob, "Bob the grower", ""), "");
        // Bob has an alias and a phone through his login. Peer 273 never logged in, so it has
        // neither.
        writeToMe(bob, me, "call me");
        writeToMe(273, me, "no phone here");

        // the collect check's answer (the remark it stores) keeps the call tool for Bob, who has a phone
        NativeChatDetailActivity activity = open(String.valueOf(bob));
        // The page stores Bob's alias as the conversation's remark. Waiting on it means the check
        // that keeps the call tool has answered.
        MessageSenderTest.await(() -> "Bob the grower".equals(
                YmtChatDbManager.getInstance().getConversionDao().queryConversionByCustomerId(bob).getRemark()));
        layout(activity);
        View call = viewWithText(activity.findViewById(R.id.native_tool_bar), "打电话");
        assertNotNull(call);
        ((View) call.getParent()).performClick();
        // The dial intent carries the configured ymt_tel and not Bob's number. The second read
        // returning null shows exactly one activity was started.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000100", dial.getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a peer without a phone number gets no call tool
        NativeChatDetailActivity other = open("273");
        // Layout runs on each poll, because the tool bar drops the call tool only after the page's
        // check for 273 answers.
        MessageSenderTest.await(() -> {
            layout(other);
            return viewWithText(other.findViewById(R.id.native_tool_bar), "打电话") == null;
        });
    }

    /** The host's picker hands a picked video on as its content (the files of the app's cache by name). */
    public static class PickedVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every URI reports the type video/mp4, whatever file it names.
         */
        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        /**
         * Opens, read-only, the cache file named by the URI's last path segment. clip.mp4 resolves
         * to the file the video test writes.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The provider returns no cursor, and its insert, delete and update calls change nothing.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSentVideosRowShowsThePlaceholderWhileItsPictureComes() throws Exception {
        UserInfoManager.getInstance().setCustomerId("251");
        AppPreferences.getInstance().setPhoneNumber("13800000251");
        NativeChatDetailActivity activity = open("252");
        // The provider is registered under the authority "picked" before the result URI below is
        // handed to the page.
        Robolectric.setupContentProvider(PickedVideos.class, "picked");
        // Writes a short clip.mp4 into the app's cache for the provider to serve.
        try (FileOutputStream clip = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"))) {
            clip.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }

        // picked in the host's picker, uploaded with its first frame and sent
        activity.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/clip.mp4")));
        MessageSenderTest.await(() -> !activity.getMessageList().isEmpty() && activity.getMessageList().get(0).getStatus() == 1);
        YmtMessage video = activity.getMessageList().get(0);
        // The sent message has type 5, and its meta gains preview_url_uploaded once the first
        // frame's upload is done.
        assertEquals(5, video.getMsg_type());
        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(252, 0);
        MessageSenderTest.await(() -> YmtChatDbManager.getInstance().getMessageDao()
                .queryMessages(dialogId, 0, 1).get(0).getMeta().contains("preview_url_uploaded"));

        // the picker's copy has left the cache: reopened, the row loads the uploaded first frame
        for (File picked : new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures").listFiles()) {
            picked.delete();
        }
        NativeChatDetailActivity reopened = open("252");
        MessageSenderTest.await(() -> !reopened.getMessageList().isEmpty());
        layout(reopened);
        RecyclerView list = reopened.findViewById(R.id.rv_chat_message);
        // The last child of the reopened list is the video row. Its preview is expected to still
        // hold the default_chat_img placeholder.
        ImageView preview = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_msg_body_video_preview);
        assertNotNull(preview.getDrawable());
        assertEquals(R.drawable.default_chat_img, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }
}
