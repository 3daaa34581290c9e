package com.cyrotec.app.plugin.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.cyrotec.app.plugin.common.view.DialogPlus;

/**
 * The one progress dialog of the plug-in's screens: shown over a screen with an optional text,
 * dismissed from wherever the work ends; and a view shown as a dialog.
 */
public class DialogHelper {
    /**
     * Shared by all screens. It keeps a reference to its screen's context until
     * dismissProgressDialog clears it.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, null);
    }

    /** Shows the progress dialog over the screen, replacing one still shown over another. */
    public static void showProgressDialog(Context context, String message) {
        // A null context or a finishing screen shows nothing, since a dialog cannot be shown over
        // a screen that is going away.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The dialog is reused only for the same context. For another screen the old one is
        // dismissed first and a new one is made.
        if (progressDialog == null || progressDialog.getContext() != context) {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(context);
            // Back cannot close it. Only dismissProgressDialog does.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its screen is already gone
                }
            }
            // The reference is cleared even when the dialog was not showing, so the next show
            // makes a fresh one.
            progressDialog = null;
        }
    }

    /** Shows the view in a dialog at the gravity's side of the screen. */
    public static DialogPlus showDialog(Activity activity, View contentView, DialogPlus.Gravity gravity) {
        DialogPlus dialog = new DialogPlus(activity, contentView, gravity);
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog shown by showProgressDialog. */
    public static void dismissDialog() {
        // This only touches the progress dialog. A DialogPlus from showDialog is dismissed through
        // the returned instance.
        dismissProgressDialog();
    }
}
