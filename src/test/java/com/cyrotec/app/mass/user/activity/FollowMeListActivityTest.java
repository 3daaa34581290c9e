/*
 * Two other accounts each follow me through AddContactsRequest. Logging in as me again makes the
 * page and the later fetch read my fans. The test waits on the page's customers list, taps
 * focusAllButton, and then checks both the page and the server's count of fans not followed back.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The people who follow me, filled from the server, and following them all back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class FollowMeListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls for up to 10 s, idling the main looper 50 ms and sleeping 10 ms per round. The final
     * assert fails the test if the condition is still false at the deadline.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsMyFansAndFollowsThemAllBack() throws Exception {
        long me = Backend.login("13100000001");
        Backend.login("13100000002");
        // Acting as the second account, this follows me; the same happens for the third account
        // below.
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        Backend.login("13100000003");
        API.fetch(new UserCenterApi.AddContactsRequest(me), "");
        Backend.login("13100000001");

        FollowMeListActivity page = Robolectric.buildActivity(FollowMeListActivity.class, FollowMeListActivity.getIntent2Me()).setup().get();
        await(() -> page.customers.size() == 2);
        assertEquals(2, page.adapter.getCount());
        // The button shows because some fans are not yet followed back.
        assertEquals(View.VISIBLE, page.focusAllButton.getVisibility());

        page.focusAllButton.performClick();
        // Both conditions are awaited: the button hides and loading ends, so the follow-back
        // requests have finished before the server is asked.
        await(() -> page.focusAllButton.getVisibility() == View.GONE && !page.loading);
        UserInfoApi.FollowMeListResponse fans = API.fetch(new UserInfoApi.FollowMeListRequest(0, 20), "");
        assertEquals(0, fans.not_followed_fans_num);
        // Following back removes no one from the list of fans.
        assertEquals(2, page.customers.size());
    }
}
