/*
 * Runs the nickname step against a local backend server. Each test starts one, points the API's
 * base URL at it through a system property, and clears both afterwards. The test types a padded
 * name and presses save. It then pumps the main looper until the page finishes, and checks the
 * result sent back, the profile on the server, the button and the locally kept nickname.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The new user's nickname step after an SMS login: the name is saved as their nickname and the login page gets RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class UserInfomationSettingActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The base URL is read back from the started server, so requests go to whichever port it
        // got.
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps later tests from sending requests to this stopped server.
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    @Test
    public void nicknameIsSavedAndAnswered() throws Exception {
        UserInfomationSettingActivity page = Robolectric.buildActivity(UserInfomationSettingActivity.class,
                UserInfomationSettingActivity.getIntent2Me("sms_verify")).setup().get();
        // Views are found by position under the content root: the first child is the name field
        // and the second the save button, so reordering the layout breaks these casts.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText(" 老王 ");
        Button save = (Button) content.getChildAt(1);
        save.performClick();
        // The save answers asynchronously, so the loop idles the main looper every 10 ms until the
        // page finishes or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The spaces around the typed name are trimmed before it is returned and stored.
        assertEquals("老王", Shadows.shadowOf(page).getResultIntent().getStringExtra("nick_name"));
        assertEquals("老王", ((UserInfoApi.GetUserIdentifyResponse) API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "")).user_name);
        // The button stays disabled after a save.
        assertFalse(save.isEnabled());
        assertEquals("老王", UserInfoManager.getInstance().getNickName());
    }
}
