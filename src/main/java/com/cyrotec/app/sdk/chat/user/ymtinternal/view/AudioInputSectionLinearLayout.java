/*
 * Turns a press-and-hold on this bar into a voice recording through the injected record manager. A
 * touch down starts a one-second chain of timer tasks, and the long-click handler requests the
 * record-audio permission and then starts recording. Recording starts only if that timer still
 * exists, meaning the finger has not lifted yet. Lifting the finger stops, cancels or discards the
 * recording depending on hold time and upward drag. When the timer reaches the limit it stops the
 * recording itself and sets maxReached, so the later lift does nothing more.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtRecordManager;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtVoiceManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.MultimediaUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class AudioInputSectionLinearLayout extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
    /**
     * Holds shorter than this many milliseconds are discarded on release instead of being sent.
     */
    private static final int minPressDuration = 1000;
    /**
     * Upward drag in pixels, measured from the touch-down Y, beyond which a release cancels the
     * recording.
     */
    private static final int cancelDistance = 100;
    /**
     * The timer stops recording once its tick count reaches this value, roughly this many seconds
     * after the touch down.
     */
    private static final int maxRecordSeconds = BaseYMTApp.getApp().isDebug() ? 20 : 60;
    /**
     * First tick at which the dialog shows the seconds left; in release builds 60 - 50 gives a
     * 10-second countdown.
     */
    private static final int countdownStart = BaseYMTApp.getApp().isDebug() ? 10 : 50;
    YmtVoiceManager voiceManager;
    YmtRecordManager recordManager;
    String dialogId;
    VoiceSearchRecordingDialog recordingDialog;
    TextView micTextView;
    private Timer timer;
    private long touchDownTime;
    /**
     * Written on the timer thread when the limit is hit and read on the next ACTION_UP, so that
     * release skips stop or cancel.
     */
    private boolean maxReached = false;
    private float touchDownY = 0;
    final Context context;

    public AudioInputSectionLinearLayout(Context context) {
        this(context, null);
    }

    public AudioInputSectionLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioInputSectionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View layout = View.inflate(this.context, R.layout.view_audio_section, this);
        micTextView = layout.findViewById(R.id.tv_audio_mic);
        micTextView.setTypeface(Typeface.DEFAULT_BOLD);

        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                micTextView.setBackgroundResource(R.drawable.bg_im_button_p);
                touchDownY = event.getY();
                touchDownTime = System.currentTimeMillis();
                try {
                    MultimediaUtil.playRaw(context, R.raw.voice_search_notification);
                }catch (Throwable e){
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/view/AudioInputSectionLinearLayout");

                    e.printStackTrace();
                }
                // Drops any timer left from an earlier press, so only one tick chain runs.
                cancelTimer();
                timer = new Timer();
                // Starting at -1 makes the first run, one second after the press, tick 0; each run
                // then schedules the next.
                timer.schedule(new MyTimerTask(timer, -1, this), 1000);
                maxReached = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (recordingDialog != null) {
                    recordingDialog.setCancelling((touchDownY - event.getY()) > cancelDistance);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The button and dialog are reset and the timer cancelled before the branches, so
                // every release ends the tick chain, including an auto-stopped one.
                resetState();
                cancelTimer();
                if (maxReached) {
                    return true;
                }
                // A drag over 100 px upward cancels whatever the hold time; e.g. touch down at Y
                // 400 and lift at Y 250 gives 150 > 100.
                if ((touchDownY - event.getY()) > cancelDistance) {  // 手指上滑取消录音
                    // 取消
                    micTextView.setText(context.getString(R.string.chat_voice_hint));
                    micTextView.setBackgroundResource(R.drawable.bg_im_button);

                    if (recordManager != null) {
                        recordManager.cancelRecording();
                    }
                } else if (System.currentTimeMillis() - touchDownTime < minPressDuration) { // too short pressing
                    // The "too short" toast appears only when the hold outlasted the long-press
                    // timeout, i.e. when recording may have started, but still fell under one
                    // second.
                    if (System.currentTimeMillis() - touchDownTime > ViewConfiguration.getLongPressTimeout() && recordManager != null) {
                        recordManager.showToast(context.getString(R.string.too_short_time_clicking));
                    }

                    if (recordManager != null) {
                        recordManager.cancelRecording();
                    }
                    if (recordingDialog != null) {
                        recordingDialog.onStop();
                    }
                } else { // normal case
                    if (recordManager != null) {
                        recordManager.stopRecording();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // The permission request returns before the user answers, so recording starts later in
        // onGranted, or never.
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PermissionPluglnUtil.getInstance()
                .setTitle("没有录音权限，客户可听不到您的声音哦～")
                .setMessage("请在“权限”设置中开启录音权限，客户才能听到您的声音。").setPermissions(new String[]{"android.permission.RECORD_AUDIO"}).request(new PermissionPluglnUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // The press may have ended while the permission prompt was shown.
                if (timer == null) {
                    return;
                }
                if (recordManager != null) {
                    // The value returned by startRecording is stored as the timestamp; an empty
                    // value is treated as a failed start and clears the file path.
                    recordManager.setTimestamp(recordManager.startRecording(dialogId));
                    if (TextUtils.isEmpty(recordManager.getTimestamp())) {
                        recordManager.setRecordFilePath(null);
                        ToastUtil.show(context.getString(R.string.record_fail));
                    } else {
                        if (voiceManager != null) {
                            // Stops any voice message still playing before the recording dialog is
                            // shown.
                            voiceManager.stopPlayback(true);
                        }

                        if (recordManager != null) {
                            MediaRecorder recorder = recordManager.getMediaRecorder();
                            // The dialog gets the live MediaRecorder, so updateVolume can follow
                            // the recording level.
                            recordingDialog = new VoiceSearchRecordingDialog(context, R.style.popupDialog, recorder);
                            recordingDialog.show();
                            recordingDialog.setCanceledOnTouchOutside(false);
                            recordingDialog.updateVolume();
                            micTextView.setText(R.string.loose_to_stop_talking);
                        }
                    }
                }

            }

            @Override
            public void onDenied() {
                ToastUtil.show("没有录音权限,无法发送语音");
            }

            @Override
            public void onNeverAskAgain() {
            }

        });

        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }

    private void showCountdown(int ticks) {
        // Ticks before countdownStart change nothing, so the dialog stays silent for most of the
        // recording.
        if (recordingDialog != null && ticks >= countdownStart) {
            recordingDialog.showCountdown(maxRecordSeconds - ticks);
        }
    }

    private void resetState() {
        micTextView.setText(context.getString(R.string.chat_voice_hint));
        micTextView.setBackgroundResource(R.drawable.bg_im_button);
        if (recordingDialog != null) {
            recordingDialog.onStop();
        }
    }

    /**
     * Called from onTouch and from the timer's posted callback; nulling the field is what
     * onGranted checks to tell that the press has ended.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    // Ticks once per second: shows the countdown near the limit and stops recording when it is reached.
    static class MyTimerTask extends TimerTask {
        int ticks;
        private Timer timer;
        /**
         * A weak reference keeps pending timer tasks from holding the view alive; a collected view
         * ends the chain.
         */
        private WeakReference<AudioInputSectionLinearLayout> layoutRef;

        MyTimerTask(Timer timer, int ticks, AudioInputSectionLinearLayout layout) {
            this.timer = timer;
            this.ticks = ticks;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void run() {
            final AudioInputSectionLinearLayout layout = layoutRef.get();

            if (layout == null) {
                return;
            }

            ticks++;

            if (ticks < maxRecordSeconds) {
                // UI work is posted to the app handler because this runs on the Timer's background
                // thread.
                BaseYMTApp.getApp().getHandler().post(() -> layout.showCountdown(ticks));

                try {
                    // A fresh one-shot task per tick; after cancelTimer the Timer rejects it with
                    // IllegalStateException, which is logged and ends the chain.
                    timer.schedule(new MyTimerTask(timer, ticks, layout), 1000);
                } catch (IllegalStateException e) {
                    LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/view/AudioInputSectionLinearLayout$MyTimerTask");

                    Trace.d("NativeChatDetail timer schedule after cancelled", e.getMessage(),
                            "com/cyrotec/app/sdk/chat/user/ymtinternal/view/AudioInputSectionLinearLayout$MyTimerTask");
                }
            } else {
                // In release builds this branch runs on the tick where ticks reaches 60, about 61
                // seconds after touch down, and stops the recording.
                layout.maxReached = true;
                BaseYMTApp.getApp().getHandler().post(() -> {
                    layout.resetState();
                    layout.cancelTimer();
                    if (layout.recordManager != null) {
                        layout.recordManager.stopRecording();
                    }
                });
            }
        }
    }

    public void setYmtVoiceManager(YmtVoiceManager ymtVoiceManager) {
        this.voiceManager = ymtVoiceManager;
    }

    public void setYmtRecordManager(YmtRecordManager ymtRecordManager) {
        this.recordManager = ymtRecordManager;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }
}
