/*
 * LinearLayout that detects a long press itself by watching every touch event in
 * dispatchTouchEvent and posting a delayed runnable. ACTION_DOWN resets the flags and schedules
 * the runnable. Moving past the touch slop or ending the gesture marks it cancelled. Once the long
 * press has fired, the rest of the gesture's move and end events are consumed here and never reach
 * the children. The listener is invoked on the UI thread through the host Activity.
 */
package com.cyrotec.app.mass.user.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LongClickLinearLayout extends LinearLayout {

    public static final String ACTIVITY_TAG = "ClickTestActivity";
    Activity activity;

    public LongClickLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public LongClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The context must be an Activity: the cast fails otherwise, and runOnUiThread needs it
        // later.
        activity = (Activity) context;
        // Touch slop in pixels, scaled for the device density.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }
    int touchSlop;

    @Nullable
    LongClickListener longClickListener;

    /**
     * Milliseconds between ACTION_DOWN and the long-press callback.
     */
    private static int LONG_PRESS_TIMEOUT = 600;

    boolean longPressTriggered = false;
    boolean cancelled = false;
    /**
     * Posted on each ACTION_DOWN, in place of one still pending from an earlier touch. The listener
     * is skipped when the gesture was cancelled before the timeout.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {

            // This is set before the cancel check, so even a cancelled press that reaches the
            // timeout causes the later move and up events to be consumed.
            longPressTriggered = true;
            if (cancelled) {
                cancelled = true;
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (longClickListener != null) {
                        longClickListener.onLongClick();
                    }
                }
            });

        }
    };

    public void setLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    int downX = 0;
    int downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                cancelled = false;
                longPressTriggered = false;
                removeCallbacks(longPressRunnable);
                postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
                break;
            case MotionEvent.ACTION_MOVE:
                // 两个方向都移出触摸阈值时取消长按
                if (Math.abs(event.getX() - downX) >= touchSlop && Math.abs(event.getY() - downY) >= touchSlop && !cancelled) {
                    cancelled = true;
                    if (longPressTriggered) {
                        // After the long press has fired, this move is consumed and not passed on
                        // to the children.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                cancelled = true;

                // After a long press, the ending event is consumed, so the children do not receive
                // the up that would complete a click.
                if (longPressTriggered) {
                    return true;
                }

                break;
        }

        boolean consumed = super.dispatchTouchEvent(event);
        // Returning true for an unconsumed DOWN keeps the later events of the gesture coming to
        // this layout, which the timer and cancel logic depend on.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !consumed) {
            return true;
        }
        return consumed;

    }

    public interface LongClickListener {
        void onLongClick();
    }
}
