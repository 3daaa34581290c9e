/*
 * Reports the soft keyboard opening and closing by watching this layout's bottom edge across
 * layout passes. The first pass records the bottom as the base and sends STATE_INIT. Later passes
 * raise the base to the largest bottom seen so far. They report STATE_OPENED while the bottom is
 * above that base and STATE_CLOSED when it comes back down to it.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘的布局
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    public static final byte STATE_OPENED = -3;
    public static final byte STATE_CLOSED = -2;
    public static final byte STATE_INIT=-1;

    IOnKeyboardStateChangedListener stateListener;

    private boolean initialized = false;
    private boolean keyboardOpen = false;
    private int baseHeight;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener){
        this.stateListener=listener;
    }
    private static final String TAG = KeyboardListenRelativeLayout.class.getSimpleName();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!initialized) {
            initialized = true;
            // b is the bottom coordinate, taken as the height with the keyboard hidden.
            baseHeight = b;
            notifyStateChanged(STATE_INIT);
        } else {
            baseHeight = baseHeight < b ? b : baseHeight;
        }

        // Example: with a base of 1920, the keyboard pushes b to 1100 and opened is sent; it is
        // sent again on each pass while b stays below 1920.
        if (initialized && baseHeight > b) {
            keyboardOpen = true;
            notifyStateChanged(STATE_OPENED);
        }

        // When b returns to 1920 after opening, closed is sent once, because keyboardOpen is
        // cleared here.
        if (initialized && keyboardOpen && baseHeight == b) {
            keyboardOpen = false;
            notifyStateChanged(STATE_CLOSED);
        }
    }

    private void notifyStateChanged(final int state) {
        if(stateListener != null) {
            // Posting delivers the callback after the current layout pass rather than inside
            // onLayout.
            post(new Runnable() {
                @Override
                public void run() {
                    stateListener.onKeyboardStateChanged(state);
                }
            });
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
