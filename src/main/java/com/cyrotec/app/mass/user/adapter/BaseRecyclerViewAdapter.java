/*
 * Lays out RecyclerView positions for a list with extra fixed views. With data the order is header
 * views, data items, an optional bottom view, then a load-more footer. Without data it is header
 * views, then the bottom view, then the empty view. getItemCount and getItemViewType must keep to
 * this same arrangement. Subclasses build and bind only data rows, and get positions with the
 * header count already subtracted. An observer registered in the constructor turns the footer off
 * after a full data change when every row fits on screen.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持header、footer的RecyclerView，继承BaseRecyclerViewAdapter后，使用时只需要构造基本item，
 * 支持多ViewType
 */

public abstract class BaseRecyclerViewAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Queried by the data observer for the last fully visible position; if it is null the
     * resulting exception is caught and logged.
     */
    LinearLayoutManager layoutManager;

    /**
     * Raw list held by reference; setItems replaces it and never stores null.
     */
    protected List items = new ArrayList();
    protected ArrayList<View> headerViews = new ArrayList<>();
    protected View emptyView;
    protected View footerView;
    protected View bottomView;

    protected boolean loadMoreEnabled = true; //是否加入loadingview
    protected final static int typeDefault = 0; //默认ViewType
    /**
     * Negative values mark the fixed views, leaving zero and above for the item types a subclass
     * returns from getItemType.
     */
    private final static int typeFooter = -2;
    private final static int typeEmpty = -1;
    private final static int typeHeader = -3;
    private final static int typeBottom = -4;
    /**
     * Not used for placing headers; each header holder receives the header view for its position on bind.
     */
    private int headerIndex;

    /**
     * Registration happens here, so the observer is live from construction until
     * unregisterObserver is called.
     */
    public BaseRecyclerViewAdapter(Context context, LinearLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
        registerObserver();
    }

    private void registerObserver() {
        registerAdapterDataObserver(dataObserver);
    }

    public void unregisterObserver() {
        unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * Only onChanged is overridden, so only notifyDataSetChanged runs this check, not the
     * item-range notifications.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            try {
                LogUtil.e("onChanged() itemCount:" + getItemCount() + " mLayoutManager " + layoutManager.findLastVisibleItemPosition() + " " + layoutManager.findLastCompletelyVisibleItemPosition());
                // Once the item count is at most the last fully visible position + 1, the loading
                // footer is turned off. For example, 10 rows with the last visible at 9 gives 10
                // <= 10. Errors from the layout manager are only logged.
                if (getItemCount() <= layoutManager.findLastCompletelyVisibleItemPosition() + 1) {
                    setLoadMoreEnabled(false);
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user/adapter/BaseRecyclerViewAdapter$1");
                e.printStackTrace();
            }
        }
    };

    /**
     * A null list becomes an empty one. The empty view is made visible after the notify, because
     * its holder is created INVISIBLE.
     */
    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
        if (emptyView != null && this.items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A view already in the list is not added twice, but the notify and the empty-view check run
     * either way.
     */
    public void addHeaderView(View headerView) {
        if (!headerViews.contains(headerView)) {
            headerViews.add(headerView);
        }
        notifyDataSetChanged();
        if (emptyView != null && items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * pos is a data index, not an adapter position; the unchecked cast fails with a
     * ClassCastException only where the caller uses the result as a wrong type.
     */
    protected <T> T getItem(int pos) {
        return (T) items.get(pos);
    }

    /**
     * No notify happens here, so the item count reflects the new empty view only after the next
     * change notification.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Like setEmptyView, this changes the counted positions without notifying.
     */
    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Counts are taken before the flag changes: an inserted footer goes to index getItemCount(),
        // and a shown footer is removed from the last index, getItemCount() - 1.
        if (!loadMoreEnabled && enabled)
            notifyItemInserted(getItemCount());
        if (loadMoreEnabled && !enabled)
            notifyItemRemoved(getItemCount() - 1);
        loadMoreEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        // For example, 5 items, 2 headers, footer on and a bottom view give 5 + 2 + 1 + 1 = 9;
        // with no items the same setup plus an empty view gives 2 + 1 + 1 = 4.
        if (items.size() > 0)
            return items.size() + headerViews.size() + (loadMoreEnabled ? 1 : 0) + (bottomView != null ? 1 : 0);
        else
            return headerViews.size() + (emptyView == null ? 0 : 1) + (bottomView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case with no items, 2 headers, a bottom view and an empty view: positions 0 and 1
        // are headers, 2 is the bottom view, 3 is the empty view.
        if (items.size() == 0) { //位于空View的位置
            if (bottomView == null && headerViews.size() == 0)
                return typeEmpty;
            else if (position < headerViews.size()) {
                return typeHeader;
            } else if (bottomView == null || position > headerViews.size())
                return typeEmpty;
            else
                return typeBottom;
        } else {
            // Worked case with 9 positions as above: 8 is the footer, 7 is the bottom view because
            // 7 + 1 + 1 = 9, 0 and 1 are headers, and 2 to 6 are data rows.
            if (loadMoreEnabled && position + 1 == getItemCount()) //loadMore出现在最后
                return typeFooter;
            else if (bottomView != null && position + 1 + (loadMoreEnabled ? 1 : 0) == getItemCount())
                return typeBottom;
            else if (headerViews.size() > 0 && position < headerViews.size())
                return typeHeader;
            else if (getItemViewTypeCount() > 1) {
                // Multiple item types are asked for only when the subclass reports more than one,
                // using the data index.
                return getItemType(position - headerViews.size());
            } else
                return typeDefault;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeFooter) { //加载更多
            // A fresh footer is inflated for each footer holder, and footerView is overwritten
            // with the newest one.
            footerView = LayoutInflater.from(context).inflate(R.layout.recycler_view_footer, null);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(footerView);
        } else if (viewType == typeHeader) {
            // Header holders are plain containers; the header view for a position is put in on bind.
            //headerView对象只能被添加一次
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(container);
        } else if (viewType == typeEmpty) { //空view
            // The single empty view object becomes the holder's view and starts INVISIBLE until
            // setItems or addHeaderView shows it.
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView.setVisibility(View.INVISIBLE);
            return new DefaultViewHolder(emptyView);
        } else if (viewType == typeBottom) { //底部view
            // The bottom view object itself becomes the holder's view.
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(bottomView);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views (footer, empty, bottom) need no binding; a header holder receives the header
        // view for its position.
        if (holder instanceof DefaultViewHolder) {
            if (holder.getItemViewType() == typeHeader) {
                // Headers fill the first positions, so the adapter position indexes headerViews
                // directly.
                bindHeaderView((ViewGroup) holder.itemView, headerViews.get(position));
            }
        } else {
            // Subclasses bind with a data index, for example adapter position 3 with 2 headers
            // binds item 1.
            bindItemViewHolder((V) holder, position - headerViews.size());
        }
    }

    private void bindHeaderView(ViewGroup container, View headerView) {
        // Nothing to do when this container already holds the header.
        if (headerView.getParent() == container) {
            return;
        }
        // A View can have only one parent, so it is detached from any earlier container first, or
        // addView would throw.
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        // A recycled container may still hold another header, so it is cleared before adding.
        container.removeAllViews();
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(headerView);
    }

    /**
     * Returning more than 1 makes getItemViewType ask getItemType for each data row; otherwise
     * every data row is typeDefault.
     */
    protected int getItemViewTypeCount() {
        return 1;
    }

    protected int getItemType(int position) {
        return typeDefault;
    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(V holder, int position);

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the manager the data observer reads visible positions from.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * No notify happens here, so the header row remains until the adapter is refreshed.
     */
    public void removeHeaderView(View view) {
        if(headerViews != null) {
            headerViews.remove(view);
        }
    }

    public void setFooterView(View footerView) {
        // Stores the view and notifies, but creating a footer holder inflates a new layout and
        // overwrites this field.
        this.footerView = footerView;
        notifyDataSetChanged();
    }

}
