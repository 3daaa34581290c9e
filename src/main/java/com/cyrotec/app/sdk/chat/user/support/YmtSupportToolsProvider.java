/*
 * Gives the chat framework app-side utilities: toasts, clipboard copy, screen width and dp
 * conversion through DisplayUtil, storage availability, compressed files through PluginBitmapUtil,
 * and readable labels for message timestamps. Most methods delegate in one line; formatDuration
 * holds the real logic, comparing the timestamp's calendar fields with the current time.
 */
package com.cyrotec.app.sdk.chat.user.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.persistence.FileStorageUtil;
import com.cyrotec.app.plugin.common.util.PluginBitmapUtil;
import com.cyrotec.app.plugin.common.util.TimeUtil;
import com.cyrotec.app.sdk.chat.support.provider.ISupportToolsProvider;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class YmtSupportToolsProvider implements ISupportToolsProvider {

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseYMTApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the app-wide context, so no Activity is needed; the copied text itself is then
        // shown as the toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("ChatText", text));
        ToastUtil.show(text);
    }

    @Override
    public int getScreenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    @Override
    public String formatFileSize(long totalSize) {
        return TimeUtil.fmtDuration(totalSize);
    }

    @Override
    public String formatDuration(Context context, long timeStamp) {
        // 获取当前系统时间戳
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(System.currentTimeMillis());

        // 目标时间戳时间
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeStamp);

        // Both formats here use Locale.CHINA, so the output does not follow the device locale.
        DateFormat shortDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);


        // Within the same calendar year the day-of-year difference picks the label: 0 gives only
        // HH:mm, 1 gives "yesterday" plus the time, and 2 to 7 gives the weekday from TimeUtil
        // plus the time. A timestamp ahead of now gives a negative difference, which also lands in
        // the weekday branch.
        if (target.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            //同一天
            if (target.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                return shortDateFormat.format(new Date(timeStamp));
            }

            //判断是否是昨天
            if (current.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 1) {
                return context.getString(R.string.message_dialogs_yesterday) + " " + shortDateFormat.format(new Date(timeStamp));
            } else if (current.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) <= 7) {
                return TimeUtil.getWhatDay(timeStamp) + " " + shortDateFormat.format(new Date(timeStamp));
            }

        } else if ((System.currentTimeMillis() - timeStamp) / 86400000L == 0L) {
            return context.getString(R.string.message_dialogs_yesterday) + " " + shortDateFormat.format(new Date(timeStamp));
        } else if ((System.currentTimeMillis() - timeStamp) / 86400000L < 7L) {
            return TimeUtil.getWhatDay(timeStamp) + " " + shortDateFormat.format(new Date(timeStamp));
        }

        // Anything outside those windows gets the full year-month-day pattern with 年月日 and HH:mm.
        DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        return dateFormat.format(new Date(timeStamp));
    }

    @Override
    public int dpToPx(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    @Override
    public boolean useFilePath() {
        return FileStorageUtil.isExternalStorageAvailable();
    }

    @Override
    public File getCacheFile(String url, int quality) {
        return PluginBitmapUtil.compressFile(url, quality);
    }

    @Override
    public File getFileForUrl(String imgUrl) {
        // Same as getCacheFile with a fixed quality of 4.
        return PluginBitmapUtil.compressFile(imgUrl, 4);
    }


}
