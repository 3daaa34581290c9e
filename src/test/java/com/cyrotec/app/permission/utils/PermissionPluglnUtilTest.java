/*
 * Requests the microphone permission through PermissionPluglnUtil's builder and records which
 * callback fires. One test grants the permission beforehand; the other builds a fresh
 * UserAuthActivity for each request, sets whether a rationale should be shown, and feeds the
 * request back to that activity with a result, so the three answers arrive in a fixed order.
 */
package com.cyrotec.app.permission.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Runtime permissions asked from the screen on top, and the three answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class PermissionPluglnUtilTest {
    /**
     * Collects callback names in order; JUnit makes a new instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    private PermissionPluglnUtil.PermissionCallback recorder() {
        return new PermissionPluglnUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }

            @Override
            public void onNeverAskAgain() {
                answers.add("never");
            }
        };
    }

    private void ask() {
        PermissionPluglnUtil.create().setRationale("没有录音权限，客户可听不到您的声音哦～")
                .setDeniedMessage("请在“权限”设置中开启录音权限")
                .setPermissions(new String[]{Manifest.permission.RECORD_AUDIO}).request(recorder());
    }

    @Test
    public void aGrantedPermissionAnswersAtOnce() {
        // The answer is read right after ask, with no screen built and no result delivered, so
        // onGranted must be called during the request itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ask();
        assertEquals("granted", answers.get(0));
    }

    /** Asks from a new screen on top, which gets the given answer. */
    private void askAndAnswer(boolean showRationale, int result) {
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        // Decides the refused outcome: with a rationale a refusal counts as denied, without one as
        // never ask again.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, showRationale);
        ask();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Hands the recorded request code and permissions back with the chosen result, as the
        // system would.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void theScreenOnTopAsksAndItsAnswerReachesTheCallback() {
        askAndAnswer(true, PackageManager.PERMISSION_DENIED);
        askAndAnswer(false, PackageManager.PERMISSION_DENIED);
        // The never-ask-again case shows the denied message as a toast.
        assertEquals("请在“权限”设置中开启录音权限", ShadowToast.getTextOfLatestToast());
        askAndAnswer(false, PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("denied", "never", "granted"), answers);
    }
}
