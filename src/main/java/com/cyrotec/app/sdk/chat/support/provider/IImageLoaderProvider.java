package com.cyrotec.app.sdk.chat.support.provider;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载提供者接口，由宿主 App 实现。
 */
public interface IImageLoaderProvider {

    /**
     * 加载图片，无尺寸限制
     *
     * @param context   上下文
     * @param url       图片地址
     * @param target    目标 ImageView
     */
    void displayImage(Context context, String url, ImageView target);

    /**
     * 加载图片并指定尺寸
     *
     * @param context   上下文
     * @param url       图片地址
     * @param target    目标 ImageView
     * @param width     目标宽度
     * @param height    目标高度
     */
    void displayImageResized(Context context, String url, ImageView target,
                             int width, int height);

    /**
     * 按指定尺寸加载图片
     *
     * @param filePath  图片路径
     * @param width     目标宽度
     * @param height    目标高度
     * @param target    目标 ImageView
     */
    void displayLocalImage(String filePath, int width, int height,
                           ImageView target);
}
