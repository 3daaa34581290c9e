package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.plugin.common.view.CommonPopupView;

/**
 * The plug-in's confirmations: a popup with a title, a text and two buttons (CommonPopupView),
 * and a confirm dialog.
 */
public class PopupViewManager {
    private static final PopupViewManager instance = new PopupViewManager();

    public static PopupViewManager getInstance() {
        return instance;
    }

    /** Shows the popup; each button runs its listener. */
    public CommonPopupView showPopup_2(Activity activity, String title, String content, String okText, View.OnClickListener okListener,
                                       String cancelText, View.OnClickListener cancelListener, boolean cancelable) {
        return showPopup_3(activity, title, content, okText, okListener, cancelText, cancelListener, cancelable);
    }

    public CommonPopupView showPopup_3(Activity activity, String title, String content, String okText, View.OnClickListener okListener,
                                       String cancelText, View.OnClickListener cancelListener, boolean cancelable) {
        return CommonPopupView.Popup_3.show(activity, title, content, okText, okListener, cancelText, cancelListener, cancelable);
    }

    /** Shows a dialog with the title, the text (if any) and the two buttons, left as negative. */
    public AlertDialog showConfirmDialog(Context activity, String title, String content, boolean cancelable, String leftText,
                                         DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setNegativeButton(leftText, leftListener).setPositiveButton(rightText, rightListener);
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        return builder.show();
    }
}
