/*
 * A full-screen dialog that shows the state of a voice-search recording: a volume meter, a
 * countdown number or a cancel prompt. The caller passes in the MediaRecorder and, once the dialog
 * is created, calls updateVolumeLevel() once; that call then posts itself every 100 ms through the
 * Handler, reading the recorder's amplitude each time. setCancelState(), setReleaseToCancelFlag()
 * and showReadCount() swap which views are visible as the user's gesture changes. onStop() drops
 * the recorder reference, and that ends the polling loop on its next tick.
 */
package com.cyrotec.app.mass.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.R;

/**
 * 语音搜索弹框
 */
public class VoiceSearchRecordingDialog extends Dialog {

    /**
     * Set to null by releaseRecorder(); both the runnable and updateVolumeLevel() check for null,
     * so this field is also what stops the loop. The dialog never stops or releases the recorder
     * itself.
     */
    @Nullable
    MediaRecorder mR;
    private LinearLayout voiceLevelLayout;
    private ImageView cancelView;
    private ImageView iv_im_voice_vol;
    private TextView tvReadCount;
    private TextView tvState;
    private static final int maxRecordDuration = 600;
    private static final int amplitudeDivisor = 200;
    private static final int levelRefreshDelay = 100;
    /**
     * 是否已经取消
     */
    private boolean cancelState = false;
    /**
     * 是否松手取消
     */
    private boolean isReleaseToCancle;

    private int volumeDegree = 0;
    private final Handler handler = new Handler();
    /**
     * Runs on the Handler's thread, which is the thread that created the dialog, so it can touch
     * the views.
     */
    private Runnable volumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mR != null) {
                updateVolumeLevel();
            }
        }
    };

    public VoiceSearchRecordingDialog(Context context, int theme, @Nullable MediaRecorder mR) {
        super(context, theme);
        this.mR = mR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_voice_search_recording);
        voiceLevelLayout = (LinearLayout) this
                .findViewById(R.id.ll_voice_level);
        cancelView = (ImageView) this
                .findViewById(R.id.iv_to_cancel_recording);
        iv_im_voice_vol = (ImageView) this
                .findViewById(R.id.iv_im_voice_vol);
        tvReadCount = (TextView) this
                .findViewById(R.id.tv_read_count);
        tvState = (TextView) this
                .findViewById(R.id.tv_recording_continue_or_cancel);
    }


    /**
     * Needs the views from onCreate() and a recorder that is already recording. Each call
     * schedules the next one, so call it only once, or several loops will run at the same time.
     */
    public void updateVolumeLevel() {
        if (mR != null) {
            int amplitude = mR.getMaxAmplitude() / amplitudeDivisor;
            // 分贝值每6为一级
            volumeDegree = (amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0) / 6;
            LogUtil.e("volumeDegree:" + volumeDegree);

            iv_im_voice_vol.setVisibility(View.VISIBLE);
            switch (volumeDegree) {
                case 0:
                    // Level 0 means near silence: the icon is hidden, not cleared.
                    iv_im_voice_vol.setVisibility(View.INVISIBLE);
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_1);
                    break;
                case 1:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_1);
                    break;
                case 2:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_2);
                    break;
                case 3:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_3);
                    break;
                case 4:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_4);
                    break;
                case 5:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_5);
                    break;
                case 6:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_6);
                    break;
                case 7:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_7);
                    break;
                case 8:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_8);
                    break;
                case 9:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_9);
                    break;
                // Any level above 9 shows the highest image.
                default:
                    iv_im_voice_vol.setImageResource(R.drawable.im_voice_vol_9);
                    break;
            }

            handler.postDelayed(volumeRunnable, levelRefreshDelay);
        }
    }

    /**
     * 设置取消状态
     * *
     */
    public void setCancelState(boolean state) {
        // The views change only when the state flips, so repeated calls with the same value do
        // nothing. Leaving the cancel state does not bring back the countdown text that entering
        // it hid.
        if (!cancelState && state) {
            voiceLevelLayout.setVisibility(View.INVISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            tvState.setBackgroundResource(R.drawable.bg_im_voice_cancel_bounder);
            tvReadCount.setVisibility(View.INVISIBLE);
            tvState.setText(R.string.loose_to_cancel);
        }
        if (cancelState && !state) {
            voiceLevelLayout.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
            tvState.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tvState.setText(R.string.please_talk);
        }
        cancelState = state;
    }

    /**
     * 设置是否取消录音
     * *
     */
    public void setReleaseToCancelFlag(boolean _isReleaseToCancle) {
        isReleaseToCancle = _isReleaseToCancle;
        // Only true changes the prompt; false just clears the flag and leaves the current text.
        if (isReleaseToCancle)
            tvState.setText(R.string.release_to_cancle_record);
    }

    @Override
    public void onStop() {
        // Releasing first clears the recorder reference before the dialog goes away, so a pending
        // volume tick finds null and does not reschedule.
        releaseRecorder();
        dismiss();
        super.onStop();
    }

    private void releaseRecorder() {
        mR = null;
        voiceLevelLayout.setVisibility(View.GONE);
        voiceLevelLayout.destroyDrawingCache();
    }


    /**
     * While cancelling, the cancel icon is shown instead of the number, so a countdown tick cannot
     * hide the cancel prompt.
     */
    public void showReadCount(int readCount) {
        if (!cancelState) {
            voiceLevelLayout.setVisibility(View.INVISIBLE);
            cancelView.setVisibility(View.INVISIBLE);
            tvReadCount.setVisibility(View.VISIBLE);
            tvReadCount.setText("" + readCount);
        } else {
            voiceLevelLayout.setVisibility(View.INVISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            tvReadCount.setVisibility(View.INVISIBLE);
        }
    }


}
