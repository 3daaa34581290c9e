/*
 * Checks the received-comments page against the Backend test server and a local BackendServer. One
 * test seeds twelve evaluations and watches page.comments as the first page loads and as the
 * fourth filter tab is tapped. Another points the page at a server that refuses the request, then
 * at an address that cannot answer, and expects the loading dialog to be dismissed both times. A
 * third gives a customer id that is not a number. await steps the main looper and sleeps between
 * checks, then asserts the condition after at most ten seconds.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.api.EvaluationApi.EvaluateRequest;
import com.cyrotec.app.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The comments a seller received: the first page with the score, then the bad ones by their tab;
 * a first page that fails takes its progress dialog away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class UserReceivedCommentListActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The real sleep gives network work on other threads time to post its result before
            // the looper is stepped again.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pagesTheCommentsAndFiltersTheBadOnes() throws Exception {
        // login returns the seller's id, and the evaluations are sent after the second login.
        long seller = Backend.login("13000000021");
        Backend.login("13000000022");
        for (int i = 0; i < 12; i++) {
            // Items 0 to 9 score 100 and items 10 and 11 score 20, so the bad-comment filter
            // should return exactly two, starting with item 10.
            API.fetch(new EvaluateRequest(seller, "order", i, i < 10 ? 100 : 20, "评价" + i, 5, null, null, null), "");
        }

        UserReceivedCommentListActivity page = Robolectric.buildActivity(UserReceivedCommentListActivity.class,
                UserReceivedCommentListActivity.getIntent2Me(String.valueOf(seller))).setup().get();
        // The first page holds 10 of the 12 evaluations, and the options bar must have four tabs.
        await(() -> page.comments.size() == 10);
        assertEquals(4, ((android.view.ViewGroup) page.findViewById(com.cyrotec.app.mass.user.R.id.frg_user_comment_options)).getChildCount());

        ((android.view.ViewGroup) page.findViewById(com.cyrotec.app.mass.user.R.id.frg_user_comment_options)).getChildAt(3).performClick();
        await(() -> page.comments.size() == 2);
        assertEquals("评价10", page.comments.get(0).content);
        assertEquals(2, page.adapter.getItemCount());
    }

    @Test
    public void aFailedFirstPageTakesTheProgressDialogAway() throws Exception {
        BackendServer refusing = BackendServer.start(0);
        refusing.answer("evaluation/user_comment_list.json", request -> {
            throw new BackendServer.Refused(1, "busy");
        });
        try {
            // The same page is built against a server that answers with an error and against port
            // 1 on localhost. Either way the dialog must end up hidden.
            for (String server : new String[]{refusing.getBaseUrl(), "http://127.0.0.1:1/"}) {
                // The API base URL comes from this system property, so each page built after it
                // talks to that server.
                System.setProperty(API.BASE_URL_PROPERTY, server);
                Dialog before = ShadowDialog.getLatestDialog();
                Robolectric.buildActivity(UserReceivedCommentListActivity.class,
                        UserReceivedCommentListActivity.getIntent2Me("7")).setup();
                // A new dialog must have appeared, otherwise the wait below could pass on an older
                // dialog that was already closed.
                assertNotSame(before, ShadowDialog.getLatestDialog());
                await(() -> !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            refusing.stop();
        }
    }

    @Test
    public void aBadCustomerIdClosesThePage() {
        // A non-numeric customer id makes the page finish during setup.
        UserReceivedCommentListActivity page = Robolectric.buildActivity(UserReceivedCommentListActivity.class,
                UserReceivedCommentListActivity.getIntent2Me("x")).setup().get();
        assertTrue(page.isFinishing());
    }
}
