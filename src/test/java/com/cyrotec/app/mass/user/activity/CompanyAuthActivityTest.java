/*
 * Drives the company verification form through its steps. The test signs in, picks the company
 * type, checks the 50-character cap on the full name and tries a submit without the licence. It
 * then obtains the licence through CompanyAuthUploadImageActivity, submits, and opens a fresh
 * screen to see the stored values. Robolectric starts no activity on its own, so the upload screen
 * is built from the recorded intent and its result is handed back with receiveResult. The file
 * also holds waitFor and picture, which other tests in this package import statically.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Enterprise verification through its screens: the form cuts a full name to 50 characters, takes
 * the company type from the picker and the licence from the photo screen, sends nothing while the
 * licence is missing, and once submitted the server keeps it, so the screen opened again shows it
 * under review with the stored names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class CompanyAuthActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /** What UserApp.onCreate does for these screens. */
    @Before
    public void initPreferences() {
        UserAuthPrefrences.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls for up to 10 s. Each round idles 10 ms of main-looper time and sleeps 10 ms so
     * background requests advance. The final assert turns a timeout into a failure instead of
     * letting the test carry on.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A picture as the album hands it back. */
    static Uri picture(Activity activity) throws Exception {
        // Every call writes the same file name, so a later call replaces the earlier picture. The
        // 40x30 bitmap only needs to be a valid PNG.
        File file = new File(activity.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI, as an album pick delivers in the result intent's data.
        return Uri.fromFile(file);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedVerificationIsShownUnderReview() throws Exception {
        Backend.login("13800001111");
        Activity page = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        // The manager phone shows the signed-in number only after the screen's first load has
        // returned, so later steps start from loaded data.
        waitFor(() -> text(page, R.id.tv_manager_phone).equals("13800001111"));
        View status = page.findViewById(R.id.cs_company_status);

        // the company type comes from the picker
        page.findViewById(R.id.tv_choose_company_type).performClick();
        ViewGroup scopes = page.findViewById(R.id.ll_business_scope);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bs_business_scope).getVisibility());
        // The second entry of the picker is chosen, and its label must end up in the type field.
        scopes.getChildAt(1).performClick();
        assertEquals("农产品批发", text(page, R.id.tv_choose_company_type));
        EditText fullName = page.findViewById(R.id.et_company_full_name);
        // new char[51] holds 51 '\0' characters, and replace turns each into the same letter.
        // Setting 51 characters and reading back 50 shows the field caps its input.
        fullName.setText(new String(new char[51]).replace('\0', '农'));
        assertEquals(50, fullName.length());
        fullName.setText("示例农产品批发有限公司");
        ((EditText) page.findViewById(R.id.et_company_simple_name)).setText("示例批发");

        // without the licence nothing is sent
        page.findViewById(R.id.tv_edit_finish).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A null verify_info for the "new_business" scene means the server received no submission.
        assertNull(((UserInfoApi.PublicNumVerifyStatusResponse) API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("new_business"), "")).verify_info);

        // the licence: the photo screen stores the album's picture and hands it back
        page.findViewById(R.id.iv_business_license).performClick();
        // The licence tap starts the upload screen for a result. Its "field" extra names the slot
        // the picture fills.
        Intent toUpload = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("business_license", toUpload.getStringExtra("field"));
        CompanyAuthUploadImageActivity upload = Robolectric.buildActivity(CompanyAuthUploadImageActivity.class, toUpload).setup().get();
        upload.onActivityResult(TakePhotoManager.REQUEST_PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(picture(upload)));
        waitFor(upload::isFinishing);
        // Delivers the upload screen's code and intent to the form's onActivityResult, as the
        // system would.
        shadowOf(page).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // businessLicensePath is read directly from the activity. A non-empty value means the form
        // has taken the returned file.
        waitFor(() -> !((CompanyAuthActivity) page).businessLicensePath.isEmpty());

        page.findViewById(R.id.tv_edit_finish).performClick();
        // The status block appears only after the submit has answered. The uploaded-state row
        // inside it is checked next.
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_business_auth_status_uped).getVisibility());

        // A new instance has no state from the first one, so the names, type and status it shows
        // must come from the server.
        Activity again = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        waitFor(() -> text(again, R.id.et_company_full_name).equals("示例农产品批发有限公司"));
        assertEquals("示例批发", text(again, R.id.et_company_simple_name));
        assertEquals("农产品批发", text(again, R.id.tv_choose_company_type));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_business_auth_status_uped).getVisibility());
    }
}
