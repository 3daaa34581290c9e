/*
 * Builds a bottom-sheet dialog in code, with a title and up to three buttons. Camera and album
 * appear only when asked for; cancel is always there. Each button dismisses the dialog, then runs
 * its action. The picture itself comes back through the activity's onActivityResult.
 */
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.TakePhotoManager;

/**
 * Asks how to get a picture: take one with the camera or choose from the gallery (several when
 * multi-select is on); the screen gets the result (TakePhotoManager's request codes).
 */
public class ChooseTakePictureMethodDialogNewStyle extends Dialog {
    private final Activity activity;
    private boolean multiSelect;

    public ChooseTakePictureMethodDialogNewStyle(Activity activity, int theme, int maxCount, boolean multiSelect,
                                                 boolean showCamera, boolean showAlbum) {
        // This form builds its title text from maxCount.
        this(activity, theme, "最多选择" + maxCount + "张", multiSelect, showCamera, showAlbum);
    }

    public ChooseTakePictureMethodDialogNewStyle(Activity activity, int theme, String title, boolean multiSelect,
                                                 boolean showCamera, boolean showAlbum) {
        super(activity, theme);
        this.activity = activity;
        this.multiSelect = multiSelect;
        // Has to run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        root.addView(titleView);
        if (showCamera) {
            addButton(root, "拍照", () -> TakePhotoManager.getInstance().takePhoto(activity));
        }
        if (showAlbum) {
            addButton(root, "从相册选择", this::openAlbum);
        }
        // Cancel's action is empty, so its click only dismisses the dialog.
        addButton(root, "取消", () -> {
        });
        setContentView(root);
        // Set after the content, so the sheet spans the screen's width and sits at its bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Read at each album click, so a change after the dialog is built still takes effect.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    private void openAlbum() {
        if (multiSelect) {
            // EXTRA_ALLOW_MULTIPLE lets the gallery return several images. They reach the
            // activity's result under REQUEST_PICK_PHOTO.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), TakePhotoManager.REQUEST_PICK_PHOTO);
        } else {
            TakePhotoManager.getInstance().phoneAlbum(activity);
        }
    }

    private void addButton(LinearLayout root, String text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing first means the dialog is gone before the camera or gallery starts.
            dismiss();
            action.run();
        });
        root.addView(button);
    }
}
