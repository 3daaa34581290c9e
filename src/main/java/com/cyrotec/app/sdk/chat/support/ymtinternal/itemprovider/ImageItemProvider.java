/*
 * Binds an image message. It scales the thumbnail box from the meta's pixel size into a range
 * given by two dimension resources, then loads a URL sized to match. A tap opens a full-screen
 * viewer plugin through a scheme URL. That URL carries every adapter-collected picture as JSON
 * plus this picture's index, found by matching its URL-encoded address.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyrotec.app.plugin.common.entity.BigPicEntity;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 消息模块：图片消息
 */

public class ImageItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1002, 2002};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_img_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage data, int position) {
		// A null meta leaves the row unbound, with no size, image or listener set.
		final YmtMessage.ImgMsgMeta metaObj = (YmtMessage.ImgMsgMeta) data.getMetaObj();
		if (metaObj != null) {
			int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.px_400);
			int minWidth = context.getResources().getDimensionPixelSize(R.dimen.px_200);
			int width, height;
			// When both sides are below minWidth, the longer side is scaled up to minWidth,
			// keeping the aspect ratio. For example, with minWidth 200, a 100x50 image becomes
			// 200x100. An image with only one side under minWidth, such as 150x300, is left
			// unscaled.
			if (metaObj.img_width < minWidth && metaObj.img_height < minWidth) {
				// 图片尺寸均小于minWidth
				if (metaObj.img_width < metaObj.img_height) {
					height = minWidth;
					width = (int) ((metaObj.img_width / (float) metaObj.img_height) * minWidth);
				} else {
					width = minWidth;
					height = (int) ((metaObj.img_height / (float) metaObj.img_width) * minWidth);
				}
			} else {
				// When either side exceeds maxWidth, the longer side is scaled down to maxWidth.
				// For example, with maxWidth 400, an 800x600 image becomes 400x300. Square images
				// take the width branch.
				if (metaObj.img_width > maxWidth || metaObj.img_height > maxWidth) {
					if (metaObj.img_width >= metaObj.img_height) {
						width = maxWidth;
						height = (int) ((metaObj.img_height / (float) metaObj.img_width) * maxWidth);
					} else {
						height = maxWidth;
						width = (int) ((metaObj.img_width / (float) metaObj.img_height) * maxWidth);
					}
				} else {
					// 图片尺寸处于 minWidth 和 maxWidth 之间
					width = metaObj.img_width;
					height = metaObj.img_height;
				}
			}
			final ImageView imageView = (ImageView) holder.findView(R.id.iv_msg_body_img);
			if (imageView != null) {
				// The view is resized before loading so that it matches the width and height
				// requested in the image URL.
				imageView.getLayoutParams().height = height;
				imageView.getLayoutParams().width = width;
				String imgUrl = PicUtil.PicUrlParse(metaObj.img_url, width, height);
				supportHolder.getImageLoaderProvider().loadImage(context, imgUrl, (ImageView) imageView, R.drawable.default_img_loading,
						R.drawable.default_img_load_failed);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 快速点击判断
						if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
							return;
						}
						// Refreshes the adapter's picture list before reading it, so the index
						// search below sees current entries.
						adapter.loadBigPicEntities();
						String src;
						try {
							// Encoded because it is compared against each entity's img_url. An
							// empty URL or an encoding failure yields an empty string.
							src = TextUtils.isEmpty(metaObj.img_url) ? "" : URLEncoder.encode(metaObj.img_url, "utf-8");
						} catch (UnsupportedEncodingException e) {
							LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/itemprovider/ImageItemProvider");
							e.printStackTrace();
							src = "";
						}
						// Stays 0 when nothing matches, so the viewer then opens at the first
						// picture.
						int index = 0;// 当前显示的图片的index
						ArrayList<BigPicEntity> bigPicEntities = adapter.getBigPicEntities();
						if (bigPicEntities != null) {
							for (int i = 0; i < bigPicEntities.size(); i++) {
								if (Objects.equals(src, bigPicEntities.get(i).img_url)) {
									index = i;
									break;
								}
							}
						}
						StringBuilder schemeBuilder = new StringBuilder();
						schemeBuilder.append("ymtpage://com.cyrotec.app.mass/wx_big_pic?");
						// A null list produces an empty bigPics value instead of JSON.
						schemeBuilder.append("bigPics=").append(bigPicEntities==null?"":YmtBaseChatSdkHolder.getInstance().getToolsProvider().obj2json(bigPicEntities));
						schemeBuilder.append("&currentPosition=").append(index);
						schemeBuilder.append("&saveable=true");

						supportHolder.getPluginWorkProvider().openPlugin(schemeBuilder.toString());
						// Zero enter and exit animations show the viewer without a transition;
						// this is skipped when the context is not an Activity.
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(0, 0);
						}

					}
				});
			}
		}

	}
}
