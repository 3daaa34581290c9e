/*
 * Inflates its layout into itself and forwards the back and settings taps to a listener the page
 * sets. initData shows the given name at once, reports the official flag from YmtChatManager
 * synchronously, then fetches the peer's info. On a good response it keeps that info, replaces the
 * name with the remark, or the peer name when there is no remark, and passes the info on for the
 * skill icons. A listener set after initData misses the calls already made, and the settings tap
 * does nothing until the info has arrived.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.UserInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;

/**
 * The chat page's title bar: back, the peer's name (the remark when there is one), the peer's
 * online or typing state, and the way to the chat settings. It loads the peer's info for the
 * settings and tells the page whether the peer is an official account and which skill icons the
 * two sides show.
 */
public class NativeChatTitleBar extends LinearLayout {
    private final TextView nameView;
    private final TextView statusView;
    private final TextView inputingView;
    private OnNativeChatTitleBarListener listener;
    private SubScribeListener subScribeListener;
    private UserInfoEntity userInfo;

    public NativeChatTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_native_chat_title_bar, this, true);
        nameView = findViewById(R.id.tv_peer_name);
        statusView = findViewById(R.id.tv_status);
        inputingView = findViewById(R.id.tv_inputing);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.finishPage();
            }
        });
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            // Needs the fetched user info: before the response arrives, or after a failed fetch,
            // the tap is ignored.
            if (listener != null && userInfo != null) {
                listener.onNavigatorSetting(userInfo);
            }
        });
    }

    public void setOnNativeChatTitleBarListener(OnNativeChatTitleBarListener listener) {
        this.listener = listener;
    }

    public void setSubScribeListener(SubScribeListener subScribeListener) {
        this.subScribeListener = subScribeListener;
    }

    /** Shows the peer and loads the peer's info. */
    public void initData(String peerName, final long peerUid, String dialogId) {
        refreshTitleBar(peerUid, peerName);
        if (subScribeListener != null) {
            // Answered right away from YmtChatManager, before and independent of the network
            // request below.
            subScribeListener.isOfficial(YmtChatManager.getInstance().isOfficialId(peerUid));
        }
        API.fetch(new NativeChatUserApi.GetDialogUserInfoRequest(peerUid), new APICallback<NativeChatUserApi.GetDialogUserInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.GetDialogUserInfoResponse response) {
                // A missing response, an error status or an empty result leaves the name shown
                // earlier and userInfo unchanged.
                if (response == null || response.isStatusError() || response.result == null) {
                    return;
                }
                userInfo = response.result;
                String remark = userInfo.getRemark();
                // An empty remark falls back to the peer name; for example, with no remark and a
                // peer name, the peer name shows, and if both are empty, refreshTitleBar keeps the
                // current name.
                refreshTitleBar(peerUid, TextUtils.isEmpty(remark) ? userInfo.getPeer_name() : remark);
                if (subScribeListener != null) {
                    subScribeListener.isShootIcon(userInfo);
                }
            }
        }, YMTSupportApp.getApp().getCurrentStagPage());
    }

    public void refreshTitleBar(long peerUid, String peerName) {
        // An empty name never blanks the title; the name set last stays.
        if (!TextUtils.isEmpty(peerName)) {
            nameView.setText(peerName);
        }
    }

    public void setOnlineState(boolean online) {
        // Only sets the text; whether the status is visible depends on setInputState.
        statusView.setText(online ? "在线" : "离线");
    }

    /** While the peer types, the typing notice shows instead of the online state. */
    public void setInputState(boolean inputting) {
        inputingView.setVisibility(inputting ? View.VISIBLE : View.GONE);
        // The two views swap, so after this call exactly one of the typing notice and the online
        // state is visible.
        statusView.setVisibility(inputting ? View.GONE : View.VISIBLE);
    }

    public interface OnNativeChatTitleBarListener {
        void finishPage();

        /**
         * Called only with user info that a successful fetch has already stored.
         */
        void onNavigatorSetting(UserInfoEntity userInfoEntity);
    }

    public interface SubScribeListener {
        void isOfficial(boolean isOfficial);

        /**
         * Called once per successful fetch with the whole info, from which the page reads the
         * skill icons of both sides.
         */
        void isShootIcon(UserInfoEntity userInfoEntity);
    }
}
