/*
 * Builds a full-screen popup with a slide-in bottom panel for choosing a video or audio call to
 * one target user. initView must run before toggle, which otherwise does nothing because the popup
 * is still null. Picking a call type first asks the server whether the target refuses calls from
 * the current customer, and only then starts the RTC call and closes the popup. Every dismissal
 * closes the panel and then forwards to the optional external dismiss listener.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.Panel;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.util.ToastUtil;

public class SelectRtcChatTypePop {

    private Context context;
    long targetUserId;
    String targetName;
    String targetAvatar;
    PopupWindow popupWindow;
    Panel drawerPanel;
    PopupWindow.OnDismissListener dismissListener;

    /**
     * Shows the popup at the bottom of the given view's window, or hides it if it is already
     * showing.
     */
    public void toggle(View view) {
        if (null == popupWindow) {
            return;
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
            // The panel is opened with animation only after the popup is on screen, so the
            // slide-in is visible.
            drawerPanel.setOpen(true, true);
        }
    }
    /**
     * Passed as the request code when the RTC call is launched from checkRefuseCall.
     */
    public static final int RTC_REQUEST_CODE = 3769;
    public static final int ALT_REQUEST_CODE = 5873;

    /**
     * The handler is read when the popup is dismissed, so it can be set before or after initView.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener handler) {
        this.dismissListener = handler;
    }

    /**
     * Only stores the target's details; no views exist until initView is called.
     */
    public SelectRtcChatTypePop(Context context, long targetUserId, String targetName, String targetAvatar) {
        this.context = context;
        this.targetUserId = targetUserId;
        this.targetName = targetName;
        this.targetAvatar = targetAvatar;

    }
    public void initView() {
        View view = View.inflate(context, R.layout.view_panel_bottom_rtc_type, null);
        ((FrameLayout) view.findViewById(R.id.fl_root)).setOnClickListener(view1 -> {
            // The fast double-click guard is keyed on this popup's hash code, so rapid repeated
            // taps on its rows are ignored.
            if (XClickUtil.isFastDoubleClick(hashCode(), view1)) {
                return;
            }
            dismissPopup();

        });
        LinearLayout videoCall = (LinearLayout) view.findViewById(R.id.ll_chat_type_video);
        LinearLayout audioCall = (LinearLayout) view.findViewById(R.id.ll_chat_type_audio);
        TextView cancel = (TextView) view.findViewById(R.id.tv_chat_type_cancel);

        videoCall.setOnClickListener(v -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                return;
            }
            // The video row passes chat type 15 and the audio row passes 14; checkRefuseCall
            // forwards the value unchanged to the RTC launch.
            checkRefuseCall(targetUserId, 15);
        });
        audioCall.setOnClickListener(v -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                return;
            }
            checkRefuseCall(targetUserId, 14);
        });
        cancel.setOnClickListener(v -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                return;
            }
            dismissPopup();
        });
        drawerPanel = (Panel) view.findViewById(R.id.specification_drawer);
        // When the panel finishes closing, the popup is dismissed with it, so the panel and the
        // popup are never left out of step.
        drawerPanel.setOnPanelListener(new Panel.OnPanelListener() {
            @Override
            public void onPanelClosed(Panel panel) {
                popupWindow.dismiss();
            }

            @Override
            public void onPanelOpened(Panel panel) {

            }
        });
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
        // 点击popupwindow外让其消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // On dismissal, the panel is first animated closed, and then the caller's listener, if
        // any, is notified.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                drawerPanel.setOpen(false, true);
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            }

        });
    }

    /**
     * Null-safe, so it can be called before initView without failing.
     */
    final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The request pairs the current customer id with the given target. A null or error response
     * does nothing, and the popup stays open. A refuse_status of 1 shows a centred toast and also
     * keeps the popup open. Any other status launches the call with the stored targetUserId field,
     * not the parameter, and then dismisses.
     */
    public void checkRefuseCall(long targetUserId, int chatType) {

        API.fetch(new NativeChatUserApi.GetRefuseCallRequest(UserInfoManager.getInstance().getCustomerId(), targetUserId), new APICallback<NativeChatUserApi.GetRefuseCallRequestResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                NativeChatUserApi.GetRefuseCallRequestResponse queryResponse = ((NativeChatUserApi.GetRefuseCallRequestResponse) response);
                if (queryResponse != null && !queryResponse.isStatusError()) {
                    if (queryResponse.refuse_status == 1) {
                        ToastUtil.showInCenter("\u5bf9\u65b9\u5df2\u5c4f\u853d\u60a8\u7684\u6765\u7535");//对方已屏蔽您的来电
                    } else {
                        // RTC_REQUEST_CODE lets the launching page recognise the result of the
                        // call screen.
                        PluginWorkHelper.goRtc(chatType, SelectRtcChatTypePop.this.targetUserId, targetName, targetAvatar, RTC_REQUEST_CODE);
                        dismissPopup();
                    }
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

}
