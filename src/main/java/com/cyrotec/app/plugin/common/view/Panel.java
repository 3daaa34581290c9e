package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A sliding drawer: its children show while it is open and hide while it is closed; the
 * listener hears of each change, not of a call that keeps the state.
 */
public class Panel extends LinearLayout {

    public interface OnPanelListener {
        void onPanelClosed(Panel panel);

        void onPanelOpened(Panel panel);
    }

    private OnPanelListener listener;
    private boolean open;

    public Panel(Context context) {
        this(context, null);
    }

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * open starts false, so every inflated child is hidden until setOpen(true).
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChildren();
    }

    public void setOnPanelListener(OnPanelListener listener) {
        this.listener = listener;
    }

    /** Opens or closes the panel; animate is taken as a wish, the change shows at once. */
    public void setOpen(boolean open, boolean animate) {
        // A call with the current state changes no child and calls no listener.
        if (this.open == open) {
            return;
        }
        this.open = open;
        showChildren();
        if (listener != null) {
            if (open) {
                listener.onPanelOpened(this);
            } else {
                listener.onPanelClosed(this);
            }
        }
    }

    /**
     * Every child gets the same visibility; children added after inflation keep their own until
     * the state next changes.
     */
    private void showChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
