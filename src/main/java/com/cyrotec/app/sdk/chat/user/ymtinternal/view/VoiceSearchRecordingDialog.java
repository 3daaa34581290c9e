/*
 * Shows a full-screen recording dialog over a MediaRecorder owned by the caller. While the
 * recorder reference is set, a volume icon is redrawn from its peak amplitude every 100 ms. The
 * caller switches the dialog between talking, cancel and countdown states through the setters.
 * Views are looked up in onCreate, so the setters need the dialog to have been shown first.
 * Polling starts only when updateVolume is first called, and it stops once onStop clears the
 * recorder.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.app.Dialog;
import android.content.Context;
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

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.sdk.chat.user.R;

/**
 * 录音Dialog
 *
 */
public class VoiceSearchRecordingDialog extends Dialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_voice_search_recording);

        levelLayout = (LinearLayout) findViewById(R.id.ll_voice_level);
        cancelIcon = (ImageView) findViewById(R.id.iv_to_cancel_recording);
        volumeIcon = (ImageView) findViewById(R.id.iv_im_voice_vol);
        countText = (TextView) findViewById(R.id.tv_read_count);
        cancelHintText = (TextView) findViewById(R.id.tv_recording_continue_or_cancel);
    }

    private static final int MAX_DURATION_MS = 600;
    /**
     * The peak amplitude is divided by this step before the log scale, so very quiet input
     * collapses to zero.
     */
    private static final int AMPLITUDE_STEP = 200;
    private static final int VOLUME_POLL_INTERVAL_MS = 100;
    private TextView cancelHintText;
    private TextView countText;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * dialog.
     */
    private final Handler handler = new Handler();
    private LinearLayout levelLayout;
    private ImageView cancelIcon;
    private ImageView volumeIcon;
    private int volumeDegree = 0;
    MediaRecorder recorder;
    /**
     * Re-enters updateVolume only while a recorder is set, so clearing the recorder ends the
     * polling chain.
     */
    private Runnable volumeUpdater = new Runnable() {

        @Override
        public void run() {
            if (recorder != null) {
                updateVolume();
            }
        }
    };

    public VoiceSearchRecordingDialog(Context context, int theme, MediaRecorder recorder) {
        super(context, theme);
        this.recorder = recorder;

    }

    /**
     * Holds the cancel state now on screen, so setCancelling changes views only on a real
     * transition.
     */
    private boolean cancelling = false;
    private boolean releaseToCancel;

    public void updateVolume() {
        if (recorder != null) {
            // getMaxAmplitude returns the peak since its previous call. For example, a peak of
            // 20000 gives 100, then 20·log10(100) = 40, and 40/6 = 6, which selects
            // im_voice_vol_6. A peak under 400 gives a value of 0 or 1, which leaves the degree at
            // 0.
            int value = recorder.getMaxAmplitude() / AMPLITUDE_STEP;
            volumeDegree = 0;
            if (value > 1) {
                volumeDegree = (int) (20 * Math.log10(value));
            }
            volumeDegree = volumeDegree / 6;
            LogUtil.e("volumeDegree:" + volumeDegree);
            volumeIcon.setVisibility(View.VISIBLE);
            switch (volumeDegree) {
                case 0:
                    // At degree 0 the icon is hidden, but it is still given the lowest image for
                    // when it reappears.
                    volumeIcon.setVisibility(View.INVISIBLE);
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_1);
                    break;
                case 1:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_1);
                    break;
                case 2:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_2);
                    break;
                case 3:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_3);
                    break;
                case 4:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_4);
                    break;
                case 5:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_5);
                    break;
                case 6:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_6);
                    break;
                case 7:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_7);
                    break;
                case 8:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_8);
                    break;
                case 9:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_9);
                    break;
                default:
                    volumeIcon.setImageResource(R.drawable.im_voice_vol_9);
                    break;
            }
            // Schedules the next poll 100 ms later, so each call keeps the loop running.
            handler.postDelayed(volumeUpdater, VOLUME_POLL_INTERVAL_MS);
        }
    }

    public void setCancelling(boolean cancelling) {
        // Entering the cancel state swaps the level meter and countdown for the cancel icon and
        // the release-to-cancel hint.
        if (!this.cancelling && cancelling) {
            levelLayout.setVisibility(View.INVISIBLE);
            cancelIcon.setVisibility(View.VISIBLE);
            cancelHintText.setBackgroundResource(R.drawable.bg_im_voice_cancel_bounder);
            countText.setVisibility(View.INVISIBLE);
            cancelHintText.setText(R.string.loose_to_cancel);
        }
        // Leaving the cancel state restores the level meter, clears the hint background to
        // transparent, and shows the talk prompt again.
        if (this.cancelling && !cancelling) {
            levelLayout.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);
            cancelHintText.setBackgroundDrawable(new ColorDrawable(
                    0));
            cancelHintText.setText(R.string.please_talk);
        }
        this.cancelling = cancelling;
    }

    /**
     * Only a true value changes the hint text; false just records the flag.
     */
    public void setReleaseToCancel(boolean releaseToCancel) {
        this.releaseToCancel = releaseToCancel;
        if (this.releaseToCancel) {
            cancelHintText.setText(R.string.release_to_cancle_record);
        }
    }

    /**
     * Clearing the recorder here stops the volume polling before the dialog closes.
     */
    @Override
    public void onStop() {
        releaseRecorder();
        dismiss();
        super.onStop();

    }

    /**
     * Only drops this dialog's reference. The MediaRecorder itself is not stopped or released
     * here.
     */
    private void releaseRecorder() {
        recorder = null;
        levelLayout.setVisibility(View.GONE);
        levelLayout.destroyDrawingCache();
    }

    /**
     * In the cancel state the cancel icon stays visible and the seconds value is not shown.
     */
    public void showCountdown(int seconds) {
        if (!cancelling) {
            levelLayout.setVisibility(View.INVISIBLE);
            cancelIcon.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + seconds);
        } else {
            levelLayout.setVisibility(View.INVISIBLE);
            cancelIcon.setVisibility(View.VISIBLE);
            countText.setVisibility(View.INVISIBLE);
        }

    }

}
