/*
 * Before each test a local BackendServer is started and API is pointed at it through a system
 * property, which is cleared afterwards. The open and result helpers drive the OCR auth flow
 * synchronously: open requests auth parameters for an id number and a channel list, and result
 * reads the outcome for an auth number. The tests cover the report-then-result order, callbacks on
 * the main looper, and three error paths: a status error, an HTTP failure code, and no connection
 * at all.
 */
package com.cyrotec.app.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.sdk.ocr.api.OcrApi;
import com.cyrotec.app.server.BackendServer;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The client against the backend replacement, through the OCR check's own requests: what a
 * report writes, the result reads; answers come synchronously or on the main thread; a refusal
 * shows as a status error and a missing answer as failedResponse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class APITest {
    /**
     * The id number these tests expect the server to accept; the other one used below reads result
     * 2 after its report.
     */
    private static final String VALID_ID = "11010519491231002X";
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, so runs don't clash over a fixed one; the server gives
        // back the URL it bound.
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the address set here does not carry into later tests.
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    private static OcrApi.OcrAuthParamResponse open(String idNumber, String... channels) {
        // The varargs become a mutable list: open(id, "ALI", "UDUN") sends [ALI, UDUN], and
        // open(id) sends an empty list.
        return API.fetch(new OcrApi.OcrAuthParamRequest(1, 7, "1", "张三", idNumber, "",
                new ArrayList<>(Arrays.asList(channels))), "");
    }

    private static int result(String authNo) {
        OcrApi.OcrAuthResultResponse response = API.fetch(new OcrApi.OcrAuthResultRequest(authNo, "1"), "");
        // A null response or null data throws NullPointerException, which fails the test.
        return response.data.result;
    }

    @Test
    public void resultReadsWhatTheReportWrote() {
        OcrApi.OcrAuthParamResponse opened = open(VALID_ID, "ALI", "UDUN");
        assertFalse(opened.isStatusError());
        // Offered ALI and UDUN, the server answers with ALI.
        assertEquals("ALI", opened.data.getChannel_supplier());
        String authNo = opened.data.getAuth_no();
        // A fresh auth number reads result 3 before any report.
        assertEquals(3, result(authNo));

        OcrApi.OcrAuthInfoResponse reported = API.fetch(new OcrApi.OcrAuthInfoRequest(authNo, "{\"code\":1000}", "1"), "");
        assertFalse(reported.isStatusError());
        // After a report with code 1000, the same auth number reads 1.
        assertEquals(1, result(authNo));

        // The second id number, opened with no channels, reads 2 with an error message after the
        // same report.
        String rejected = open("110105194912310021").data.getAuth_no();
        API.fetch(new OcrApi.OcrAuthInfoRequest(rejected, "{\"code\":1000}", "1"), "");
        OcrApi.OcrAuthResultResponse response = API.fetch(new OcrApi.OcrAuthResultRequest(rejected, "1"), "");
        assertEquals(2, response.data.result);
        assertNotNull(response.data.err_msg);
    }

    @Test
    public void asyncAnswerComesOnTheMainThreadTyped() throws Exception {
        AtomicReference<OcrApi.OcrAuthParamResponse> answer = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // Channels are null here, and the server answers with UDUN (checked below); the path, with
        // its client_time query, is passed explicitly.
        API.fetch(new OcrApi.OcrAuthParamRequest(1, 7, "1", "张三", VALID_ID, "", null),
                "uc/identity/ocr/app_pre_auth.json?client_time=1", new APICallback<OcrApi.OcrAuthParamResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, OcrApi.OcrAuthParamResponse response) {
                        thread.set(Thread.currentThread());
                        answer.set(response);
                    }
                }, "");
        // The callback runs only when the main looper is idled, so the answer is awaited by
        // pumping it.
        awaitMain(answer);
        // Shows the callback ran on the main looper's thread, not on the thread that made the
        // request.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals("UDUN", answer.get().data.getChannel_supplier());
    }

    @Test
    public void refusalIsStatusErrorAndNoAnswerIsFailedResponse() throws Exception {
        // An unknown auth number is refused, but a response still arrives and is marked as a
        // status error.
        OcrApi.OcrAuthInfoResponse unknown = API.fetch(new OcrApi.OcrAuthInfoRequest("nobody", "{}", "1"), "");
        assertTrue(unknown.isStatusError());
        // A channel list holding only NONE is refused too.
        assertTrue(open(VALID_ID, "NONE").isStatusError());

        AtomicReference<IAPIResponse> refused = new AtomicReference<>();
        // A refusal reaches completedResponse, not failedResponse, as the untyped IAPIResponse.
        API.fetch(new OcrApi.OcrAuthResultRequest("nobody", "1"), new APICallback<OcrApi.OcrAuthResultResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                refused.set(response);
            }
        }, "");
        awaitMain(refused);
        assertTrue(refused.get().isStatusError());

        AtomicReference<Integer> failed = new AtomicReference<>();
        // A path the server does not serve gives HTTP 404 through failedResponse.
        API.fetch(new OcrApi.OcrAuthResultRequest("nobody", "1"), "uc/identity/ocr/no_such.json",
                new APICallback<OcrApi.OcrAuthResultResponse>() {
                    @Override
                    public void failedResponse(int statusCode, String message, Header[] headers) {
                        failed.set(statusCode);
                    }
                }, "");
        awaitMain(failed);
        assertEquals(404, (int) failed.get());

        // Nothing listens on port 1 of loopback, so the request gets no answer at all.
        System.setProperty(API.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        // With no answer, a synchronous fetch returns null.
        assertNull(API.fetch(new OcrApi.OcrAuthResultRequest("nobody", "1"), ""));
        // Reset so awaitMain waits for the new callback instead of seeing the earlier 404.
        failed.set(null);
        API.fetch(new OcrApi.OcrAuthResultRequest("nobody", "1"), new APICallback<OcrApi.OcrAuthResultResponse>() {
            @Override
            public void failedResponse(int statusCode, String message, Header[] headers) {
                failed.set(statusCode);
            }
        }, "");
        awaitMain(failed);
        // With no HTTP answer, failedResponse receives status code 0.
        assertEquals(0, (int) failed.get());
    }

    /**
     * Polls for up to 10000 ms, idling the main looper in each 10 ms round so posted callbacks
     * run; it fails with a message if the value is still null.
     */
    private static void awaitMain(AtomicReference<?> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, which is where the callbacks are
            // delivered.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no callback on the main thread", value.get());
    }
}
