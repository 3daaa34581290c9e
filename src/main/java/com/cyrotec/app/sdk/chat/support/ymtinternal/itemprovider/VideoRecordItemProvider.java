/*
 * Binds a recorded-video chat message to its row. It decodes the message's raw meta JSON through
 * the tools provider on every bind, instead of calling getMetaObj(). The preview is chosen by
 * priority: uploaded preview, then recorded preview, then the video URL itself. The duration is
 * formatted through the support tools, and the preview is tinted darker. A tap on a message with a
 * video URL opens the record player page with the adapter's entry for this message; without a URL,
 * an error toast is shown.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 录制的视频消息
 */
public class VideoRecordItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1017, 2017};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_record_video;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage chatMessage, int position) {
        YmtMessage.VideoMsgMeta videoMsgMeta = (YmtMessage.VideoMsgMeta) YmtBaseChatSdkHolder.getInstance().getToolsProvider().json2obj(chatMessage.getMeta(), YmtMessage.VideoMsgMeta.class);
        if (videoMsgMeta != null) {
            ImageView ivPreview = (ImageView) holder.findView(R.id.iv_msg_body_record_video_preview);
            if (ivPreview != null) {
                // The recorded preview is loaded first and may be replaced right away by the
                // second load below, which targets the same view.
                if (!TextUtils.isEmpty(videoMsgMeta.preview_url_recorded)) {
                    supportHolder.getImageLoaderProvider().loadImage(videoMsgMeta.preview_url_recorded, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                }

                // Priority is uploaded preview, recorded preview, then video_url. For example,
                // with no uploaded preview but a recorded one, both loads use the recorded URL.
                // The second load is skipped only when both previews are empty and video_url is
                // null.
                String url = videoMsgMeta.video_url;
                if (!TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                    url = videoMsgMeta.preview_url_uploaded;
                } else if (!TextUtils.isEmpty(videoMsgMeta.preview_url_recorded)) {
                    url = videoMsgMeta.preview_url_recorded;
                }
                if (url != null) {
                    supportHolder.getImageLoaderProvider().loadImage(url, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                }
                try {
                    // Duration text like " 12.6 " is trimmed, rounded to 13 and multiplied to
                    // 13000 before formatting. A null or non-numeric duration throws, and the
                    // catch shows the raw value instead.
                    holder.setText(R.id.tv_msg_body_record_video_duration, supportHolder.getSupportToolsProvider().formatFileSize(Math.round(Double.parseDouble(videoMsgMeta.duration.trim())) * 1000L));
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/itemprovider/VideoRecordItemProvider");
                    holder.setText(R.id.tv_msg_body_record_video_duration, videoMsgMeta.duration);
                    e.printStackTrace();
                }
                // A half-transparent black filter darkens the preview; it is applied on every
                // bind, not only on first use of the view.
                ivPreview.setColorFilter(Color.parseColor("#80000000"));
                ivPreview.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/support/ymtinternal/itemprovider/VideoRecordItemProvider$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (!TextUtils.isEmpty(videoMsgMeta.video_url)) {
                        supportHolder.getStatServiceProvider().onStatEvent("record_video", "function", "check_record_video");
                        // The player receives one JSON entry that the adapter builds from this
                        // meta and list position, not the whole media list.
                        supportHolder.getPluginWorkProvider().openPlugin("ymtpage://com.cyrotec.app.mass/record_player_page?bigPic="
                                + YmtBaseChatSdkHolder.getInstance().getToolsProvider().obj2json(adapter.getBigPicEntity(videoMsgMeta, position)));
                        //去掉页面切换动画
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }

                    } else {
                        supportHolder.getSupportToolsProvider().showToast("视频链接错误！");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                });
            }


        }
    }
}
