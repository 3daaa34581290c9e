/*
 * Opens the notification centre in two modes through the page_type extra, using the open helper.
 * Interaction data is set up on the server through Backend and the user helpers from
 * MyFocusListActivityTest. System notices are inserted straight into the chat database's
 * polling_msg table. The two tests share no state except the preferences and managers each one
 * sets before opening the page. Both tests wait with the shared await helper until the lists are
 * filled.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.MyFocusListActivityTest.await;
import static com.cyrotec.app.mass.user.activity.MyFocusListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification centre: interaction news from the server, system notices from the local store. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds the activity with the given page_type and runs it through setup, so it has been
     * created, started and resumed before the test looks at it.
     */
    private static PushNotificationListActivity open(String pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushNotificationListActivity.class).putExtra("page_type", pageType);
        return Robolectric.buildActivity(PushNotificationListActivity.class, intent).setup().get();
    }

    @Test
    public void interactionListsTwoFollowsFromTheServerAndFollowsOneBack() throws Exception {
        // Creates the signed-in user and then two others. An AddContactsRequest naming me follows
        // the creation of each one, and the page later lists exactly these two follows.
        long me = user("13500000001", "我");
        user("13500000002", "张三");
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        user("13500000003", "李四");
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        Backend.login("13500000001");
        // The page reads the current user from the server login, the customer id and the stored
        // phone, so all three are set to the same user before it opens.
        UserInfoManager.getInstance().setCustomerId(String.valueOf(me));
        AppPreferences.getInstance().setPhoneNumber("13500000001");

        PushNotificationListActivity page = open(PushNotificationListActivity.INTERACTION_TYPE);
        RecyclerView list = page.findViewById(R.id.rl_news_interact);
        // 李四 was added last and is shown at position 0, so the list puts the newest follow first.
        await(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals("李四", ((TextView) newest.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("关注了你", ((TextView) newest.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("张三", ((TextView) list.getChildAt(1).findViewById(R.id.tv_nick_name)).getText().toString());

        // Following back hides the button on that row. The server contact list then starts with
        // 李四's phone, 13500000003.
        newest.findViewById(R.id.tv_add_new_contact).performClick();
        await(() -> newest.findViewById(R.id.tv_add_new_contact).getVisibility() == View.GONE);
        UserCenterApi.DownloadYmtContactResponse mine = API.fetch(new UserCenterApi.DownloadYmtContactRequest(1, 20), "");
        assertEquals("13500000003", mine.ymt_contacts.get(0).mobile);
    }

    @Test
    public void systemListsTwoLocalNoticesAndOpensOneAsText() throws Exception {
        AppPreferences.getInstance().setPhoneNumber("13500000011");
        // Each row binds, in order, message_id, title, payload and time. The topic 'sys' and
        // action 10 are fixed in the SQL. The payload is JSON whose content field is the text
        // shown when the notice is opened.
        Object[][] notices = {{1L, "到货提醒", "{\"content\":\"您关注的苹果到货了\"}", 1000L}, {2L, "价格提醒", "{\"content\":\"梨降价了\"}", 2000L}};
        for (Object[] notice : notices) {
            YmtChatDbManager.getInstance().getDatabase().execSQL("INSERT INTO polling_msg (message_id, topic, title, action, payload, time) VALUES (?, 'sys', ?, 10, ?, ?)", notice);
        }

        PushNotificationListActivity page = open(PushNotificationListActivity.SYS_TYPE);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_msg)).getRefreshableView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Robolectric does not lay out ListView children by itself, so populateItems creates them
        // before getChildAt is called.
        shadowOf(list).populateItems();
        assertEquals("价格提醒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // Row 0 is 价格提醒 (time 2000) and row 1 is 到货提醒 (time 1000). Clicking row 1 must therefore
        // open the content of the older notice.
        list.getChildAt(1).performClick();
        Intent text = shadowOf(page).getNextStartedActivity();
        assertEquals(TextMessageActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("您关注的苹果到货了", text.getStringExtra("content"));
    }
}
