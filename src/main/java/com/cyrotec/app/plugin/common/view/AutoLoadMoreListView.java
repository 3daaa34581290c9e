package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for its next page when it is scrolled to its last row (or shows none), once per page: the
 * next ask comes when more rows arrived. Loading more can be turned off (no further pages).
 */
public class AutoLoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable = true;
    /**
     * -1 means nothing has been asked yet, so a list with 0 rows still asks.
     */
    private int askedAtCount = -1;

    public AutoLoadMoreListView(Context context) {
        this(context, null);
    }

    public AutoLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This list listens to its own scrolling. Calling setOnScrollListener later replaces this
        // and stops the loading.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        if (enable) {
            // Re-enabling forgets the last count, so the same count can ask again.
            askedAtCount = -1;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // an empty list asks for its first page
        if (loadMoreEnable && onLoadMoreListener != null && (totalItemCount == 0 || visibleItemCount > 0)
                && firstVisibleItem + visibleItemCount >= totalItemCount && askedAtCount != totalItemCount) {
            // The count is remembered so that further scroll events ask nothing. A page adding no
            // rows means no further ask until setLoadMoreEnable(true).
            askedAtCount = totalItemCount;
            onLoadMoreListener.onLoadMore();
        }
    }
}
