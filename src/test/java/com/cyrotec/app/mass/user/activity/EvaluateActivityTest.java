/*
 * Each test builds EvaluateActivity from an Intent under Robolectric, against the server that the
 * Backend rule provides. It then checks whether the page finished, or drives its views and reads
 * the result back with API.fetch and a UserReceivedCommentListActivity. Each Backend.login
 * switches the account that the following calls act as, so the last login before the page opens is
 * the one that rates. Submissions complete off the main thread, so every check after a click idles
 * the main looper before it asserts.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Rating an order: the stars, two of the tags the settings offer for them and the comment reach
 * the seller's comments, whose list offers the tags as filters; without stars nothing is sent. A
 * rating that names no customer closes, with or without the call's start time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class EvaluateActivityTest {
    /**
     * The rule supplies the server that the page and the API.fetch calls reach during each test.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The intent carries no customer_id and no dialStartTimeLong; only type, related_id and
     * show_type are set.
     */
    @Test
    public void aRatingThatNamesNoCustomerClosesAlsoWithoutADialTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("type", "order").putExtra("related_id", "9").putExtra("show_type", "0");
        // isFinishing is already true right after setup, so the page decides to close while it is
        // being created.
        assertTrue(Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void ratingReachesTheServer() throws Exception {
        // The seller logs in first only to get its id; the second login is the account that gives
        // the rating.
        long seller = Backend.login("13000000081");
        Backend.login("13000000082");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("customer_id", String.valueOf(seller)).putExtra("type", "order").putExtra("related_id", "9")
                .putExtra("show_type", "0").putExtra("dialStartTimeLong", String.valueOf(System.currentTimeMillis() / 1000));
        EvaluateActivity page = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        // With a customer named, the page stays open.
        assertFalse(page.isFinishing());

        // Confirming before any star is chosen: after 500 ms of idling, the seller's first page of
        // comments (offset 0, 20 rows) is still empty.
        page.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, ((EvaluationApi.UserCommentListResponse) API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), ""))
                .getComments().size());

        ((ViewGroup) page.findViewById(R.id.fsv)).getChildAt(2).performClick();
        // The tag row fills once a star is chosen; clicking child index 2 picks the third star,
        // which later reads back as show_star5 of 3.
        ViewGroup tags = page.findViewById(R.id.fl_tags);
        assertEquals("价格实惠", ((TextView) tags.getChildAt(0)).getText().toString());
        // Selects the first two tags; they later appear as the two counted filters on the seller's
        // list.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        ((EditText) page.findViewById(R.id.et_other_comment)).setText("还行");
        page.findViewById(R.id.btn_confirm).performClick();
        // Polls for up to 5 s, idling the looper 50 ms and sleeping 10 ms per round so the request
        // thread can answer.
        long end = System.currentTimeMillis() + 5000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(page.isFinishing());
        // This is fetched as the rater, who is still logged in, asking for the seller's comments.
        EvaluationApi.UserCommentListResponse comments = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        assertEquals("还行", comments.getComments().get(0).content);
        assertEquals(3, comments.getGeneral().show_star5);

        UserReceivedCommentListActivity list = Robolectric.buildActivity(UserReceivedCommentListActivity.class,
                UserReceivedCommentListActivity.getIntent2Me(String.valueOf(seller))).setup().get();
        // waitFor is CompanyAuthActivityTest's polling helper; the list loads asynchronously.
        CompanyAuthActivityTest.waitFor(() -> list.comments.size() == 1);
        ViewGroup filters = list.findViewById(R.id.frg_user_comment_options);
        // There are six filter children; the two tags sit at indexes 4 and 5, each with a count of
        // one. The first four are not checked here.
        assertEquals(6, filters.getChildCount());
        assertEquals("价格实惠 (1)", ((TextView) filters.getChildAt(4)).getText().toString());
        assertEquals("发货及时 (1)", ((TextView) filters.getChildAt(5)).getText().toString());
        // The list is emptied before the tag filter is clicked, so the single row that returns can
        // only come from the filtered reload.
        list.comments.clear();
        filters.getChildAt(5).performClick();
        CompanyAuthActivityTest.waitFor(() -> list.comments.size() == 1);
    }
}
