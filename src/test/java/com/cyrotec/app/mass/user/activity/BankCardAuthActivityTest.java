/*
 * Runs the bank-card page under Robolectric against a BackendServer started fresh for each test.
 * The server's URL goes into API.BASE_URL_PROPERTY, so the page's requests and the test's own
 * API.fetch read-back reach the same server. The test enters a name and ID number, then submits
 * two card numbers through submit(). submit() clicks commit and polls the main looper until the
 * request settles. Each test runs between startServer and stopServer: the first starts the server,
 * and the second cancels the task the test built, stops the server and clears the property.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The bank-card check as the verification flow opens it with a task that has no name and ID
 * number: the page takes them, a card that fails the check keeps the page open with the server's
 * message, a valid one ends the check with RESULT_OK and marks the video scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class BankCardAuthActivityTest {
    /**
     * Assigned inside the test, not in setup, and cancelled in stopServer after each test.
     */
    private FaceAuthTask task;
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // Must be set before the activity is built, so its requests go to this server and not to
        // the configured default.
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Cancels the task before the server goes away, so nothing in the flow outlives the test.
        task.destroy(FaceAuthTask.CANCEL);
        server.stop();
        // Clearing the property keeps later tests in the same JVM from pointing at a stopped
        // server.
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    /**
     * The caller asserts on the page's state once this returns, so it returns only after the
     * request has finished or the deadline has passed.
     */
    private static void submit(Activity page, String card) throws InterruptedException {
        ((EditText) page.findViewById(R.id.edt_bank_card)).setText(card);
        page.findViewById(R.id.btn_commit).performClick();
        long end = System.currentTimeMillis() + 10000;
        // The loop runs only while commit stays disabled. It therefore ends at once if the click
        // did not disable the button. It also ends when the response re-enables the button, when a
        // success finishes the page, or after 10 s.
        while (page.findViewById(R.id.btn_commit).isEnabled() == false && !page.isFinishing() && System.currentTimeMillis() < end) {
            // Runs callbacks posted to the main thread, so the response handler reaches the views.
            // The sleep gives the background request time to progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void cardCheckEndsTheVerification() throws Exception {
        task = new FaceAuthTask(2, null, null, null);
        Activity page = Robolectric.buildActivity(BankCardAuthActivity.class, BankCardAuthActivity.getIntent2Me(task)).setup().get();
        ((EditText) page.findViewById(R.id.edt_bank_card_name)).setText("张三");
        ((EditText) page.findViewById(R.id.edt_bank_card_id)).setText("11010519491231002X");
        // The server refuses this first number. The page must stay open, show the server's message
        // as a toast and re-enable commit so a second try is possible.
        submit(page, "6222 0202 0000 0000 001");
        assertFalse(page.isFinishing());
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.btn_commit).isEnabled());

        // The retry goes through the same page, so this also shows that a refused card leaves the
        // page usable.
        submit(page, "4111 1111 1111 1111");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(page).getResultCode());
        // Reads the "video" scene back from the server. This shows the success reached the backend
        // and is not only a local result.
        UserInfoApi.PublicNumVerifyStatusResponse status = API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("video"), "");
        assertEquals(1, status.verify_info.status);
        assertEquals("张三", status.user_info.real_name);
    }
}
