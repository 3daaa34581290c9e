/*
 * Sends ratings through UserEvaluateDialog to the test backend and reads the seller's comments
 * back with the same list request each time. A press with no star chosen must leave the list
 * empty; after four stars and a comment are chosen, a second press must close the dialog and add
 * exactly one comment carrying that text and star count.
 */
package com.cyrotec.app.mass.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.EvaluationApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Rating a trade partner: a chosen star and comment reach the seller's comments; no star sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class UserEvaluateDialogTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void ratingReachesTheSellersComments() throws Exception {
        long seller = Backend.login("13000000051");
        // A second account logs in after the seller, so the seller is not the last account logged
        // in when the dialog sends.
        Backend.login("13000000052");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UserEvaluateDialog dialog = new UserEvaluateDialog(screen);
        dialog.setRelatedInfo(seller, "order", 9);
        dialog.show();

        dialog.findViewById(R.id.btn_confirm_to_evaluate).performClick();
        // Gives the main thread half a second to run anything the first press posted before the
        // list is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        EvaluationApi.UserCommentListResponse none = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        assertEquals(0, none.getComments().size());

        ((RadioButton) dialog.findViewById(R.id.rb_evaluation_rating_4)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_other_advice)).setText("发货快");
        dialog.findViewById(R.id.btn_confirm_to_evaluate).performClick();
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds, running the main looper in 100 ms steps and sleeping
        // briefly between them, because the dialog is expected to close only once the send has
        // finished.
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertFalse(dialog.isShowing());
        EvaluationApi.UserCommentListResponse comments = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        assertEquals(1, comments.getComments().size());
        assertEquals("发货快", comments.getComments().get(0).content);
        assertEquals(4, comments.getGeneral().show_star5);
    }
}
