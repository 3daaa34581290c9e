/*
 * Resolves the .amr file path for a voice recording. External storage is used when available,
 * otherwise the app cache directory. The directory is created if needed.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyrotec.app.persistence.FileStorageUtil;
import com.cyrotec.app.persistence.StorageManager;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

import java.io.File;

public class VoiceUtils {
    /**
     * 语音存储路径
     */
    public static String getVoiceFilePath(Context context, String keyId, String fileName) {
        // Example with external storage, keyId "42" and fileName "name": the subdirectory is
        // "audio/42" and the result is its absolute path plus "/name.amr".
        String path = "";
        if (!FileStorageUtil.isExternalStorageAvailable()) {
            if (context.getCacheDir() != null && context.getCacheDir().exists()) {
                path = context.getCacheDir().getAbsolutePath() + File.separator + buildAudioSubDir(keyId);
            } else {
                // With no external storage and no cache directory, a toast is shown and an empty
                // string returned, so callers must check before writing.
                YmtChatSupportHolder.getInstance().getSupportToolsProvider().showToast(context.getString(R.string.chat_cannot_use));
                return path;
            }

        } else {
            File mediaFile = StorageManager.getInstance().getStorageDir(buildAudioSubDir(keyId));
            if (mediaFile != null) {
                path = mediaFile.getAbsolutePath();
            }
        }

        File loadFile = new File(path);
        if (!loadFile.exists()) {
            loadFile.mkdirs();
        }
        return path + File.separator + fileName + ".amr";
    }

    /**
     * 构建audio音频文件目录
     *
     * @param keyId 文件所属唯一Key Id
     */
    private static String buildAudioSubDir(String keyId) {
        if (TextUtils.isEmpty(keyId)) {
            return "audio";
        }
        return "audio" + File.separator + keyId;
    }
}
