/*
 * Watches raw touches on a RecyclerView to decide when to close an input panel without taking over
 * scrolling. The down event records position and time, and later move and up events are measured
 * against it before calling the OnInputPanelListener, if one is set, to hide the panel.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.sdk.chat.user.ymtinternal.listener.OnInputPanelListener;

public class NativeChatRecyclerVIew extends RecyclerView implements View.OnTouchListener {

    /**
     * These hold the coordinates and timestamp of the latest ACTION_DOWN; move and up events
     * compare against them, so the values are stale until the first down.
     */
    private float downX=0;
    private float downY=0;
    private double downTime = 0;
    private OnInputPanelListener inputPanelListener;

    public NativeChatRecyclerVIew(Context context) {
        this(context, null);
    }

    public NativeChatRecyclerVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeChatRecyclerVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // This fires on every move event while the vertical offset stays over 50 pixels,
                // so the listener may be called many times in one drag.
                if (Math.abs(event.getY() - downY) > 50) {
                    //纵向滑动超过阈值时收起输入面板
                    if (inputPanelListener != null) {
                        inputPanelListener.onHideInputPanel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float deltaX = Math.abs(event.getX() - downX);
                float deltaY = Math.abs(event.getY() - downY);
                double upTime = System.currentTimeMillis();
                // A short tap counts. For example, down at (100,100) and up at (120,130) after 150
                // ms gives deltas 20 and 30, both under 50, and 150 under 200, so the panel hides
                // and the up event is consumed.
                if (deltaX < 50 && deltaY < 50 && (upTime - downTime < 200)) {
                    if (inputPanelListener != null) {
                        inputPanelListener.onHideInputPanel();
                    }
                    return true;
                }
                break;
        }
        // Returning false leaves the event to RecyclerView's own handling, so scrolling and child
        // clicks keep working.
        return false;
    }

    public void setOnInputPanelListener(OnInputPanelListener listener) {
        inputPanelListener = listener;
    }
}
