/*
 * Keeps a copy of a RecyclerView item pinned at the top while the list scrolls. The first child
 * must be the RecyclerView; on measure, a LinearLayout container is added above it and a scroll
 * listener is installed that wraps whatever listener the RecyclerView already had, read by
 * reflection. When the child tagged TOP_HOVER_NO_TITLE_TAG nears the top, showHoverItem binds a
 * fresh view holder for its position into the container with its title_bar child visible. An
 * adapter observer rebuilds that copy when data changes, and hoverPosition records which position
 * it shows.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.util.ReflectUtil;

/**
 * 在 RecyclerView 顶部悬停显示带标题栏的条目
 */
public class TopHoveringTitleLayout extends FrameLayout {
    public final static String TOP_HOVER_TAG = "top_hover";
    public final static String TOP_HOVER_NO_TITLE_TAG = "top_hover_no_title";

    RecyclerView recyclerView;
    ViewGroup hoverContainer;
    /**
     * -1 until showHoverItem first succeeds.
     */
    int hoverPosition = -1;
    int currentPosition;
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView.AdapterDataObserver dataObserver;

    public TopHoveringTitleLayout(Context context) {
        super(context);
        init();
    }


    public TopHoveringTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are picked up on the first measure rather than in the constructor, because a
        // layout's children are added after it is constructed.
        if (recyclerView == null) {
            View view = getChildAt(0);

            if (view instanceof RecyclerView) {
                recyclerView = (RecyclerView) view;
            } else {
                throw new IllegalStateException("TopHoveringLayout's child must be RecyclerView");
            }
        }

        if (hoverContainer == null) {
            // Added after the RecyclerView, so it is drawn over the list's top edge.
            hoverContainer = new LinearLayout(getContext());

            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hoverContainer.setLayoutParams(layoutParams);
            addView(hoverContainer);
        }

        // Called on every measure; it returns early once its own listener is installed.
        attachScrollListener(recyclerView);

        // Exactly the RecyclerView and the container must be present; in the layout editor the
        // check is skipped.
        if (getChildCount() != 2 && !isInEditMode()) {
            throw new IllegalStateException("TopHoveringLayout can host max two direct child");
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void attachScrollListener(RecyclerView recyclerView) {
        // The listener previously given to setOnScrollListener, read from a private RecyclerView
        // field so it can be forwarded.
        final RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) ReflectUtil.getFieldValue(recyclerView, "mScrollListener");

        // Already wrapped: returning here keeps the data observer from being registered a second
        // time.
        if (scrollListener != null && listener == scrollListener) {
            return;
        }

        dataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                refreshHover(recyclerView);
            }
        };

        // Requires the adapter to be set before the first measure pass; getAdapter() returning
        // null would throw here.
        recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards to the earlier listener, because setOnScrollListener replaces that
                // listener rather than adding another one.
                if (listener != null) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onScrolled(recyclerView, dx, dy);
                }

                View view = recyclerView.findViewWithTag(TOP_HOVER_NO_TITLE_TAG);

                if (view != null) {
                    // The copy is shown once the tagged item's top reaches the px_96 dimension or
                    // above.
                    if (view.getTop() <= getResources().getDimensionPixelSize(R.dimen.px_96)) {
                        currentPosition = recyclerView.getChildAdapterPosition(view);
                        // Rebuilds only when the position changes or the container is empty, not
                        // on every scroll frame.
                        if (currentPosition != hoverPosition || hoverContainer.getChildCount() == 0) {
                            showHoverItem(recyclerView, currentPosition);
                        }
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show1");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide1");
                    }
                } else if (((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= hoverPosition) {
                    hoverContainer.setVisibility(VISIBLE);
                    LogUtil.log("show2");
                } else {
                    hoverContainer.setVisibility(GONE);
                    LogUtil.log("hide2");
                }
            }
        };

        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * 刷新悬停布局的内容
     *
     * @param recyclerView recyclerView
     */
    final void refreshHover(RecyclerView recyclerView) {
        if (hoverPosition != -1) {
            hoverContainer.removeAllViews();
            showHoverItem(recyclerView, hoverPosition);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = recyclerView.findViewWithTag(TOP_HOVER_NO_TITLE_TAG);

                    if (view != null) {
                        if (view.getTop() <= getResources().getDimensionPixelSize(R.dimen.px_96)) {
                            currentPosition = recyclerView.getChildAdapterPosition(view);
                            showHoverItem(recyclerView, currentPosition);
                            hoverContainer.setVisibility(VISIBLE);
                            LogUtil.log("show3");
                        } else {
                            hoverContainer.setVisibility(GONE);
                            LogUtil.log("hide3");
                        }
                    } else if (((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= hoverPosition) {
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show4");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide4");
                    }
                }
            }, 100);
        }
    }

    final void showHoverItem(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Positions outside the adapter's range are ignored.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }

        // The holder is created and bound directly, outside RecyclerView's recycling, so the copy
        // is a separate view that does not move with later scrolling.
        RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.onBindViewHolder(viewHolder, position);
        // Every item type shown here must contain a view tagged title_bar; otherwise
        // findViewWithTag returns null and this line throws.
        viewHolder.itemView.findViewWithTag("title_bar").setVisibility(VISIBLE);
        // The container is cleared first, so only one copy is shown.
        hoverContainer.removeAllViews();
        hoverContainer.addView(viewHolder.itemView);
        // Set only after a successful bind, so out-of-range positions leave the previous value.
        hoverPosition = position;
    }
}
