/*
 * Serves a generated clip from a local BackendServer and opens the recorded-video page through a
 * parsed ymtpage route. It checks the player's URI and state, then the gallery entry the page
 * writes. The server starts before and stops after each test, so the file URL is only valid during
 * the test. The save is checked through the application's ContentResolver, by polling MediaStore
 * until one video row appears. The row's MIME type and its bytes must then match the clip.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.MyFocusListActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.VideoView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;

/** The recorded-video page (route record_player_page): it plays the video and saves it to the gallery as a video. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port. The URL storeFile returns carries that port.
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playsTheVideoAndSavesItToTheGallery() throws Exception {
        // 50 000 bytes of a repeating i*7 pattern, so a byte-for-byte compare would catch a
        // truncated or altered copy.
        byte[] clip = new byte[50000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) (i * 7);
        }
        String url = server.storeFile("video/chat/clip.mp4", clip);
        // The bigPic query parameter is a URI-encoded JSON object with an empty img_url and the
        // served video_url.
        RecordVideoActivity page = Robolectric.buildActivity(RecordVideoActivity.class, YmtRouter.parseIntent(
                "ymtpage://com.cyrotec.app.mass/record_player_page?bigPic=" + Uri.encode("{\"img_url\":\"\",\"video_url\":\"" + url + "\"}")))
                .setup().get();
        // Runs the main-looper work queued during setup, so the player has its URI and has started
        // before the asserts.
        ShadowLooper.idleMainLooper();
        ShadowVideoView player = shadowOf((VideoView) page.findViewById(R.id.vv));
        assertEquals(url, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Tapping the progress circle saves the video. The save completes asynchronously, hence
        // the polling that follows.
        page.findViewById(R.id.circle_percent_progress).performClick();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE};
        // Each poll opens and closes its own cursor, and passes only when exactly one video row
        // exists.
        await(() -> {
            try (Cursor videos = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
                return videos != null && videos.getCount() == 1;
            }
        });
        try (Cursor videos = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            videos.moveToFirst();
            assertEquals("video/mp4", videos.getString(1));
            // The row's _ID is appended to the video content URI, and the stream read from it must
            // equal the clip.
            try (InputStream saved = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos.getLong(0)))) {
                assertArrayEquals(clip, saved.readAllBytes());
            }
        }
    }
}
