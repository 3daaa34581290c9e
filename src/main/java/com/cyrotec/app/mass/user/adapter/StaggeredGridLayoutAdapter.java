/*
 * Base RecyclerView adapter for a staggered grid that lays out positions as header views, then
 * data items, then an optional bottom view, then a loading footer while hasMore is true.
 * getItemCount and getItemViewType derive that layout from items, headerViews, hasMore, emptyView
 * and bottomView. onCreateViewHolder wraps the special views in DefaultViewHolder, and all other
 * holders go to the subclass's createItemViewHolder and bindItemViewHolder with positions shifted
 * past the headers. With no items only the bottom and empty views, where set, are shown. Headers
 * and the footer are given full span when attached.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的RecyclerView 列表Adapter，用于处理Header/Footer/Empty的问题，可自行控制
 * <pre>
 *当扩展此Adapter实现outer中元素为多样时，注意如下事项:
 *
 * 	1， 必须重写 getSpanCount()，返回数值最好与 mLayoutManager.getSpanCount()保持一致，）
 * 否则当tab位置会乱掉，届时所有的header,footer 会塌陷到左侧
 * 	2，若覆写了getSpanCount（）,则必须重写 getItemType()方法，并返回正确的问题
 * 否则 getItemViewType() == 0时 ，框架会默认 将其 当作 getSpanCount() 为1 处理；
 *
 * @param <V>
 */
public abstract class StaggeredGridLayoutAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_HEADER = -3;
    private static final int TYPE_BOTTOM = -4;
    /**
     * Raw list from setItems; getItemAt casts an element to whatever type the caller asks for,
     * unchecked.
     */
    protected List items = new ArrayList<>();
    /**
     * Each header is held once; position i below headerViews.size() shows headerViews.get(i).
     */
    protected ArrayList<View> headerViews = new ArrayList<>();
    /**
     * True by default, so a footer row is counted as soon as there are items.
     */
    protected boolean hasMore = true;
    protected Context context;
    protected View footerView;
    protected View emptyView;
    protected View bottomView;
    /**
     * Registered in the constructor and removed by unregisterDataObserver; its onChanged only
     * calls through to the base class.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
        }
    };

    public StaggeredGridLayoutAdapter(Context context, StaggeredGridLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
        registerDataObserver();
    }

    private StaggeredGridLayoutManager layoutManager;

    /**
     * 监听Adapter变化
     */
    private void registerDataObserver() {
        registerAdapterDataObserver(dataObserver);
    }

    public void unregisterDataObserver() {
        unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * A null list is replaced by an empty one so size checks never see null; the empty view is
     * made visible only when the new list is empty and an empty view is set.
     */
    public void setItems(List items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList();
        }
        notifyDataSetChanged();
        if (emptyView != null && this.items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adding a view already present only triggers the redraw.
     */
    public void addHeaderView(View headerView) {
        if(!headerViews.contains(headerView)) {
            headerViews.add(headerView);
        }
        notifyDataSetChanged();

        if (emptyView != null && items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected <T> T getItemAt(int i) {
        return (T) items.get(i);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    /**
     * The notification is sent before hasMore changes, so getItemCount still has the old value:
     * switching on inserts at the old count, the new footer's index, and switching off removes the
     * last index, the old footer. Example: 5 items, 2 headers, no bottom view and hasMore true
     * give count 8, so index 7 is removed.
     */
    public void setHasMore(boolean hasMore) {
        if(!this.hasMore && hasMore) {
            notifyItemInserted(getItemCount());
        }
        if(this.hasMore && !hasMore) {
            notifyItemRemoved(getItemCount() - 1);
        }
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items, hasMore true and a bottom view give 5 + 2 + 1 + 1 = 9
        // positions. With no items, headers and footer are not counted: an empty view plus a
        // bottom view give 2, neither gives 0.
        int footer;
        if (items.size() > 0) {
            footer = hasMore ? 1 : 0;
            return items.size() + headerViews.size() + footer +(bottomView != null ? 1 : 0);
        } else {
            return (emptyView == null ? 0 : 1) + (bottomView != null ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: the footer is checked before the bottom view, and both before headers. In
        // the 9-position example, 8 is the footer, 7 the bottom view, 0 and 1 headers, and 2 to 6
        // items 0 to 4. With no items and a bottom view, 0 is the bottom view and 1 the empty
        // view.
        if (items.size() == 0) {
            if(bottomView == null){
                return TYPE_EMPTY;
            }
            if(position > 0){
                return TYPE_EMPTY;
            }else {
                return TYPE_BOTTOM;
            }
        } else if (hasMore && (position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else if(bottomView != null && (position + 1 + (hasMore ? 1 : 0)) == getItemCount()){
            return TYPE_BOTTOM;
        } else if( headerViews.size() > 0 && position < headerViews.size()) {
            return TYPE_HEADER;
        }


        // Subclass types are asked for only when getSpanCount is above 1, with the position
        // already shifted past the headers; they must avoid the negative values reserved above, or
        // onCreateViewHolder would treat them as special rows.
        if (getSpanCount() > 1) {
            return getItemType(position - headerViews.size());
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Inflated without a parent, so match-parent width and wrap-content height are set
            // explicitly; the new view is also kept in footerView.
            footerView = YmtPluginApp.getInstance().getLayouInflater().inflate(R.layout.recycler_view_footer, null);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(footerView);
        } else if (viewType == TYPE_HEADER) {
            // Header holders are plain containers; the header view for a position is put in on bind.
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(container);
        } else if (viewType == TYPE_EMPTY) {
            // The empty view itself becomes the holder's view and starts invisible until setItems
            // or addHeaderView shows it.
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView.setVisibility(View.INVISIBLE);
            return new DefaultViewHolder(emptyView);
        } else if(viewType == TYPE_BOTTOM){
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(bottomView);
        }

        // TYPE_NORMAL and every subclass type end up here.
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 实现转换为V 的onCreateViewHoder，可在其中添加onClickListener
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 更新转换为 V 的onBindViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer, empty and bottom holders are never bound; a header holder receives the header
        // view for its position.
        if (!(holder instanceof DefaultViewHolder)) {
            // The subclass's V must not be a DefaultViewHolder, or its items would never be bound;
            // bindItemViewHolder gets the item index, position minus the header count.
            bindItemViewHolder((V) holder, position - headerViews.size());
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            bindHeaderView((ViewGroup) holder.itemView, headerViews.get(position));
        }
    }

    /**
     * A view can have only one parent, so the header is detached from any other container, such as
     * another holder, and this container is emptied before adding it; if it is already in this
     * container nothing changes.
     */
    private void bindHeaderView(ViewGroup container, View headerView) {
        if (headerView.getParent() == container) {
            return;
        }
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        container.removeAllViews();
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(headerView);
    }


    public abstract void bindItemViewHolder(V holder, int position);

    /**
     * 返回SpanCount，默认为1
     *
     * @return
     */
    protected int getSpanCount() {
        return 1;
    }

    /**
     * 返回Outer具体Type值，重写时，必须返回大于 0 的数值
     *
     * @param position
     * @return
     */
    protected int getItemType(int position) {
        return TYPE_NORMAL;
    }

    public void setLayoutManager(StaggeredGridLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    /**
     * Removing a view that is not in the list still redraws the whole list.
     */
    public void removeHeaderView(View headerView) {
        if (headerViews != null) {
            headerViews.remove(headerView);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // isFullSpan only checks that the row has staggered-grid layout params, which
        // applyFullSpan then casts; of the rows it sees, only header and footer rows are made full
        // span, and bottom and empty rows are left unchanged.
        if (isFullSpan(holder)) {
            applyFullSpan(holder, holder.getLayoutPosition());
        }
    }

    public boolean isFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    protected void applyFullSpan(RecyclerView.ViewHolder holder, int position) {
        //如果是footer或者Header,LayoutParams设置 FullSpan
        if (getItemViewType(position) == TYPE_FOOTER
                || getItemViewType(position) == TYPE_HEADER) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

}
