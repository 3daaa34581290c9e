/*
 * Binds a video chat message to its list row: it picks a preview image source, shows the duration
 * and wires a click on the preview. For the user's own messages, the local recorded preview is
 * preferred while its file still exists on disk; otherwise the uploaded preview URL is used.
 * Received messages use only the uploaded URL. Whether the video counts as still uploading is
 * decided once at bind time and captured by the click handler. That handler either asks the
 * hosting chat activity to re-upload or opens the big-picture viewer at this video's index in the
 * adapter's media list.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.entity.BigPicEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.support.BaseNativeChatListActivity;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class VideoItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{2006, 1006};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_video_preview;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage chatMessage, int position) {
        YmtMessage.VideoMsgMeta videoMsgMeta = (YmtMessage.VideoMsgMeta) chatMessage.getMetaObj();
        if (videoMsgMeta != null) {
            // An empty uploaded preview URL marks the video as not yet uploaded. The value is
            // frozen here and read later by the click listener, so the tap keeps this answer until
            // the row is bound again.
            boolean uploading = TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded);
            ImageView ivPreview = (ImageView) holder.findView(R.id.iv_msg_body_video_preview);
            if (chatMessage.isIs_mine()) {
                if (!TextUtils.isEmpty(videoMsgMeta.preview_url_recorded)) {
                    String recordedtmp[] = videoMsgMeta.preview_url_recorded.split("://");
                    if (recordedtmp.length > 1) {
                        String recordedPath = recordedtmp[1];
                        //本地文件存在时加载本地文件
                        if (new File(recordedPath).exists()) {
                            if (ivPreview != null) {
                                // The full recorded URL, scheme included, goes to the image
                                // loader, not the stripped path used for the existence check.
                                supportHolder.getImageLoaderProvider().loadImage(videoMsgMeta.preview_url_recorded, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                            }
                        } else {
                            String url = videoMsgMeta.preview_url_uploaded;
                            if (url != null && ivPreview != null) {
                                supportHolder.getImageLoaderProvider().loadImage(url, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                            }
                        }
                    } else {
                        String url = videoMsgMeta.preview_url_uploaded;
                        if (url != null && ivPreview != null) {
                            supportHolder.getImageLoaderProvider().loadImage(url, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                        }
                    }
                } else {
                    String url = videoMsgMeta.preview_url_uploaded;
                    if (url != null && ivPreview != null) {
                        supportHolder.getImageLoaderProvider().loadImage(url, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                    String url = videoMsgMeta.preview_url_uploaded;
                    if (url != null && ivPreview != null) {
                        supportHolder.getImageLoaderProvider().loadImage(url, videoMsgMeta.preview_width, videoMsgMeta.preview_height, ivPreview);
                    }
                }
            }

            if (videoMsgMeta != null && videoMsgMeta.duration != null) {
                String str = videoMsgMeta.duration;
                if (str != null && !TextUtils.isEmpty(str)) {
                    // A unit is appended only when the text contains neither "秒" nor any letter
                    // 's', so "15" becomes "15秒" while "15s" is left as is.
                    if (str.indexOf("秒") == -1 && str.indexOf('s') == -1) {
                        str = str + "秒";
                    }
                }
                holder.setText(R.id.tv_msg_body_video_duration, str);
            }
            if (ivPreview != null) {
                ivPreview.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Inside the lambda, hashCode() is the provider's, since a lambda's this is
                    // the enclosing instance, and it is passed as the throttle key together with
                    // the view.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/support/ymtinternal/itemprovider/VideoItemProvider$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (uploading) {
                        // Re-upload needs the hosting chat activity and a known sender, whose
                        // object id and service source are passed along. Otherwise the tap does
                        // nothing beyond tracking.
                        if (context instanceof BaseNativeChatListActivity && messageSender != null) {
                            String orderId = messageSender.getObject_id();
                            String service_source = messageSender.getService_source();
                            ((BaseNativeChatListActivity) context).reUploadVideo(chatMessage, service_source, orderId);
                        }
                    } else {
                        supportHolder.getStatServiceProvider().onStatEventDetailed("native_chat_page", "click", "play_video", "", "");
                        if (!TextUtils.isEmpty(videoMsgMeta.video_url)) {
                            // Any voice message that is playing is stopped before the viewer
                            // opens.
                            adapter.getVoiceManager().stopPlayback(true);
                            //启动视频播放器
                            String videoUrl = "";
                            try {
                                if (!TextUtils.isEmpty(videoMsgMeta.video_url)) {
                                    // The URL is encoded before the lookup below, so it only
                                    // matches list entries whose video_url holds the same encoded
                                    // form. If encoding fails, videoUrl stays empty.
                                    videoUrl = URLEncoder.encode(videoMsgMeta.video_url, "utf-8");
                                }
                            } catch (UnsupportedEncodingException e) {
                                LocalLog.log(e, "com/ymt360/app/sdk/chat/support/ymtinternal/itemprovider/VideoItemProvider");
                                e.printStackTrace();
                            }


                            //在大图列表中查找当前视频的位置
                            ArrayList<BigPicEntity> bigPicEntities = adapter.getBigPicEntities();
                            // Stays 0, the first entry, when the list is null or nothing matches;
                            // the first matching entry wins.
                            int pos = 0;
                            if (bigPicEntities != null) {
                                for (int i = 0; i < bigPicEntities.size(); i++) {
                                    if (videoUrl.equals(bigPicEntities.get(i).video_url)) {
                                        pos = i;
                                        break;
                                    }
                                }
                            }
                            // The whole media list travels as JSON in the bigPics parameter, empty
                            // when the list is null, with the matched index as currentPosition and
                            // saving enabled.
                            supportHolder.getPluginWorkProvider().openPlugin("ymtpage://com.cyrotec.app.mass/wx_big_pic?bigPics="
                                    + (bigPicEntities == null ? "" : YmtBaseChatSdkHolder.getInstance().getToolsProvider().obj2json(bigPicEntities)) +
                                    "&currentPosition="+ pos +"&saveable=true");

                            //去掉页面切换动画
                            if (context instanceof Activity) {
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        } else {
                            // Reached when the message has no video URL at all; the toast says the
                            // video link is wrong.
                            supportHolder.getSupportToolsProvider().showToast("视频链接错误！");
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                });
            }
        }
    }
}
