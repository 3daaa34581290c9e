/*
 * Seeds the "user_info" preferences with an account_list of two entries and opens the account
 * chooser. The first entry has the customer id that Backend.login issued for the phone; the second
 * has an id the server never issued. Tapping the second row must leave the page open and no
 * customer signed in. Tapping the first row must finish with RESULT_OK and make that id the
 * signed-in customer. The Backend rule provides the server for the test.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Choosing the main account among the phone's accounts: one the server does not know for this
 * phone is refused and the list stays; the phone's own account becomes the signed-in customer and
 * the screen returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class BindAccountActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void phonesOwnAccountBecomesTheMainOne() throws Exception {
        // login returns the customer id the backend issued for this phone. The first list entry
        // must carry it for the server to accept the choice.
        long cid = Backend.login("13700003333");
        // commit() writes synchronously, so the list is on disk before the activity reads it in
        // setup().
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("account_list", "[{\"customer_id\":" + cid + ",\"title_name\":\"张三\",\"sub_name\":\"13700003333\",\"type\":0},"
                        + "{\"customer_id\":424242,\"title_name\":\"李四\",\"type\":1}]").commit();
        Activity page = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_account);
        // A RecyclerView creates its child rows only after measure and layout. Without these two
        // calls getChildCount() would be 0. The 480x800 box leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("主账号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account_type)).getText().toString());
        assertEquals("子账号", ((TextView) list.getChildAt(1).findViewById(R.id.tv_account_type)).getText().toString());

        list.getChildAt(1).performClick();
        // No finish is expected here, so there is nothing to wait for. The test idles, sleeps so
        // the background request can answer, then idles again, so that a late success would show
        // before the asserts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(page.isFinishing());
        // Still 0 means the refused choice signed no one in.
        assertEquals(0, UserInfoManager.getInstance().getCustomerId());

        list.getChildAt(0).performClick();
        // waitFor is the polling helper in CompanyAuthActivityTest. It fails the test if the page
        // has not finished within 10 s.
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(cid, UserInfoManager.getInstance().getCustomerId());
    }
}
