/*
 * Builds the list of full-screen viewer entries for a chat conversation and adds on-screen
 * position and size to the entries whose thumbnails are visible. collectBigPicEntities first walks
 * every message and turns image and video messages into BigPicEntity items with URL-encoded links.
 * It then walks the visible adapter positions and matches each thumbnail row to its entry by
 * decoding the stored URL and comparing it with the row message's raw URL. createVideoBigPicEntity
 * does the same for one video message at a known position. Both read views from the layout
 * manager, so rows must already be laid out and measured.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrotec.app.plugin.common.entity.BigPicEntity;
import com.cyrotec.app.plugin.common.entity.WXZoomImageEntity;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseNativeChatListAdapter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageManager {
    /**
     * 收集大图Entity列表
     */
    public static ArrayList<BigPicEntity> collectBigPicEntities(List<YmtMessage> categorys, LinearLayoutManager layoutManager, BaseNativeChatListAdapter adapter) {
        // Entries come out in message order, but list indexes do not follow message indexes
        // because non-media messages add nothing.
        ArrayList<BigPicEntity> bigPics = new ArrayList<>();
        for (int i = 0; i < categorys.size(); i++) {
            YmtMessage message = null;
            try {
                message = categorys.get(i);
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/manager/ImageManager");
            }
            // A null message ends the whole collection and returns null instead of a partial list,
            // so callers must handle a null result.
            if (message == null) {
                return null;
            }

            // Type 2 entries need an ImgMsgMeta; with any other meta, imgUrl stays null and no
            // entry is added.
            if (message.getMsg_type() == 2) {//图片类型

                YmtMessage.YmtMessageMeta meta = message.getMetaObj();
                String imgUrl = null;
                if (meta instanceof YmtMessage.ImgMsgMeta) {
                    imgUrl = ((YmtMessage.ImgMsgMeta) message.getMetaObj()).img_url;
                }
                try {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // The stored URL is percent-encoded, and the matching pass below decodes
                        // it before comparing. UTF-8 is supported on every Java platform, so the
                        // catch only satisfies the checked exception.
                        imgUrl = URLEncoder.encode(imgUrl, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/manager/ImageManager");
                }

                String originUrl = null;
                if (meta instanceof YmtMessage.ImgMsgMeta) {
                    originUrl = ((YmtMessage.ImgMsgMeta) (message.getMetaObj())).origin_img_url;
                }

                // The original-image URL is optional; when empty it is kept unencoded on the
                // entry.
                if (!TextUtils.isEmpty(originUrl)) {
                    try {
                        originUrl = URLEncoder.encode(originUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/manager/ImageManager");
                    }
                }

                // An image message without a thumbnail URL gets no entry, even if it has an
                // original URL.
                if (!TextUtils.isEmpty(imgUrl)) {
                    BigPicEntity bigPic = new BigPicEntity();
                    bigPic.img_url = imgUrl;
                    bigPic.origin_img_url = originUrl;
                    bigPic.isMine = message.isIs_mine();
                    if (meta instanceof YmtMessage.ImgMsgMeta) {
                        bigPic.origin_img_size = ((YmtMessage.ImgMsgMeta) (meta)).origin_img_size;
                    }
                    bigPics.add(bigPic);
                }
            } else if (message.getMsg_type() == 5) {//视频类型
                String videoUrl = null;
                YmtMessage.VideoMsgMeta meta = (YmtMessage.VideoMsgMeta) message.getMetaObj();
                if (meta != null) {
                    videoUrl = ((YmtMessage.VideoMsgMeta) (message.getMetaObj())).video_url;
                }
                try {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        videoUrl = URLEncoder.encode(videoUrl, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/manager/ImageManager");
                }
                if (!TextUtils.isEmpty(videoUrl) && meta != null) {
                    BigPicEntity bigPic = new BigPicEntity();
                    bigPic.video_url = videoUrl;
                    bigPic.isMine = message.isIs_mine();
                    // Video entries use the uploaded preview when present, else the recorded one,
                    // and unlike image URLs the preview is stored unencoded. file_type is set to 1
                    // only here, which separates video entries from image entries.
                    if (!TextUtils.isEmpty(meta.preview_url_uploaded)) {
                        bigPic.img_url = meta.preview_url_uploaded;
                    } else {
                        bigPic.img_url = meta.preview_url_recorded;
                    }
                    bigPic.file_type = 1;
                    bigPics.add(bigPic);
                }
            }
        }

        // Only rows from the first to the last visible adapter position can supply zoom data;
        // entries for off-screen messages keep zoominfo unset.
        int f = layoutManager.findFirstVisibleItemPosition();
        int l = layoutManager.findLastVisibleItemPosition();
        // Adapter positions include header rows, so the last message position is size +
        // headerCount - 1. Example: 10 messages and 1 header cap l at 10, even if a later position
        // is visible.
        if (l >= categorys.size() + adapter.headerCount()) {
            l = categorys.size() + adapter.headerCount() - 1;
        }
        for (int index = f; index <= l; index++) {

            View itemView = null;
            //图片
            if (adapter.getItemViewType(index) == 1002 || adapter.getItemViewType(index) == 2002) {
                itemView = layoutManager.findViewByPosition(index);
                if (null != itemView) {
                    ImageView image = itemView.findViewById(R.id.iv_msg_body_img);
                    if (image != null) {
                        // x and y are absolute screen pixels from getLocationOnScreen, paired with
                        // the measured size of the thumbnail.
                        int[] local = new int[2];
                        image.getLocationOnScreen(local);
                        WXZoomImageEntity wXZoomImageEntity = new WXZoomImageEntity();
                        wXZoomImageEntity.x = local[0];
                        wXZoomImageEntity.y = local[1];
                        wXZoomImageEntity.height = image.getMeasuredHeight();
                        wXZoomImageEntity.width = image.getMeasuredWidth();
                        for (int n = 0; n < bigPics.size(); n++) {
                            String imgUrl = null;
                            BigPicEntity entity = bigPics.get(n);
                            if (entity != null) {
                                imgUrl = entity.img_url;
                                if (imgUrl != null) {
                                    //通过message判断大图中的图片和当前页面中图片是同一张图片再记录图片宽高
                                    YmtMessage msg = adapter.getMessage(index - adapter.headerCount());
                                    if (msg == null) {
                                        continue;
                                    }
                                    YmtMessage.YmtMessageMeta meta = msg.getMetaObj();
                                    if (meta instanceof YmtMessage.ImgMsgMeta) {
                                        YmtMessage.ImgMsgMeta imgMsgMeta = (YmtMessage.ImgMsgMeta) meta;
                                        // Decoding undoes the earlier encode, so the entry built
                                        // from this message compares equal. The loop stops at the
                                        // first match, so when two messages share a URL only the
                                        // earlier entry gets this row's zoom data.
                                        if (Objects.equals(URLDecoder.decode(imgUrl), imgMsgMeta.img_url)) {
                                            entity.zoominfo = wXZoomImageEntity;
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                //视频
            } else if (adapter.getItemViewType(index) == 1006 || adapter.getItemViewType(index) == 2006) {

                itemView = layoutManager.findViewByPosition(index);
                if (null != itemView) {
                    ImageView image = itemView.findViewById(R.id.iv_msg_body_video_preview);
                    if (image != null) {
                        int[] local = new int[2];
                        image.getLocationOnScreen(local);
                        WXZoomImageEntity wXZoomImageEntity = new WXZoomImageEntity();
                        wXZoomImageEntity.x = local[0];
                        wXZoomImageEntity.y = local[1];
                        wXZoomImageEntity.height = image.getMeasuredHeight();
                        wXZoomImageEntity.width = image.getMeasuredWidth();
                        // Same matching as the image branch, keyed on video_url; entries without
                        // one, meaning image entries, are skipped.
                        for (int bigPicIndex = 0; bigPicIndex < bigPics.size(); bigPicIndex++) {
                            String videoUrl = bigPics.get(bigPicIndex).video_url;
                            if (TextUtils.isEmpty(videoUrl)) {
                                continue;
                            }
                            YmtMessage msg = adapter.getMessage(index - adapter.headerCount());
                            if (msg != null) {
                                YmtMessage.YmtMessageMeta meta = msg.getMetaObj();
                                if (meta instanceof YmtMessage.VideoMsgMeta) {
                                    YmtMessage.VideoMsgMeta videoMsgMeta = (YmtMessage.VideoMsgMeta) meta;
                                    if (Objects.equals(URLDecoder.decode(videoUrl), videoMsgMeta.video_url)) {
                                        bigPics.get(bigPicIndex).zoominfo = wXZoomImageEntity;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bigPics;
    }

    /**
     * 视频预览放大
     */
    public static BigPicEntity createVideoBigPicEntity(YmtMessage.VideoMsgMeta videoMsgMeta, int position, LinearLayoutManager layoutManager) {
        // If video_url is empty, the entry carries no URLs and at most zoom data. position goes
        // straight to findViewByPosition, so it must be an adapter position; an off-screen row
        // leaves zoominfo unset.
        BigPicEntity bigPic = new BigPicEntity();
        String videoUrl = videoMsgMeta.video_url;
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                videoUrl = URLEncoder.encode(videoUrl, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/manager/ImageManager");
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            bigPic.video_url = videoUrl;
            if (!TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                bigPic.img_url = videoMsgMeta.preview_url_uploaded;
            } else {
                bigPic.img_url = videoMsgMeta.preview_url_recorded;
            }
            bigPic.file_type = 1;
        }
        View itemView = layoutManager.findViewByPosition(position);
        if (null != itemView) {
            // This view id differs from the one read for video rows in collectBigPicEntities.
            ImageView image = itemView.findViewById(R.id.iv_msg_body_record_video_preview);
            if (image != null) {
                int[] local = new int[2];
                image.getLocationOnScreen(local);
                WXZoomImageEntity wXZoomImageEntity = new WXZoomImageEntity();
                wXZoomImageEntity.x = local[0];
                wXZoomImageEntity.y = local[1];
                wXZoomImageEntity.height = image.getMeasuredHeight();
                wXZoomImageEntity.width = image.getMeasuredWidth();
                bigPic.zoominfo = wXZoomImageEntity;
            }
        }
        return bigPic;
    }
}
