package com.cyrotec.app.sdk.chat.support.provider;

import android.content.Context;

import java.io.File;

/**
 * 支持工具类 Provider
 */
public interface ISupportToolsProvider {
    /**
     * 返回文件
     */
    File getFileForUrl(String url);


    /**
     * 提示一条消息
     */
    void showToast(String message);

    /**
     * 格式化文件大小
     */
    String formatFileSize(long size);

    /**
     * Converts density-independent pixels to rounded whole pixels.
     */
    int dpToPx(float value);

    /**
     * The screen's width in pixels.
     */
    int getScreenWidth();

    String formatDuration(Context context, long ms);

    /** Whether a player can open files by their path (the external storage is there). */
    boolean useFilePath();

    void copyToClipboard(String text);

    /**
     * Returns a cache file with the given suffix. The meaning of the int is up to the
     * implementation.
     */
    File getCacheFile(String audioSuffix, int downloadAmr);
}
