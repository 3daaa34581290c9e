package com.cyrotec.app.permission.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.cyrotec.app.application.BaseYMTApp;

/**
 * Asks for runtime permissions from the screen on top, and answers the callback: granted, denied,
 * or denied for good (then the denied message tells where to allow them). Built as
 * create().setRationale(..).setDeniedMessage(..).setPermissions(..).request(callback).
 */
public class PermissionPluglnUtil {
    private static final int REQUEST_CODE_BASE = 0x5000;
    private static final SparseArray<PermissionPluglnUtil> PENDING = new SparseArray<>();
    private static int nextRequest;

    private String[] permissions = new String[0];
    private String rationale;
    private String deniedMessage;
    private PermissionCallback callback;

    public static PermissionPluglnUtil create() {
        return new PermissionPluglnUtil();
    }

    /**
     * Returns a new builder on each call, not a shared instance.
     */
    public static PermissionPluglnUtil getInstance() {
        return create();
    }

    /** Why the permissions are needed. */
    public PermissionPluglnUtil setRationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * setTitle is the same as setRationale; setMessage, setDescription and setSettingTip are the
     * same as setDeniedMessage.
     */
    public PermissionPluglnUtil setTitle(String title) {
        return setRationale(title);
    }

    /** Where to allow them once they were denied for good. */
    public PermissionPluglnUtil setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public PermissionPluglnUtil setMessage(String message) {
        return setDeniedMessage(message);
    }

    public PermissionPluglnUtil setDescription(String description) {
        return setDeniedMessage(description);
    }

    public PermissionPluglnUtil setSettingTip(String settingTip) {
        return setDeniedMessage(settingTip);
    }

    public PermissionPluglnUtil setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Granted already: answers at once; else asks the screen on top (see onRequestPermissionsResult). */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        // An empty permission list counts as granted. Here and when no screen is on top, the
        // callback runs before request returns.
        if (YMTPermissionHelper.getInstance().hasPermissions(permissions)) {
            callback.onGranted();
            return;
        }
        Activity activity = BaseYMTApp.getApp().getCurrentActivity();
        // With no screen to ask from, the request is denied without asking.
        if (activity == null) {
            callback.onDenied();
            return;
        }
        // The rationale is shown once at most, and only for a permission the user denied before
        // without blocking it.
        for (String permission : permissions) {
            if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
                break;
            }
        }
        // Codes run from 0x5000 to 0x50FF; after 256 requests a code comes round again and
        // replaces any request still pending under it.
        int requestCode = REQUEST_CODE_BASE + (nextRequest++ % 0x100);
        PENDING.put(requestCode, this);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The screen hands on the answer to a request made here. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionPluglnUtil request = PENDING.get(requestCode);
        // Codes not made here belong to other requests of the screen and are left alone.
        if (request == null) {
            return;
        }
        // Removed before answering, so each request is answered once.
        PENDING.remove(requestCode);
        boolean granted = grantResults.length > 0;
        // no answer (the request was cancelled) counts as a plain denial
        boolean askAgain = grantResults.length == 0;
        for (int i = 0; i < grantResults.length; i++) {
            // A denied permission whose rationale may still be shown means the user can be asked
            // again; when none may, the denial is for good.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (granted) {
            request.callback.onGranted();
        } else if (askAgain) {
            request.callback.onDenied();
        } else {
            if (request.deniedMessage != null) {
                Toast.makeText(activity, request.deniedMessage, Toast.LENGTH_LONG).show();
            }
            request.callback.onNeverAskAgain();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        default void onDenied() {
        }

        /** Denied with "don't ask again". */
        default void onNeverAskAgain() {
        }
    }

    public interface OnPermissionListener extends PermissionCallback {
    }
}
