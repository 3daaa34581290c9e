package com.cyrotec.app.sdk.chat.support.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over data: the subclass gives each position its view type (getItemType2),
 * creates the holder of a type and fills it for a position. While data is empty, the empty view
 * (when set) is the one row. A header view (when set) is the row above them all; the positions
 * handed to the subclass are those in data.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data;
    protected LinearLayoutManager layoutManager;
    /** The row below the data (view type -2, created by the subclass) while showFooter is set. */
    protected View footerView;
    protected boolean showFooter;
    /**
     * The special rows use negative types. The types a subclass returns from getItemType2 must
     * never be -1, -2 or -3.
     */
    private static final int EMPTY_TYPE = -1;
    private static final int FOOTER_TYPE = -2;
    private static final int HEADER_TYPE = -3;
    private View emptyView;
    private View headerView;

    public BaseRecyclerViewAdapter(List<T> data, LinearLayoutManager layoutManager) {
        this.data = data;
        this.layoutManager = layoutManager;
    }

    public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    public abstract void convert(RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemType2(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_TYPE) {
            return new DefaultViewHolder(emptyView);
        }
        if (viewType == HEADER_TYPE) {
            // The header is forced to full width with wrapped height, which replaces any layout
            // params it already had.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(headerView);
        }
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound. Empty, header and footer rows stay as created. With a header,
        // adapter position 3 is data index 2.
        if (!showsEmptyView() && holder.getItemViewType() != FOOTER_TYPE && holder.getItemViewType() != HEADER_TYPE) {
            convert(holder, position - headerCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_TYPE;
        }
        position -= headerCount();
        if (showsEmptyView()) {
            return EMPTY_TYPE;
        }
        // With a header, 5 items and a footer, position 0 is the header, positions 1 to 5 are
        // data, and position 6 is the footer.
        return showFooter && position == dataCount() ? FOOTER_TYPE : getItemType2(position);
    }

    @Override
    public int getItemCount() {
        // With a header, 5 items and a footer the count is 1 + 5 + 1 = 7. With a header and an
        // empty view the count is 2, and no footer is shown.
        return headerCount() + (showsEmptyView() ? 1 : dataCount() + (showFooter ? 1 : 0));
    }

    private int dataCount() {
        // A null list counts as no data.
        return data == null ? 0 : data.size();
    }

    private boolean showsEmptyView() {
        // The empty row appears only when an empty view is set. Without one, an empty list shows
        // no rows apart from the header.
        return emptyView != null && (data == null || data.isEmpty());
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Shows the view as the row above the data. */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /** The rows above the data: 1 with a header view, else 0. */
    public int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public List<T> getData() {
        return data;
    }

    /** The holder of a row that binds nothing itself, such as the footer. */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Shows the given list (the adapter keeps it, not a copy). */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
