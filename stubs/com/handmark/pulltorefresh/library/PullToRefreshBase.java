// Stand-in for the handmark pull-to-refresh library's base view (not served): a vertical layout
// around a scrollable view. Dragging past the view's top (or its end, as the mode allows) by more
// than the pull distance and letting go shows a loading line and calls the refresh listener;
// onRefreshComplete hides the line and allows the next pull.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * This stub has three of the library's modes; the library also has DISABLED and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_DISTANCE_DP = 48;

    private final T refreshableView;
    private final TextView headerLoading;
    private final TextView footerLoading;
    private final int touchSlop;
    /**
     * Always starts at PULL_FROM_START, the library's default, but this stub never reads a mode
     * from the layout's attributes, unlike the library; only setMode changes it.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLoading = loadingLine(context);
        footerLoading = loadingLine(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLoading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLoading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerLoading.setVisibility(GONE);
        footerLoading.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && Math.abs(distance) >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    refresh(distance > 0);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A pull down needs the view scrolled to its top, a pull up needs it at its end. */
    private boolean canPull(float distance) {
        if (refreshing || Math.abs(distance) <= touchSlop) {
            return false;
        }
        if (distance > 0) {
            return mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1);
        }
        return mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1);
    }

    private void refresh(boolean fromStart) {
        refreshing = true;
        (fromStart ? headerLoading : footerLoading).setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * A plain centred text line that is only made visible or gone, where the library shows a
     * loading layout with an image and labels that comes into view as the user pulls.
     */
    private static TextView loadingLine(Context context) {
        TextView line = new TextView(context);
        line.setText("Loading…");
        line.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        line.setVisibility(GONE);
        return line;
    }
}
