/*
 * Walks the business verification wizard. The steps are driven by events posted on RxEvents rather
 * than by taps on the cards: "start_auth" opens the licence step and "submit_auth_width_legal"
 * submits. Pictures bypass the upload screen. photo() writes a PNG and calls onActivityResult with
 * the file path and field name as extras. serverStatus() and API.fetch read the signed-in phone's
 * record back from the Backend server. The checks compare that server state and the card list
 * against each step.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.rxbus.RxEvents;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The enterprise verification wizard: the status card leads to the licence step, a submit without
 * an ID card or account permit sends nothing, and the licence with the legal person's ID card is
 * uploaded and submitted, after which the upload dialog closes and the card shows the server's new
 * state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class BusinessAuthActivityTest {
    private static final String PHONE = "13600004444";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Preferences are initialised first, as the other wizard tests do. The phone number is stored
     * so the pages see the same user the backend signed in.
     */
    @Before
    public void signIn() {
        UserAuthPrefrences.getInstance().init(RuntimeEnvironment.getApplication());
        Backend.login(PHONE);
        AppPreferences.getInstance().setPhoneNumber(PHONE);
    }

    /**
     * Lays the list out again on every call, so rows added since the last call exist as child
     * views before anyone looks them up.
     */
    private static RecyclerView cards(Activity page) {
        RecyclerView list = page.findViewById(R.id.ry_business_auth_content);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String statusText(Activity page) {
        RecyclerView list = cards(page);
        // Returns null while the list has no rows or the first row has no status view, so callers
        // can poll it without a null check.
        TextView status = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_business_auth_status);
        return status == null ? null : status.getText().toString();
    }

    /**
     * Each field gets its own file in the cache directory. A second picture for the same field
     * overwrites the first.
     */
    private static void photo(BusinessAuthActivity page, String field) throws Exception {
        File file = new File(page.getCacheDir(), field + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // REQUEST_CODE_UPLOAD_IMG with RESULT_OK is the result the wizard expects from the upload
        // screen. The extras carry the saved file and the field it belongs to.
        page.onActivityResult(BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG, Activity.RESULT_OK,
                new Intent().putExtra("UPLOADED_IMG_FILE", file.getAbsolutePath()).putExtra("UPLOADED_IMG_FIELD", field));
    }

    private static int serverStatus() {
        return ((UserInfoApi.GetBusinessAuthInfoResponse) API.fetch(new UserInfoApi.GetBusinessAuthInfoRequest(), "")).getAuth_status();
    }

    @Test
    public void licenceAndIdCardAreSubmitted() throws Exception {
        BusinessAuthActivity page = Robolectric.buildActivity(BusinessAuthActivity.class).setup().get();
        // The status card alone gives one item. Waiting for it makes sure the initial load has
        // finished before the events are posted.
        waitFor(() -> cards(page).getAdapter().getItemCount() == 1);

        RxEvents.getInstance().post("start_auth", "1");
        // Opening the licence step adds a second card, so the count goes from 1 to 2.
        waitFor(() -> cards(page).getAdapter().getItemCount() == 2);
        // The next-step row stays hidden until a licence picture is present, and photo() makes it
        // appear.
        assertEquals(View.GONE, cards(page).findViewById(R.id.ll_business_auth_step1_next).getVisibility());
        photo(page, "business_license");
        assertEquals(View.VISIBLE, cards(page).findViewById(R.id.ll_business_auth_step1_next).getVisibility());

        RxEvents.getInstance().post("submit_auth_width_legal", "1");
        // A server status of 1 here, against 2 after the full submit below, shows that a submit
        // without the ID card sent nothing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, serverStatus());

        photo(page, "legal_person_idcard");
        RxEvents.getInstance().post("submit_auth_width_legal", "1");
        // Polls until the status card shows the review text. This holds only after the upload and
        // the submit have both finished.
        waitFor(() -> "审核中".equals(statusText(page)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the submit the wizard drops back to the single status card.
        assertEquals(1, cards(page).getAdapter().getItemCount());
        UserInfoApi.GetBusinessAuthInfoResponse info = API.fetch(new UserInfoApi.GetBusinessAuthInfoRequest(), "");
        assertEquals(2, info.getAuth_status());
        // Two result entries, matching the two pictures sent.
        assertEquals(2, info.getAuth_result().size());
    }
}
