/*
 * A LinearLayout that calls its listener when a finger stays down for 600 ms without being lifted
 * and without moving past the touch slop on both axes. On a down event, dispatchTouchEvent records
 * the point, clears both flags and posts a delayed Runnable. Later events only set the cancelled
 * flag, which the Runnable checks when it fires. Once a long press has fired, a following up,
 * cancel or qualifying move event is consumed instead of reaching the children.
 */
package com.cyrotec.app.sdk.chat.support.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 支持长按回调的 LinearLayout
 */

public class LongClickLinearLayout extends LinearLayout {
    private static final int LONG_PRESS_TIMEOUT = 600; // 定义长点击的时间，为600毫秒
    Activity activity; // 所在的Activity
    private int touchSlop; // 系统提供的检查滑动的常量
    LongClickListener listener;
    boolean longPressed = false; // 是否已经长按（有了长按后，移动，停顿等事件均应忽略）
    boolean cancelled = false; // 是否已经取消长按（例如抬手，移动，停顿等情况下）
    private int downX = 0;
    private int downY = 0;
    /**
     * Sets longPressed whether or not the press was cancelled. The listener is posted through the
     * Activity's UI thread only while cancelled is still false.
     */
    private Runnable longClickRunnable = new Runnable() {
        public void run() {
            longPressed = true;
            if (!cancelled) {
                activity.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onLongClick();
                    }
                });
            } else {
                // 如果已经取消（例如移动了），本次事件作废
                cancelled = true;
            }
        }
    };

    public LongClickLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public LongClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongClickLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // The constructor's Context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setLongClickListener(LongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                longPressed = false;
                cancelled = false;
                // One still pending from an earlier touch is removed first. This one is not removed
                // on up or move: it fires, and the cancelled flag decides whether the listener is
                // called.
                removeCallbacks(longClickRunnable);
                postDelayed(longClickRunnable, LONG_PRESS_TIMEOUT);
                break;
            case MotionEvent.ACTION_CANCEL: // 系统放弃了本次事件
            case MotionEvent.ACTION_UP: // 抬起
            case MotionEvent.ACTION_OUTSIDE:
                cancelled = true; // 本次操作已取消（即短按）
                if (longPressed) {
                    // Returning before super.dispatchTouchEvent means the children never receive
                    // this up event after a long press.
                    return true; // 已经长按了，就不让继续了
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Both axes must pass the slop for the press to be cancelled. With a touchSlop of
                // 8, moving 20 px right and 2 px down does not cancel it.
                if (Math.abs(event.getX() - downX) >= touchSlop
                        && Math.abs(event.getY() - downY) >= touchSlop
                        && !cancelled) {
                    cancelled = true;
                    if (longPressed) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        boolean result = super.dispatchTouchEvent(event);
        // When no child handles the down event, true is still returned so that this layout keeps
        // receiving the gesture. Without it, later move and up events would not arrive and
        // cancelled would never be set.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!result) {
                return true;
            }
        }
        return result;
    }

    public interface LongClickListener {
        void onLongClick();
    }
}
