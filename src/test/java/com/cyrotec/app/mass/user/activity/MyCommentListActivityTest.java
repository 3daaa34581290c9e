/*
 * The buyer posts a comment on the seller with EvaluateRequest; the seller then logs in again and
 * opens MyCommentListActivity. The test waits for the page's adapter and builds a row through
 * getView. It taps the row's last child to appeal, then checks the comment's status both in the
 * page's list and on the server, and rebuilds the row to see its new label.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.EvaluationApi.EvaluateRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** My comments as seller: the list loads the comments on my sales, and an appeal is posted and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class MyCommentListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Unlike the other tests' helpers, this one idles the main looper with no time limit on each
     * round, then sleeps 10 ms, for up to 10 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sellerAppealsAComment() throws Exception {
        long seller = Backend.login("13000000001");
        Backend.login("13000000002");
        // Sent as the buyer, who is the current login; its text is what the seller's list must
        // show.
        API.fetch(new EvaluateRequest(seller, "order", 9, 40, "太慢", 5, null, null, null), "");
        // Logging in as the seller again makes the page load the comments on the seller's own
        // sales.
        Backend.login("13000000001");

        MyCommentListActivity page = Robolectric.buildActivity(MyCommentListActivity.class, MyCommentListActivity.getIntent2Me(1)).setup().get();
        // The adapter exists only once the list has loaded, so it serves as the signal that
        // loading is done.
        await(() -> page.commentListAdapter != null);
        assertEquals(1, page.commentList.size());
        assertEquals("太慢", page.commentList.get(0).comment_detail.content);

        // A null convertView makes getView build a fresh row; the appeal control is always that
        // row's last child.
        LinearLayout row = (LinearLayout) page.commentListAdapter.getView(0, null, null);
        View appeal = row.getChildAt(row.getChildCount() - 1);
        assertEquals("申诉", ((TextView) appeal).getText().toString());
        appeal.performClick();
        // The appeal is done once the adapter's appealDialog is set.
        await(() -> page.commentListAdapter.appealDialog != null);
        // The appeal sets status 2 in the page's own list and in the server's seller comment list
        // alike.
        assertEquals(2, page.commentList.get(0).comment_detail.status);
        assertEquals(2, ((EvaluationApi.SellerCommentListResponse) API.fetch(new EvaluationApi.SellerCommentListRequest(1, 0, 20), ""))
                .comments.get(0).comment_detail.status);
        // The row is rebuilt from the updated entry, so its last child now shows the appealed
        // label.
        row = (LinearLayout) page.commentListAdapter.getView(0, null, null);
        assertEquals("已申诉", ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString());
    }
}
