/*
 * Opens AuthHelpActivity with the intent from getIntnet2me(2, 1) and checks the sample list built
 * by its adapter. The list must have three rows, and the last row must be an ImageView drawn from
 * the authorization sample drawable. Clicking the close view must finish the screen.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The samples of an authentication type, listed from the screen's adapter, and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class AuthHelpActivityTest {

    @Test
    public void listsTheSamplesOfTheTypeAndCloses() {
        AuthHelpActivity screen = Robolectric.buildActivity(AuthHelpActivity.class, AuthHelpActivity.getIntnet2me(2, 1)).setup().get();
        ListView list = screen.findViewById(R.id.lv_auth_helper_list);

        assertEquals(3, list.getAdapter().getCount());
        // Position 2 is the last of the three rows; its drawable must come from the authorization
        // sample resource.
        ImageView row = (ImageView) list.getAdapter().getView(2, null, list);
        assertEquals(R.drawable.business_auth_sample_authorization, shadowOf(row.getDrawable()).getCreatedFromResId());

        // Clicking close must finish the activity.
        screen.findViewById(R.id.tv_auth_helper_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
