package com.cyrotec.app.plugin.common.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A picture upload as the profile screens send it (a file:// path and a bucket): the server
 * replacement keeps the file and answers its path and a URL that serves it; a missing file is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class PublishPictureUploadApiTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the base URL property then points API.fetch at
        // this server.
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared so later tests don't reach a stopped server.
        server.stop();
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    @Test
    public void uploadAnswersAUrlThatServesTheFile() throws Exception {
        byte[] picture = new byte[3000];
        for (int i = 0; i < picture.length; i++) {
            // A varying byte pattern rather than a constant one, so a shifted or truncated copy
            // fails the comparison.
            picture[i] = (byte) (i * 7);
        }
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), picture);

        PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = "file://" + file.getAbsolutePath();
        request.bucket = "avatar";
        PublishPictureUploadApi.PublishPictureUploadResponse response = API.fetch(request, "");

        assertEquals(0, response.getStatus());
        // The returned key begins with the bucket name under "picture/", and filekey carries the
        // same value.
        assertTrue(response.getPicture().startsWith("picture/avatar/"));
        assertEquals(response.getPicture(), response.filekey);
        try (InputStream in = new URL(response.portraitUrl).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        request.picFilePath = file.getAbsolutePath() + ".missing";
        assertTrue(((PublishPictureUploadApi.PublishPictureUploadResponse) API.fetch(request, "")).isStatusError());
    }
}
