/*
 * Runs the auto reply info and save requests through API.fetch against a BackendServer, and checks
 * the repository's conversions between editor rows and request and response beans. Each test
 * starts its own server and points the API base URL system property at it before any fetch, then
 * clears the property afterwards. The first test reads the starting state, saves four rows, reads
 * them back and turns the answer into review rows. The second test shows that an empty save is
 * refused and leaves the state unchanged.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.repository.AutoReplyRepository;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The auto reply's requests against the backend replacement: what a save writes, info reads
 * back, and the repository turns it into the read-only rows of a setting under review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class AutoReplyApiTest {
    private BackendServer server;
    /**
     * Used only for its two conversions, toSaveBeans and toItems.
     */
    private final AutoReplyRepository repository = new AutoReplyRepository();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // Must be set before the first API.fetch, so that every fetch in the test goes to this
        // server's URL.
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after stop, so later tests do not fetch from a server that is no longer running.
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    @Test
    public void infoReadsWhatTheSaveWrote() {
        // Before any save, the status reads 1 and the welcome message is empty.
        AutoReplyApi.AutoReplyInfoResponse before = API.fetch(new AutoReplyApi.AutoReplyInfoRequest(), "");
        assertEquals(1, before.result.getStatus().getStatus());
        assertEquals("", before.result.getWelcome().getWelcome_msg());

        AutoReplyItem welcome = new AutoReplyItem(1);
        welcome.setContent("您好，请问需要什么？");
        AutoReplyItem question = new AutoReplyItem(6);
        question.setQuestion("什么时候发货？");
        question.setAnswer("下单后两天内发货");
        // The type-2 and type-7 items are added with no content set. The info read afterwards
        // still carries the welcome text and the one question's answer.
        List<AutoReplyItem> rows = Arrays.asList(welcome, new AutoReplyItem(2), question, new AutoReplyItem(7));
        YmtResponse saved = API.fetch(new AutoReplyApi.AutoReplySaveRequest(repository.toSaveBeans(rows)), "");
        assertFalse(saved.isStatusError());

        AutoReplyApi.AutoReplyInfoResponse info = API.fetch(new AutoReplyApi.AutoReplyInfoRequest(), "");
        // After an accepted save the status reads 2. toItems renders that as a type-3 row first,
        // then the welcome as a type-4 row, then the questions grouped under the third row's
        // items.
        assertEquals(2, info.result.getStatus().getStatus());
        assertEquals("您好，请问需要什么？", info.result.getWelcome().getWelcome_msg());
        assertEquals("下单后两天内发货", info.result.getQuestion_answer().get(0).getAnswer());

        List<AutoReplyItem> review = repository.toItems(info.result);
        assertEquals(3, review.get(0).getItemType());
        assertEquals(4, review.get(1).getItemType());
        assertEquals("您好，请问需要什么？", review.get(1).getContent());
        assertEquals("什么时候发货？", review.get(2).getItems().get(0).getQuestion());
    }

    @Test
    public void aSaveWithNothingIsRefused() {
        // Saving an empty row list is the edge case. The server answers with an error status, and
        // info still shows status 1, so nothing was stored.
        YmtResponse saved = API.fetch(new AutoReplyApi.AutoReplySaveRequest(new ArrayList<>()), "");
        assertTrue(saved.isStatusError());
        AutoReplyApi.AutoReplyInfoResponse info = API.fetch(new AutoReplyApi.AutoReplyInfoRequest(), "");
        assertEquals(1, info.result.getStatus().getStatus());
    }
}
