/*
 * Callbacks through which message sending reports to the UI: progress dialogs, input clearing, a
 * pre-send check, image failure and success, list refresh, and a hook that receives a built
 * message before its upload.
 */
package com.cyrotec.app.sdk.chat.support.basic;

import android.app.Activity;

import com.cyrotec.app.push.entity.YmtMessage;

/**
 * 消息发送过程中回传给UI的回调
 */
public interface IMessageUpdateUIListener {

    /**
     * 展示对话框
     */
    void showProgressDialog();

    void showProgressDialog(Activity currentActivity, String text);

    void dismissProgressDialog();
    void clearInputMessage();

    void checkAdviceBefore();

    void sendImageMsgFailureByUIThread(YmtMessage message);

    void sendImageMsgSuccess();


    void notifyDataSetChanged();

    void realUploaderBeforeUpdateUI(YmtMessage ymtMessage);
}
