package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.user.api.Backend;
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

/** The new user's call guide: pages of users to call, loaded as the list shows its end, until a short page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class GuideCallPhoneActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadsPagesOfUsersToCall() throws Exception {
        // Logs in 130000001 followed by 10 through 21, twelve users. The last login stays the
        // current user.
        for (int i = 10; i < 22; i++) {
            Backend.login("130000001" + i);
        }
        GuideCallPhoneActivity page = Robolectric.buildActivity(GuideCallPhoneActivity.class, GuideCallPhoneActivity.getIntent2me(null)).setup().get();
        // The first page holds 10.
        await(() -> page.users.size() == 10);
        // user 1 and eleven others: scrolled to its end, the list asks for the second page, which holds two
        page.listView.setSelection(9);
        await(() -> page.users.size() == 12);
        assertEquals(12, page.adapter.getCount());
        // loadedCount follows the rows loaded, 10 + 2 after the short second page.
        assertEquals(12, page.loadedCount);
    }
}
