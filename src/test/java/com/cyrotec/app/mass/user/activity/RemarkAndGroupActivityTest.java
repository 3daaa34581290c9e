/*
 * Checks that a remark written for a peer is sent to the server, returned as the activity result
 * and read back by a fresh instance of the page. The test signs up two users, writes as the second
 * and reopens the same page for the same peer. The local await helper is the only waiting the test
 * does beyond fixed looper idles.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.view.NumberLimitEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A contact's remark and description: saved to the server, handed back, and loaded when the page opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class RemarkAndGroupActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls for up to 10 seconds. Each pass idles the main looper 50 ms and sleeps 10 ms so
     * background threads can move on. The final assertTrue fails the test if the deadline passes
     * first.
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
    public void remarkIsSavedAndShownAgain() throws Exception {
        // The peer's id is kept. The second login is the user who writes the remark.
        long peer = Backend.login("13000000061");
        Backend.login("13000000062");
        RemarkAndGroupActivity page = Robolectric.buildActivity(RemarkAndGroupActivity.class,
                RemarkAndGroupActivity.getIntent2Me(String.valueOf(peer), "1")).setup().get();
        // Lets the page's startup work settle before typing, so later loading does not overwrite
        // the fields.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ((NumberLimitEditText) page.findViewById(R.id.et_alias)).setText("老李");
        ((NumberLimitEditText) page.findViewById(R.id.et_comments)).setText("卖梨的");
        page.getRightBtn().performClick();
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("老李", shadowOf(page).getResultIntent().getStringExtra("alias"));

        // A new instance must load both fields from the server. It waits on the description and
        // then checks the alias.
        RemarkAndGroupActivity again = Robolectric.buildActivity(RemarkAndGroupActivity.class,
                RemarkAndGroupActivity.getIntent2Me(String.valueOf(peer), "1")).setup().get();
        NumberLimitEditText description = again.findViewById(R.id.et_comments);
        await(() -> "卖梨的".equals(description.getText().toString()));
        assertEquals("老李", ((NumberLimitEditText) again.findViewById(R.id.et_alias)).getText().toString());
    }
}
