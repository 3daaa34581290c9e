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
    void loadImage(Context context, String url, ImageView target);

    /**
     * 加载图片，加载中与失败时显示给定的图
     *
     * @param context    上下文
     * @param url        图片地址
     * @param target     目标 ImageView
     * @param loadingRes 加载中的图
     * @param failedRes  失败时的图
     */
    void loadImage(Context context, String url, ImageView target, int loadingRes, int failedRes);

    /**
     * 按指定尺寸加载图片
     *
     * @param filePath  图片路径
     * @param width     目标宽度
     * @param height    目标高度
     * @param target    目标 ImageView
     */
    void loadImage(String filePath, int width, int height,
                           ImageView target);
}
