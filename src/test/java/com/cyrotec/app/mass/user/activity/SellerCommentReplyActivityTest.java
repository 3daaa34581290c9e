/*
 * Drives the seller reply page through its confirm dialog three times against one comment. The
 * first reply is stored. The second is refused by the server. The third is sent to an unreachable
 * address while the main thread's uncaught-exception handler records anything thrown. The comment
 * is made by a buyer through EvaluateRequest and read back as the seller through
 * UserCommentListRequest. The reply helper opens a fresh page each time and returns it whether or
 * not it finished, so each caller asserts the outcome itself.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A seller's reply to a comment: confirmed, stored on the server, and refused a second time; with
 * the server out of reach the page stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class SellerCommentReplyActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Depth-first search of the view tree for a Button whose text equals the given text exactly.
     * The first match wins. If none matches it returns null, and the click that follows then
     * throws and fails the test.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the page for the comment, types the text, taps submit and then the dialog's 确定 button.
     * It then polls up to 3 seconds for the page to finish, so a page that stays open costs the
     * full 3 seconds.
     */
    private static Activity reply(long commentId, String text) throws InterruptedException {
        Activity page = Robolectric.buildActivity(SellerCommentReplyActivity.class, SellerCommentReplyActivity.getIntent2Me(commentId)).setup().get();
        // the keyboard comes up 400 ms after the page opens
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View submit = page.findViewById(R.id.btn_upload_seller_comment_reply);
        // Submit must stay disabled while the reply field is empty.
        assertFalse(submit.isEnabled());
        ((EditText) page.findViewById(R.id.edt_seller_reply)).setText(text);
        submit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        button(confirm.getWindow().getDecorView(), "确定").performClick();
        // Running out of time is not a failure here. The caller decides whether finishing was
        // expected.
        long end = System.currentTimeMillis() + 3000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void replyIsStoredOnceAndClosesThePage() throws Exception {
        long seller = Backend.login("13000000011");
        Backend.login("13000000012");
        // The buyer, the last user signed in, evaluates the seller. The seller then signs in again
        // to read the comment list.
        API.fetch(new EvaluateRequest(seller, "order", 9, 60, "一般", 5, null, null, null), "");
        Backend.login("13000000011");
        EvaluationApi.UserCommentListResponse list = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        // The new comment is the first in the list, and its id is used for all three replies.
        long commentId = list.getComments().get(0).id;

        Activity page = reply(commentId, "下次改进");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        list = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        assertEquals("下次改进", list.getComments().get(0).reply);

        // the server refuses a second reply: the page stays open
        assertFalse(reply(commentId, "再回复").isFinishing());
        // with the server out of reach the reply fails without closing or crashing the page (an
        // error that no subscriber handles reaches the main thread's uncaught-exception handler)
        System.setProperty(API.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        // An error that no subscriber handles could end up at this thread's handler. The handler
        // is swapped for one that records into crashes, then restored in finally even if the
        // assert fails.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            assertFalse(reply(commentId, "再回复").isFinishing());
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        // An empty list means the failed request raised nothing unhandled.
        assertEquals(new ArrayList<>(), crashes);
    }
}
