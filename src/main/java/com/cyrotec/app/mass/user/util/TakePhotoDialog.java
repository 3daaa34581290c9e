/*
 * Shows a dialog offering cancel, take a photo or pick from the album, and starts the chosen
 * action through TakePhotoManager. The activity given to create is unwrapped when it is a
 * PluginActivity, and that activity is used both to show the dialog and to start the camera or
 * album. A click first drops fast repeats, then dismisses the dialog. For the camera or album
 * option it then asks for storage read and write permission, and only a grant starts the action.
 */
package com.cyrotec.app.mass.user.util;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.DialogPlus;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Description:拍照和打开相册
 */
public class TakePhotoDialog implements View.OnClickListener {
    /**
     * 当前外部依附的activity
     */
    private Activity activity;
    private final View contentView;
    private DialogPlus dialogPlus;

    public static TakePhotoDialog create(Activity activity) {
        return new TakePhotoDialog(activity);
    }

    private TakePhotoDialog(Activity act){
        // A PluginActivity is replaced by the activity its getActivity() returns, so the dialog
        // and TakePhotoManager get that activity instead of the wrapper.
        activity = act instanceof PluginActivity ? ((PluginActivity)act).getActivity():act;

        // Inflated once with no parent, so every show call reuses this same view, and this object
        // listens to all three options.
        contentView = UserApp.getApp().getLayouInflater().inflate(R.layout.dialog_take_picture, null);
        contentView.findViewById(R.id.tv_take_picture_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_take_picture_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_take_picture_select).setOnClickListener(this);
    }

    public TakePhotoDialog show(DialogPlus.Gravity gravity){
        // Each show replaces dialogPlus, so dismissDialog only acts on the most recently shown
        // dialog.
        dialogPlus = DialogHelper.showDialog(activity,contentView,gravity);
        // Returns this so calls can chain, e.g. create(activity).showAtBottom().
        return TakePhotoDialog.this;
    }

    public TakePhotoDialog showAtBottom() {
        return show(DialogPlus.Gravity.BOTTOM);
    }

    public void dismissDialog() {
        // The null check lets dismissDialog run safely before show has ever been called.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        }
    }

    public void takePhoto2() {
        TakePhotoManager.getInstance().takePhoto(activity);
    }

    public void openAlbum() {
        TakePhotoManager.getInstance().phoneAlbum(activity);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Fast repeated taps, keyed by this object's hashCode, return early but still call
        // onClickEventExit, keeping each enter paired with an exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/util/TakePhotoDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Runs for every accepted click, so the cancel option needs no case of its own below.
        dismissDialog();

        switch (v.getId()) {
            case R.id.tv_take_picture_photo://相机

                // Only onGranted acts; if permission is denied or set to never ask again, nothing
                // happens.
                PermissionPluglnUtil.getInstance().setSettingTip("请在“权限”设置中开启读写权限，您才可以打开相册。")
                        .setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"})
                        .request(new PermissionPluglnUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                takePhoto2();
                            }

                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onNeverAskAgain() {

                            }
                        });

                break;
            // The album path requests the same two storage permissions and also does nothing when
            // they are refused.
            case R.id.tv_take_picture_select://相册

                PermissionPluglnUtil.getInstance().setSettingTip("请在“权限”设置中开启读写权限，您才可以选择相册。")
                        .setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"})
                        .request(new PermissionPluglnUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                openAlbum();
                            }

                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onNeverAskAgain() {

                            }
                        });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
