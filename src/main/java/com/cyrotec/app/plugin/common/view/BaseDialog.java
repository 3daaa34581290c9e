package com.cyrotec.app.plugin.common.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the plug-in's dialogs: a dialog in the given theme that the user can cancel by touching
 * outside it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A touch outside cancels the dialog, so any cancel listener runs as well.
        setCanceledOnTouchOutside(true);
    }
}
