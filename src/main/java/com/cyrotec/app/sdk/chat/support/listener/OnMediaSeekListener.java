/*
 * Exposes a readable and writable seek position for media playback.
 */
package com.cyrotec.app.sdk.chat.support.listener;

/**
 * 媒体进度回调接口
 */
public interface OnMediaSeekListener {
    int getSeekPosition();

    void setSeekPosition(int progress);
}
