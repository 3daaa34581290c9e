/*
 * Shows the read-only chat page of a public account with the messages that account sent to the
 * user. The test sends two messages as account 402 through the server, switches to user 401, and
 * opens the page with peer_uid and peer_name extras. Because the page shows its loaded messages
 * only after a delay, the test advances the main looper and lays out the screen on each poll until
 * the last message appears. The controller is kept in screen so close() can tear it down.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The read-only chat of a public account, opened for the account that wrote to the user. */
@RunWith(RobolectricTestRunner.class)
public class NativeChatNoReplyDetailActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Set only when the test builds the page, so close() skips teardown when no page was opened.
     */
    private ActivityController<NativeChatNoReplyDetailActivity> screen;

    @Before
    public void clearStore() {
        MessageSenderTest.clear();
    }

    /** Closes the page as the user leaves it: its bus handlers go with it. */
    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        clearStore();
    }

    private static void texts(View view, List<String> into) {
        // Unlike the settings test's helper, empty texts are recorded too, and visibility is
        // checked only on TextViews. Hidden containers are still searched.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Each call measures and lays out again, so texts that appeared since the last call are
     * included.
     */
    private static List<String> shown(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        return texts;
    }

    @Test
    public void theAccountsMessagesAreShown() throws Exception {
        UserInfoManager.getInstance().setCustomerId("402");
        for (String text : new String[]{"Apple prices rose today", "Pears are in season"}) {
            YmtMessage message = new YmtMessage();
            message.setCustomer_id(401);
            message.setMsg_type(1);
            message.setContent(text);
            // Each send must come back without a status error, or the page would have nothing to
            // show.
            assertFalse(API.<NativeChatApi.SendMessageResponse>fetch(new NativeChatApi.SendMessageRequest(message, "chat", ""), "").isStatusError());
        }
        // The user is switched to 401 only after both sends, so the page loads as the receiver.
        UserInfoManager.getInstance().setCustomerId("401");
        AppPreferences.getInstance().setPhoneNumber("13800000401");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeChatNoReplyDetailActivity.class);
        intent.putExtra("peer_uid", "402");
        intent.putExtra("peer_name", "Market news");
        screen = Robolectric.buildActivity(NativeChatNoReplyDetailActivity.class, intent);
        NativeChatNoReplyDetailActivity activity = screen.setup().get();

        // This local screen hides the controller field of the same name for the rest of the
        // method; the field was already set above.
        View screen = activity.getWindow().getDecorView();
        // the page shows what it loaded 200 ms later: let the main looper's clock run
        MessageSenderTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shown(screen).contains("Pears are in season");
        });
        List<String> texts = shown(screen);
        assertTrue(texts.contains("Market news"));
        // The earlier message must come before the later one in the tree, so the page lists them
        // oldest first.
        assertTrue(texts.indexOf("Apple prices rose today") < texts.indexOf("Pears are in season"));
        // The page's own messages list must hold exactly the two sends and nothing more.
        assertEquals(2, activity.messages.size());
    }
}
