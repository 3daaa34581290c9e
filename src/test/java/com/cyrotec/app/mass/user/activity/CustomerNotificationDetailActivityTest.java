/*
 * Builds the notification page from a router URL whose "datas" parameter holds the push JSON.
 * chatFrom() taps the chat button and returns the activity the app started, read from the
 * application's shadow. The test signs in as customer 301 with a phone number. One push names the
 * manager and one does not; both must open the native chat with the push's customer_id as the
 * peer.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.MyFocusListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.router.YmtRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A customer manager's push: its chat button sends the interest message and opens the chat, also
 * when the push names no manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerNotificationDetailActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theChatButtonShowsAndOpensTheChatWithTheManager() throws Exception {
        // Sets the signed-in customer and phone that the interest message is sent from.
        UserInfoManager.getInstance().setCustomerId("301");
        AppPreferences.getInstance().setPhoneNumber("13600000301");
        Intent opened = chatFrom("{\"customer_id\":302,\"scrm_message_id\":9,\"realname\":\"王经理\",\"content\":\"新到红富士\"}");
        assertEquals("com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity", opened.getComponent().getClassName());
        assertEquals("302", opened.getStringExtra("peer_uid"));
        assertEquals("王经理", opened.getStringExtra("peer_name"));

        // a push without the manager's name opens the chat as well, with no name
        opened = chatFrom("{\"customer_id\":303,\"scrm_message_id\":10,\"content\":\"新到红富士\"}");
        assertEquals("303", opened.getStringExtra("peer_uid"));
        // A push without realname must give an empty peer name, not null.
        assertEquals("", opened.getStringExtra("peer_name"));
    }

    private static Intent chatFrom(String push) throws Exception {
        // Uri.encode keeps the JSON's braces, quotes and non-ASCII text intact as one query value.
        Intent intent = YmtRouter.parseIntent("customer_notification_detail?receiveTime=2026-12-13&datas=" + Uri.encode(push));
        CustomerNotificationDetailActivity page = Robolectric.buildActivity(CustomerNotificationDetailActivity.class, intent).setup().get();

        View chat = page.findViewById(R.id.btn_chat);
        // isShown and a positive height check that the button is visible and actually laid out
        // with room, not just flagged VISIBLE.
        assertTrue(chat.isShown());
        assertTrue(chat.getHeight() > 0);
        chat.performClick();
        // The chat opens only after the interest message is sent, so the test polls. peek leaves
        // the intent in place, and the following get consumes it, so the next call sees only its
        // own start.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
