/*
 * Starts video chat from the panel. execute2 requests camera and audio permissions; on grant it
 * hides the panel, records a click and shows the RTC selector only when
 * RtcUtil.checkRtcPluginLoaded returns true for REQUEST_CODE_RTC. onActivityResult handles that
 * same code and shows a centered toast reporting whether the video call module download succeeded.
 * Denial and never-ask-again do nothing.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.RtcUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

public class RtcAction extends BaseAction {
    private static final int REQUEST_CODE_RTC = 7597;

    public RtcAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        PermissionPluglnUtil.create()
                .setRationale("没有相机和语音权限可没法视频聊天，请您一定不要拒绝哦～")
                .setDeniedMessage("请在“权限”设置中开启相机和语音权限，您才可以视频聊天。")
                .setPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
                .request(new PermissionPluglnUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        hidePanel();
                        StatServiceUtil.trackEvent("native_chat_page", "click", "video_chat", "", "");
                        // When this returns false the selector is not shown in this call; the
                        // outcome comes back through onActivityResult with REQUEST_CODE_RTC.
                        if (RtcUtil.checkRtcPluginLoaded(REQUEST_CODE_RTC)) {
                            IActionProvider provider = getProvider();
                            if (provider != null) {
                                provider.showRtcSelector();
                            }
                        }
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
        // Results for other codes are ignored here.
        if (requestCode == REQUEST_CODE_RTC) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtil.showInCenter("视频通话模块下载成功");
            } else {
                ToastUtil.showInCenter("视频通话模块下载失败");
            }
        }
    }
}
