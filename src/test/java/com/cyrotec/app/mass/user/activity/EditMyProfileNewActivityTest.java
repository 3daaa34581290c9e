/*
 * Tests the profile editor through two save helpers. They fill the name and introduction, tap
 * finish and poll up to 3 s for the page to finish. A finishing page means the save was accepted
 * and the page closed; a page still open means nothing was sent. The tests read the saved profile
 * back through GetUserIdentifyRequest and, in one case, reopen the page. Another case runs the
 * identity chooser round trip first.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Editing my profile: a valid name and introduction are saved and shown when the page opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class EditMyProfileNewActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds a fresh editor for the signed-in user and saves through the helper below.
     */
    private static Activity save(String name, String introduce) throws InterruptedException {
        return save(Robolectric.buildActivity(EditMyProfileNewActivity.class).setup().get(), name, introduce);
    }

    private static Activity save(Activity page, String name, String introduce) throws InterruptedException {
        ((EditText) page.findViewById(R.id.edt_profile_name)).setText(name);
        ((EditText) page.findViewById(R.id.edt_profile_introduce)).setText(introduce);
        page.findViewById(R.id.tv_edit_finish).performClick();
        // A page that never finishes costs 3 s here, which the one-letter test spends on purpose
        // since no finish is expected.
        long end = System.currentTimeMillis() + 3000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Returns the page whether or not it finished, so callers can assert either outcome.
        return page;
    }

    @Test
    public void savedProfileIsShownAgain() throws Exception {
        Backend.login("13000000041");
        assertTrue(save("张三丰", "种苹果二十年").isFinishing());
        UserInfoApi.GetUserIdentifyResponse profile = API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "");
        assertEquals("张三丰", profile.user_name);
        assertEquals("种苹果二十年", profile.introduce);

        // A fresh instance shows the saved values, so they come from the server or stored state,
        // not from the first page.
        Activity again = Robolectric.buildActivity(EditMyProfileNewActivity.class).setup().get();
        assertEquals("张三丰", ((EditText) again.findViewById(R.id.edt_profile_name)).getText().toString());
        assertEquals("种苹果二十年", ((EditText) again.findViewById(R.id.edt_profile_introduce)).getText().toString());
    }

    @Test
    public void anIdentityChosenFromTheProfileReturnsToItAndTheProfileSaves() throws Exception {
        Backend.login("13000000043");
        EditMyProfileNewActivity page = Robolectric.buildActivity(EditMyProfileNewActivity.class).setup().get();
        page.findViewById(R.id.edt_profile_identify).performClick();
        // The identity field starts WriteUserInfoActivity for a result. Its intent is used to
        // build the chooser.
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        WriteUserInfoActivity chooser = Robolectric.buildActivity(WriteUserInfoActivity.class, asked).setup().get();
        ViewGroup types = chooser.findViewById(R.id.fl_write_user_info_user_type);
        // The third type entry is the one chosen, and its label is checked first so a change in
        // order fails here.
        assertEquals("采购商", ((TextView) types.getChildAt(2)).getText().toString());
        types.getChildAt(2).performClick();
        ((EditText) chooser.findViewById(R.id.et_write_user_info_user_nick_name)).setText("李四");
        // The chooser finishes synchronously on this tap, because isFinishing is asserted right
        // away.
        chooser.getRightBtn().performClick();
        assertTrue(chooser.isFinishing());

        // Hands the chooser's result back to the editor before saving, so the save runs with the
        // chosen identity in place.
        shadowOf(page).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // An empty introduction still lets the save go through.
        assertTrue(save(page, "李四光", "").isFinishing());
        assertEquals("李四光", ((UserInfoApi.GetUserIdentifyResponse) API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "")).user_name);
    }

    @Test
    public void aOneLetterNameIsNotSent() throws Exception {
        Backend.login("13000000042");
        assertFalse(save("张", "").isFinishing());
        // The name on the server is still empty, so the rejected save never reached it.
        assertEquals("", ((UserInfoApi.GetUserIdentifyResponse) API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "")).user_name);
    }
}
