/*
 * Host-side operations that BaseAction and its subclasses call through a weak reference: sending
 * text, location, image and video messages, controlling panels, soft input and progress dialogs,
 * and reading the peer's ID, type and container Activity.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.app.Activity;

import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;

/**
 * Collection of methods for actions provide data.
 */
public interface IActionProvider {
    void sendMessage(String txt, int contentType, String pic_url, SendMessageCallBack sendMessageCallBack);

    void uploadImgFile(String imgPath, boolean fromCamera, boolean ignoreZip);

    void uploadVideo(String videoUrl, String videoImgUrl, String videoTime);

    void sendLocationMsg(String location_point, String title, double lat, double lon);


    Activity getContainer();

    void hidePanelView();

    void hideSoftInput();

    void showOrHidePhrasePanel();

    void showRtcSelector();

    long getPeerUId();

    int getPeerType();

    void showProgressDialog();

    void dismissProgressDialog();
}
