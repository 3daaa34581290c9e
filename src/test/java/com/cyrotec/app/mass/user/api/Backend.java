package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.server.BackendServer;
import com.cyrotec.app.server.MassUserRoutes;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend replacement for one test, with SMS login through the plug-in's own requests. The
 * screens a test leaves open are closed after it, as the user leaves them, so that their bus
 * handlers don't outlive the test.
 */
public class Backend extends ExternalResource implements Application.ActivityLifecycleCallbacks {
    private BackendServer server;
    /** The screens open now, and how far each has come: 1 created, 2 started, 3 resumed. */
    private final Map<Activity, Integer> open = new LinkedHashMap<>();

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void after() {
        // Unregistered first: the pause, stop and destroy calls below would otherwise fire
        // onActivityDestroyed and change open while forEach walks it.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(this);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Each screen is taken down from where it stands: resumed screens are paused, started ones
        // stopped, and every one destroyed. Screens go in the order they were created, because put
        // on an existing key keeps its place.
        open.forEach((screen, state) -> {
            if (state == 3) {
                instrumentation.callActivityOnPause(screen);
            }
            if (state >= 2) {
                instrumentation.callActivityOnStop(screen);
            }
            instrumentation.callActivityOnDestroy(screen);
        });
        server.stop();
        System.clearProperty(API.BASE_URL_PROPERTY);
    }

    /** Logs in by SMS code and answers the account's customer id. */
    public static long login(String phone) {
        // Each call signs in again, so the last phone logged in is the one later requests act as.
        SmsVerifyApi.GetSmsCaptchaResponse sent = API.fetch(new SmsVerifyApi.GetSmsCaptchaRequest(phone), "");
        assertFalse(sent.isStatusError());
        // The code is read from the server's record of sent codes, so this works only while the
        // server from before() is running.
        SmsVerifyApi.SmsVerifyResponse verified = API.fetch(new SmsVerifyApi.SmsVerifyRequest(MassUserRoutes.sentCode(phone),
                sent.captcha_session_id, "device", phone, 100), "");
        assertFalse(verified.isStatusError());
        return verified.customer_id;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        open.put(activity, 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        open.put(activity, 2);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        open.put(activity, 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        open.put(activity, 2);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        open.put(activity, 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        open.remove(activity);
    }
}
