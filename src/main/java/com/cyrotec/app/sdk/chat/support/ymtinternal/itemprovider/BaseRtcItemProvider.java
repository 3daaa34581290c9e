/*
 * Renders a call-record chat row and makes its text tappable to start a call. convert parses the
 * message meta JSON with the injected Gson into a WebRtcMeta and shows its display text. When the
 * inherited messageSender is set, it captures the peer's uid, name and icon for a click listener
 * on that same text view. A tap is debounced and acts only while the plugin provider reports
 * plugin 7597 enabled. Subclasses add only layout ids and a view type.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.support.ymtinternal.apiEntity.WebRtcMessage;

/**
 * 消息模块：基础
 */
public abstract class BaseRtcItemProvider extends BaseItemProvider {

    /**
     * Parser supplied through subclass constructors; convert dereferences it whenever meta is
     * non-empty.
     */
    private final Gson gson;
    /**
     * Chat-type codes passed as the first startRtcCall argument: message type 11 maps to the video
     * value, and 12 maps to the audio value.
     */
    private static final int AUDIO_CHAT_TYPE = 14;
    private static final int VIDEO_CHAT_TYPE = 15;

    BaseRtcItemProvider(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage data, int position) {
        final YmtMessage message = data;
        // Null or empty meta skips the whole binding, so neither the text nor the listener is set.
        if (!TextUtils.isEmpty(message.getMeta())) {
            WebRtcMessage.WebRtcMeta rtcMeta = gson.fromJson(message.getMeta(),
                    WebRtcMessage.WebRtcMeta.class);
            if (rtcMeta != null) {
                // The display text depends on whether the message is the user's own and on its
                // message type.
                String text = rtcMeta.getShowStr(message.isIs_mine(), message.getMsg_type());
                holder.setText(R.id.tv_msg_body_txt, text);

                if (messageSender != null) {
                    // Copied into finals so the anonymous listener can capture the peer data read
                    // at bind time.
                    final String peerName = messageSender.getPeer_name();
                    final String peerIconUrl = messageSender.getPeer_icon_url();
                    final long peerUid = messageSender.getPeer_uid();

                    TextView msgview = (TextView) holder.findView(R.id.tv_msg_body_txt);
                    if (msgview != null) {
                        msgview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 快速点击判断
                                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                    return;
                                }
                                // The plugin check runs on every tap rather than at bind time.
                                if (supportHolder.getPluginWorkProvider().isPluginEnabled(7597)) {
                                    // Only message types 11 and 12 start a call, each with its own
                                    // chat type and request code; other types ignore the tap.
                                    switch (message.getMsg_type()) {
                                        case 11:
                                            supportHolder.getPluginWorkProvider().startRtcCall(VIDEO_CHAT_TYPE, peerUid, peerName, peerIconUrl, 5873);
                                            break;
                                        case 12:
                                            supportHolder.getPluginWorkProvider().startRtcCall(AUDIO_CHAT_TYPE, peerUid, peerName, peerIconUrl, 3769);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
