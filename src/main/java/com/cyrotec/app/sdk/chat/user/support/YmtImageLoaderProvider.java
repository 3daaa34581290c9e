/*
 * Adapts the chat framework's three image-loading calls to the app. A URL loaded into an ImageView
 * goes through the avatar loader. A URL with loading and failure placeholders goes through the
 * general image loader. A local path with width and height bounds goes to YmtChatManager.
 */
package com.cyrotec.app.sdk.chat.user.support;

import android.content.Context;
import android.widget.ImageView;

import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.sdk.chat.support.provider.IImageLoaderProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;

public class YmtImageLoaderProvider implements IImageLoaderProvider {
    @Override
    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        ImageLoadManager.loadAvatar(context, imgUrl, imageView);
    }

    @Override
    public void loadImage(Context context, String imgUrl, ImageView privateImgImgView, int loadingRes, int failedRes) {
        ImageLoadManager.loadImage(context, imgUrl, privateImgImgView, loadingRes, failedRes);
    }

    @Override
    public void loadImage(String localImagePath, int imageMaxWidth, int imageMaxHeight, ImageView imageViewHolder) {
        YmtChatManager.getInstance().loadChatImage(localImagePath, imageMaxWidth, imageMaxHeight, imageViewHolder);
    }
}
