/*
 * Checks that the application Robolectric builds from the manifest registers itself as the plug-in
 * for its package, with a PluginActionRouter. It also checks that it answers
 * action_deletePublishVideo requests posted on RxEvents, through the Backend rule's server. A
 * profile holding one video is saved first. The same delete is posted twice: the first deletion
 * succeeds and the repeat fails, and each result arrives as a Boolean on
 * action_delete_publish_video_result.
 */
package com.cyrotec.app.mass.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Robolectric creates UserApp from the manifest, as the host does. */
@RunWith(RobolectricTestRunner.class)
public class UserAppTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void onCreateJoinsThePluginAndAnswersADeleteVideoRequestThroughTheServer() throws Exception {
        // The static UserApp.getApp() must return the very instance Robolectric created.
        UserApp app = (UserApp) RuntimeEnvironment.getApplication();
        assertSame(app, UserApp.getApp());
        PluginPackage plugin = PluginManager.getInstance().getPlugin(app.getPackageName());
        assertSame(app, plugin.getApplication());
        assertTrue(plugin.getActionRouter() instanceof PluginActionRouter);

        VideoPicUploadEntity video = new VideoPicUploadEntity();
        video.v_url = "http://127.0.0.1/intro.mp4";
        // Saves a profile holding the video, so the server has something to delete.
        API.fetch(new UserInfoApi.EditUserInfoRequest("", "Ann", "apples", 1, "hello", Collections.singletonList(video)), "");
        List<Boolean> results = new CopyOnWriteArrayList<>();
        // Subscribed before posting, so the first result cannot be missed; CopyOnWriteArrayList
        // tolerates additions from another thread.
        RxEvents.getInstance().asObservable(Boolean.class, "action_delete_publish_video_result").subscribe(results::add);
        Intent request = new Intent();
        request.putExtra("type", "user");
        request.putExtra("originalFileUrl", video.v_url);

        // The request names the type "user" and the video's URL as originalFileUrl.
        RxEvents.getInstance().post("action_deletePublishVideo", request);
        MessageSenderTest.await(() -> results.size() == 1);
        assertTrue(results.get(0));

        // the server no longer holds that video, so the same request now fails
        RxEvents.getInstance().post("action_deletePublishVideo", request);
        MessageSenderTest.await(() -> results.size() == 2);
        assertFalse(results.get(1));
    }
}
