/*
 * Starts a BackendServer before each test and points API at it through a system property, then
 * hands UpLoadImageVideoView a gallery result for a small PNG written to a temp file. The upload
 * callback is watched while the main looper is idled, the stored path is checked by downloading
 * the file back from the server, and a click on the first item removes it. stopServer clears the
 * property again so later tests do not use a stopped server's address.
 */
package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the profile screens: a picture from the gallery is shown and uploaded, the
 * server's answer becomes the item's URL, and the screen hears when no upload is left; tapping
 * the item removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class UpLoadImageVideoViewTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0, so the address actually used is read back through getBaseUrl.
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    @Test
    public void pickedPictureIsUploadedAndKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpLoadImageVideoView view = new UpLoadImageVideoView(activity);
        view.initView(activity, UpLoadImageVideoView.getBundle2Me(activity, 15, true, true, true));
        List<Boolean> finished = new ArrayList<>();
        // Records each callback's uploadFinished flag: false as the picked picture starts
        // uploading, true once none is left.
        view.setUploadFileCallback((uploadFinished, entities) -> finished.add(uploadFinished));

        File picture = File.createTempFile("picked", ".png");
        // An 8×8 red bitmap saved as PNG gives the view a real image file to read and send.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent carries the file's URI the way a gallery pick returns it.
        view.onActivityResult(TakePhotoManager.REQUEST_PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The first callback comes at once, before any upload finishes.
        assertEquals(List.of(false), finished);
        // Up to 500 rounds of about 10 ms each (roughly 5 s): the upload's result is expected on
        // the main looper, which Robolectric runs only when idled.
        for (int i = 0; i < 500 && finished.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(List.of(false, true), finished);

        VideoPicUploadEntity uploaded = view.getUpLoadEntities().get(0);
        assertTrue(uploaded.pre_url.startsWith("picture/misc/"));
        // The server serves an upload under files/ plus the returned path, so comparing with the
        // local file shows the picture's own bytes arrived.
        try (InputStream in = new URL(server.getBaseUrl() + "files/" + uploaded.pre_url).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(new File(uploaded.pic_local_path).toPath()), in.readAllBytes());
        }

        assertFalse(view.getIsDeletePic());
        // Child 1 of the view holds the rows; the first child of the first row is the uploaded
        // item.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) view.getChildAt(1)).getChildAt(0);
        firstRow.getChildAt(0).performClick();
        assertTrue(view.getUpLoadEntities().isEmpty());
        assertTrue(view.getIsDeletePic());
    }
}
