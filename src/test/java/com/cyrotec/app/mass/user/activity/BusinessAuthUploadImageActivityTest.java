/*
 * Opens the wizard's photo screen for the field "company_account" and hands it an album pick
 * through onActivityResult. The picture comes from CompanyAuthActivityTest.picture. The test waits
 * for the screen to finish, then checks the result intent and the path kept in UserAuthPrefrences.
 * The preferences are initialised first because the screen writes the path there.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.picture;
import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The wizard's photo screen: the picture the album hands back is kept for its field and returned
 * to the wizard with the field's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class BusinessAuthUploadImageActivityTest {
    @Test
    public void pickedPictureIsKeptForItsField() throws Exception {
        UserAuthPrefrences.getInstance().init(RuntimeEnvironment.getApplication());
        BusinessAuthUploadImageActivity page = Robolectric.buildActivity(BusinessAuthUploadImageActivity.class,
                BusinessAuthUploadImageActivity.getIntent2me("company_account")).setup().get();
        // REQUEST_PICK_PHOTO with the picture as the intent's data is what the album returns to
        // the screen.
        page.onActivityResult(TakePhotoManager.REQUEST_PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(picture(page)));
        // The screen may process the picture off the main thread, so the test polls until it
        // finishes.
        waitFor(page::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("company_account", result.getStringExtra("UPLOADED_IMG_FIELD"));
        String file = result.getStringExtra("UPLOADED_IMG_FILE");
        assertTrue(new File(file).exists());
        // The returned path equals the one stored for the same field. This ties the returned file
        // to the stored copy rather than to the album's URI.
        assertEquals(file, UserAuthPrefrences.getInstance().getBusinessAuthLocal("company_account"));
    }
}
