/*
 * Covers the daily picks page in two cases, using its own await, which idles 50 ms of looper time
 * per round. With three phones signed up at the Backend, the page's list and adapter hold three
 * users. With no sign-in, the page raises phoneNumberInvalid but closes only when it is resumed
 * again.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The daily picks: other users of the market; without a phone number the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class DailyRecommendUserListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls for up to 10 s and asserts at the end, so a condition that never comes true fails the
     * test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheUsersIHaveNotAdded() throws Exception {
        Backend.login("13000000031");
        Backend.login("13000000032");
        Backend.login("13000000033");

        DailyRecommendUserListActivity page = Robolectric.buildActivity(DailyRecommendUserListActivity.class,
                DailyRecommendUserListActivity.getIntent2Me()).setup().get();
        // user 1 and the two others
        await(() -> page.userList.size() == 3);
        // The adapter count must match the loaded list, so the rows shown equal the users fetched.
        assertEquals(3, page.adapter.getItemCount());
    }

    @Test
    public void withoutAPhoneNumberThePageCloses() throws Exception {
        ActivityController<DailyRecommendUserListActivity> controller = Robolectric.buildActivity(DailyRecommendUserListActivity.class,
                DailyRecommendUserListActivity.getIntent2Me()).setup();
        DailyRecommendUserListActivity page = controller.get();
        // The flag is set after the failed load, but the page does not finish right then.
        await(() -> page.phoneNumberInvalid);
        assertFalse(page.isFinishing());
        // A pause followed by a resume is what finishes the page, so the missing number is acted
        // on in the resume path.
        controller.pause().resume();
        assertTrue(page.isFinishing());
    }
}
