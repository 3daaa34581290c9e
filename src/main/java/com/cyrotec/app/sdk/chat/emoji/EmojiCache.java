/*
 * Memory cache for emoji bitmaps, keyed by the MD5 hex digest of a caller string and bounded by
 * total bitmap size in kilobytes. The least recently used bitmaps are evicted once their combined
 * size passes 1024 KB.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.security.MessageDigest;

/**
 * 表情缓存类
 */

public class EmojiCache {
    /**
     * 采用Lrucache存储
     */
    LruCache<String, Bitmap> memoryCache;
    /**
     * 数据最大值
     * 值为：1024
     */
    private final int maxSize = 1024;

    public EmojiCache() {

        initCache();
    }

    private void initCache() {
        memoryCache = new LruCache<String, Bitmap>(maxSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String data, Bitmap value) {
                // This uses integer division: a bitmap with 192 row bytes and 48 rows costs 9216 /
                // 1024 = 9, and one under 1 KB costs 0.
                return value.getRowBytes() * value.getHeight() / 1024; //换成kb
            }
        };
    }

    /**
     * 获取缓存数据，key为data的md5串
     */
    public Bitmap getBitmap(String data) {
        return memoryCache.get(toMd5(data));
    }

    /**
     * 存储bitmap，key为data的md5串
     * put方法会返回原数据，可以根据自身逻辑不需要使用返回值
     */
    public Bitmap putBitmap(String data, Bitmap bitmap) {
        return memoryCache.put(toMd5(data), bitmap);
    }


    /**
     * 字符串转为MD5串
     */

    public String toMd5(String info) {
        try {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // getBytes encodes the string with the platform default charset.
                byte[] buffer = md5.digest(info.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : buffer) {
                    // Masking with 0xFF keeps negative bytes from turning into eight hex digits. A
                    // single-digit result gets a leading zero, so 0x0A becomes 0a and each of the
                    // 16 digest bytes adds exactly two characters.
                    String h = Integer.toHexString(b & 0xFF);

                    if (h.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(h);
                }
                return sb.toString();
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/emoji/EmojiCache");
                e.printStackTrace();
                return "";
            }
        } catch (Throwable throwable) {

        }
        return "";

    }

}
