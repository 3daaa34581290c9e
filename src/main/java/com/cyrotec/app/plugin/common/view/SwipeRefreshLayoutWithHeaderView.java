/*
 * Takes over a downward drag once the child can no longer scroll up, then slides the child down by
 * half the finger's travel, capped at the header height, while the header shows a hint. Lifting
 * the finger at or past that height calls startRefresh, which locks the view and notifies each
 * listener that is set. A cancel or a shorter pull snaps the child back. While refreshing, touches
 * are neither intercepted nor handled until setRefreshing(false) hides the header.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around one scrolling child: pulling down while the child is at its top shows a
 * header; letting go past the header's height starts a refresh, which runs the listeners until
 * setRefreshing(false) ends it. startRefresh starts one from code.
 */
public class SwipeRefreshLayoutWithHeaderView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Told of each stage of a pull, with the header view. */
    public interface OnPullListener {
        void onPulling(View header);

        void onCanRefreshing(View header);

        void onRefreshing(View header);
    }

    /** Asked for the next page on each refresh, counting from 1. */
    public interface onPullListener {
        void loadData(int loadPage);
    }

    private final TextView header;
    /**
     * The platform's minimum travel before a move counts as a drag, so small jitters still reach
     * the child.
     */
    private final int touchSlop;
    /**
     * 56 dp in pixels, used both as the header's height and as the pull needed to refresh; on
     * density 2.0 that is 112 px.
     */
    private final int refreshDistance;
    private OnRefreshListener onRefreshListener;
    private OnPullListener onPullListener;
    private onPullListener pageListener;
    /**
     * Advanced before each loadData call, so the first refresh asks for page 1; nothing in this
     * class resets it.
     */
    private int loadPage;
    private boolean refreshing;
    private float downY;
    /**
     * The current gesture's pull in pixels, read on release to decide whether to refresh.
     */
    private float pull;

    public SwipeRefreshLayoutWithHeaderView(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        header.setVisibility(GONE);
        // The header is the first child, which content() skips when it looks for the scrolling
        // child.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance, Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.onPullListener = listener;
    }

    public void setOnPullListener(onPullListener listener) {
        this.pageListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the refreshing header; no listener is told. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            // The offset equals refreshDistance, so the content stays pushed down by exactly the
            // header's height during the refresh.
            showHeader("正在刷新…", refreshDistance);
        } else {
            showHeader(null, 0);
        }
    }

    /** Starts a refresh as a pull would: the header shows and the listeners run. */
    public void startRefresh() {
        // A second start during a refresh is ignored, so the listeners run once and loadPage
        // advances once.
        if (refreshing) {
            return;
        }
        setRefreshing(true);
        if (onPullListener != null) {
            onPullListener.onRefreshing(header);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        if (pageListener != null) {
            pageListener.loadData(++loadPage);
        }
    }

    private View content() {
        // Walks back from the last child and returns the first one that is not the header; returns
        // null when the header is the only child.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        // While refreshing, or with no content, every touch goes straight to the child.
        if (refreshing || content == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // Clearing pull on each down keeps a value left from an earlier gesture from starting
            // a refresh on release.
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes the gesture only for a downward move beyond the slop while the child is at its
            // top (canScrollVertically(-1) false); upward moves, or a child that can still scroll,
            // keep the events.
            return event.getY() - downY > touchSlop && !content.canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Claiming the down makes the later moves and the up come here when no child
                // consumed them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halving the travel adds resistance: 300 px down gives a pull of 150, which
                // passes a 112 px threshold and switches the hint to release. Upward travel clamps
                // to 0.
                pull = Math.max(0, (event.getY() - downY) / 2);
                boolean canRefresh = pull >= refreshDistance;
                showHeader(canRefresh ? "释放刷新" : "下拉刷新", (int) pull);
                if (onPullListener != null) {
                    if (canRefresh) {
                        onPullListener.onCanRefreshing(header);
                    } else {
                        onPullListener.onPulling(header);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real lift past the threshold refreshes; a cancel at the same depth just
                // hides the header.
                if (pull >= refreshDistance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    showHeader(null, 0);
                }
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void showHeader(String text, int offset) {
        header.setText(text);
        header.setVisibility(text == null ? GONE : VISIBLE);
        View content = content();
        if (content != null) {
            // Clamped so the content moves at most the header height while pull keeps growing; a
            // pull of 150 with a threshold of 112 moves it 112.
            content.setTranslationY(Math.min(offset, refreshDistance));
        }
    }
}
