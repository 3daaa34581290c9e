/*
 * Stores a config JSON whose client_config holds the service number under
 * UniversalConfigManager.KEY_CONFIG, and grants both contacts permissions so the page can write
 * directly. The test taps allow and reads back the ContentProviderOperations that Robolectric's
 * content-resolver shadow recorded for the contacts authority.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

/** The guide that saves the market's service number to the phone's contacts, under the plug-in's name. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPermissionGuideActivityTest {

    @Test
    public void allowingWritesTheServiceNumberAndReturnsOk() {
        AppPreferences.getInstance().getSharedPreferences().edit()
                .putString(UniversalConfigManager.KEY_CONFIG, "{\"client_config\":{\"ymt_tel\":\"4008000100\"}}").commit();
        // With both permissions granted up front, the allow tap needs no permission dialog and can
        // go straight to the write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ContactsPermissionGuideActivity page = Robolectric.buildActivity(ContactsPermissionGuideActivity.class).setup().get();

        page.findViewById(R.id.tv_allow).performClick();
        // The write and finish are posted work, so the main looper is idled before checking.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<ContentProviderOperation> written = shadowOf(page.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
        // The name and number operations take the raw contact id from an earlier result.
        // resolveValueBackReferences needs a result array to fill it in, so one made-up raw
        // contact URI stands in as that result.
        ContentProviderResult[] rawContact = {new ContentProviderResult(Uri.parse("content://com.android.contacts/raw_contacts/1"))};
        // Operation 2 carries the phone number and operation 1 the display name, so the batch
        // order is part of what is checked.
        assertEquals("4008000100", written.get(2).resolveValueBackReferences(rawContact, 1)
                .getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertEquals("用户插件", written.get(1).resolveValueBackReferences(rawContact, 1)
                .getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
    }
}
