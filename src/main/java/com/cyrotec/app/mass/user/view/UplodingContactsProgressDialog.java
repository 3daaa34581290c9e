/*
 * Shows a centered progress dialog whose bar a Timer advances every 40 ms while the dialog is
 * open. show starts a new timer after cancelling any earlier one, and dismiss cancels it. The
 * counter keeps its value between showings unless a dismiss listener is set while a timer exists.
 */
package com.cyrotec.app.mass.user.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;

import java.util.Timer;
import java.util.TimerTask;

public class UplodingContactsProgressDialog extends AlertDialog {

    ProgressBar progressBar;
    long progress;
    private Timer progressTimer;

    public UplodingContactsProgressDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.gravity = Gravity.CENTER;
        // Fixed width from the px_678 dimension, read through the application's resources rather
        // than the dialog's context.
        lp.width = UserApp.getApp().getResources().getDimensionPixelSize(R.dimen.px_678);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(UserApp.getApp().getLayouInflater().inflate(R.layout.view_progress_pop_up, null));

        initViews();
    }

    @Override
    public void show() {
        super.show();

        // Cancelling first keeps repeated show calls from stacking timers.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The cast applies before the modulo, so the bar
                // counts 0 to 299 and repeats, one cycle every 12 seconds.
                progress++;
                progressBar.setProgress((int) progress % 300);
            }
        }, 40, 40);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The timer is also cancelled when a dismiss listener is set;
        // setting one before show cancels nothing.
        super.setOnDismissListener(listener);

        if (progressTimer != null) {
            progressTimer.cancel();
            // Resetting here makes the next show start from zero; progressBar is already set,
            // because show runs onCreate before it creates the timer.
            progress = 0;
            progressBar.setProgress(0);
        }
    }

    private void initViews() {
        progressBar = findViewById(R.id.pb);
    }
}
