/*
 * Sends the user's location in chat. execute2 asks for fine location permission; on grant it hides
 * the panel, records two stat events, shows a progress dialog on the provider's container activity
 * and opens a map picker for result under REQUEST_CODE_LOCATION. onActivityResult closes that
 * dialog, then turns a successful pick into a location message via sendLocationMsg. The two
 * methods are linked only by the request code, so changing it in one place breaks the other.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class LocationAction extends BaseAction {
    /**
     * onActivityResult reacts only to this code, so the picker result is matched through it.
     */
    private static final int REQUEST_CODE_LOCATION = 110;

    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";
    private static final String ADDRESS_KEY = "address";
    private static final String DETAIL_KEY = "detail";

    public LocationAction(String text) {
        super(text);
    }

    @Override
    public void execute2() {
        PermissionPluglnUtil.create()
                .setRationale("授权青禾App位置权限，助您获得当地商机。")
                .setDeniedMessage("请在“权限”设置中开启定位权限，助您获得当地商机。")
                .setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .request(new PermissionPluglnUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        hidePanel();
                        StatServiceUtil.trackEvent("native_chat_location", "", "", "", "");
                        StatServiceUtil.trackEvent("native_chat_page", "click", "send_location", "", "");
                        IActionProvider provider = getProvider();
                        if (provider != null) {
                            Activity activity = provider.getContainer();
                            // A failure to show the dialog is only logged, and the picker still
                            // opens.
                            try {
                                DialogHelper.showProgressDialog(activity);
                            } catch (Exception e) {
                                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/action/LocationAction$1");
                            }
                        }
                        // Runs even when the provider is null; in that case no dialog was shown,
                        // and dismissing on return is harmless.
                        PluginWorkHelper.jumpForResult("select_map_location", REQUEST_CODE_LOCATION);
                    }

                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onNeverAskAgain() {

                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Dismissed before the result is checked, so a cancelled pick or empty data still
            // closes the dialog opened in onGranted.
            DialogHelper.dismissProgressDialog();
        }
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras default to 0.0, so a result without coordinates is sent as latitude
            // 0, longitude 0.
            double latitude = data.getDoubleExtra(LATITUDE_KEY, 0D);
            double longitude = data.getDoubleExtra(LONGITUDE_KEY, 0D);
            sendLocationMsg(data.getStringExtra(ADDRESS_KEY), data.getStringExtra(DETAIL_KEY), latitude, longitude);
        }
    }
}
