/*
 * Binds a voice chat message to its row and plays it on tap through the adapter's voice manager,
 * which also reports which position is playing. Each bind asks the manager to preload the message,
 * sets the unread badge, and shows either the animated playing icon or the static icon. The
 * bubble's width grows with the clip's duration up to a cap, and a tap hands the message and its
 * position to the manager.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class VoiceItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1003, 2003};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_voice_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage chatMessage, int position) {
        // Preloading is requested on every bind, before the badge and play icon are set.
        adapter.getVoiceManager().preloadVoice(chatMessage, position);

        //处理收到的语音未播放角标
        if (chatMessage.isIs_mine() || chatMessage.getStatus() == 102) {
            holder.setVisible(R.id.iv_msg_voice_unread, false);
        } else {
            holder.setVisible(R.id.iv_msg_voice_unread, true);
        }

        if (adapter.getVoiceManager().getPlayingPosition() == position) {
            ImageView imageView = (ImageView) holder.findView(R.id.iv_msg_voice_play);
            if (imageView != null) {
                // The animation runs only if the configured resource yields an AnimationDrawable
                // and is started explicitly.
                imageView.setImageResource(supportHolder.getConfigProvider().getVoicePlayingGif());
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AnimationDrawable){
                    ((AnimationDrawable)drawable).start();
                }
            }

        } else {
            // 没有播放时显示静态图标
            holder.setImageResource(R.id.iv_msg_voice_play, supportHolder.getConfigProvider().getVoiceToPlayIcon());
        }

        YmtMessage.VoiceMsgMeta voiceMsgMeta = (YmtMessage.VoiceMsgMeta) chatMessage.getMetaObj();
        if (voiceMsgMeta != null) {
            // The duration is shown with a trailing double quote as the seconds mark, e.g. 8
            // becomes 8".
            holder.setText(R.id.tv_msg_voice_duration, voiceMsgMeta.duration + "\"");
            
            RelativeLayout rlVoice = (RelativeLayout) holder.findView(R.id.rl_msg_voice);
            if (rlVoice != null) {
                ViewGroup.LayoutParams layoutParams = rlVoice.getLayoutParams();
                // Width is recomputed on every bind, so a recycled bubble never keeps the length
                // of a previous clip.
                layoutParams.width = durationToWidth(voiceMsgMeta.duration);
                rlVoice.setLayoutParams(layoutParams);

                rlVoice.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/support/ymtinternal/itemprovider/VoiceItemProvider$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    adapter.getVoiceManager().playOnNext(chatMessage, position);
                    NBSActionInstrumentation.onClickEventExit();
                });
            }
        }
    }

    /**
     * Translate duration to width
     *
     * @param duration in seconds
     * @return width
     */
    private int durationToWidth(int duration) {
        // Durations above 15 are capped at 15 before the integer multiply and divide. If
        // dpToPx(60) is 180 and dpToPx(120) is 360, a 10-second clip gets 180 + 9 * 360 / 15 = 396
        // px. One second gets 180, anything from 15 up gets 516, and 0 gives 180 - 24 = 156.
        float smartTime = duration > 15 ? 15.0F : duration;
        return supportHolder.getSupportToolsProvider().dpToPx(60.0F) + (int) (smartTime - 1.0F) * supportHolder.getSupportToolsProvider().dpToPx(120.0F) / 15;
    }
}
