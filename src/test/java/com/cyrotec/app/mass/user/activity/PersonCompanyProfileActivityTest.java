/*
 * Drives the company profile page under Robolectric against the server set up by the Backend rule.
 * fill builds a fresh page, types name, introduction and business scope, can feed in a location
 * result, presses finish and then steps the main looper until the page finishes or three seconds
 * pass. The tests read the saved profile back through API.fetch, so Backend.login and the stored
 * phone number must be set before fill runs. A page still open after fill is read as a save that
 * was never sent.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.apiEntity.LocationEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My company profile: with name, introduction, main products and a picked location it is saved;
 * without a location it is not sent; a business keeps its user type; without a phone number the page
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class PersonCompanyProfileActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static PersonCompanyProfileActivity fill(boolean withLocation) {
        PersonCompanyProfileActivity page = Robolectric.buildActivity(PersonCompanyProfileActivity.class).setup().get();
        // Runs 300 ms of queued main-looper work so the page's startup has run before the fields
        // are set.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ((EditText) page.findViewById(R.id.edt_profile_name)).setText("绿野果业");
        ((EditText) page.findViewById(R.id.edt_profile_introduce)).setText("产地直供");
        ((EditText) page.findViewById(R.id.et_business_scope)).setText("苹果 梨");
        if (withLocation) {
            LocationEntity location = new LocationEntity();
            location.location_id = 3301;
            // Hands the page the result a location picker would return. The request code 103 and
            // both extra keys must match what the page reads, or the label check below fails.
            page.onActivityResult(103, Activity.RESULT_OK, new Intent()
                    .putExtra("result_extra_location_fullname", "浙江 杭州").putExtra("result_extra_location", location));
            assertEquals("浙江 杭州", ((TextView) page.findViewById(R.id.tv_profile_location)).getText().toString());
        }
        page.findViewById(R.id.tv_edit_finish).performClick();
        // The save finishes asynchronously, so the looper is stepped in 50 ms slices. After 3 s
        // the page is returned still open, which the callers treat as not saved.
        long end = System.currentTimeMillis() + 3000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return page;
    }

    @Test
    public void profileWithALocationIsSaved() throws Exception {
        Backend.login("13000000071");
        AppPreferences.getInstance().setPhoneNumber("13000000071");
        // Without a location the page stays open and the server's user name stays empty, showing
        // no save request went out.
        assertFalse(fill(false).isFinishing());
        assertEquals("", ((UserInfoApi.GetUserIdentifyResponse) API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "")).user_name);

        // With a location the same inputs close the page, and the name and introduction are on the
        // server.
        assertTrue(fill(true).isFinishing());
        UserInfoApi.GetUserIdentifyResponse profile = API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "");
        assertEquals("绿野果业", profile.user_name);
        assertEquals("产地直供", profile.introduce);

        // Sets user type 3 on the server, then a newly loaded page must bring that type into
        // UserInfoManager before the wait ends.
        API.fetch(new UserInfoApi.SetUserNickNameRequest("绿野果业", 3), "");
        Robolectric.buildActivity(PersonCompanyProfileActivity.class).setup();
        CompanyAuthActivityTest.waitFor(() -> UserInfoManager.getInstance().getUserType() == 3);
    }

    @Test
    public void aBusinessSavingItsProfileKeepsItsUserType() throws Exception {
        Backend.login("13000000072");
        AppPreferences.getInstance().setPhoneNumber("13000000072");
        // Makes the account type 3 before the save, so the check below shows that saving the
        // profile leaves user_type unchanged.
        API.fetch(new UserInfoApi.SetUserIdentifyRequest("绿野", 3, "", "", 3301, null, "", "绿野果业"), "");

        assertTrue(fill(true).isFinishing());
        assertEquals(3, ((UserInfoApi.GetUserIdentifyResponse) API.fetch(new UserInfoApi.GetUserIdentifyRequest(), "")).user_type);
    }

    @Test
    public void withoutAPhoneNumberThePageCloses() {
        AppPreferences.getInstance().setPhoneNumber("");
        // An empty stored phone number makes the page finish during setup, without any login.
        assertTrue(Robolectric.buildActivity(PersonCompanyProfileActivity.class).setup().get().isFinishing());
    }
}
