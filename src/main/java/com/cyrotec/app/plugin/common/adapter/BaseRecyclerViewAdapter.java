package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler list of dataItemList: subclasses make a row's holder (initViewHolder) and fill it
 * (configViewHolder). With the footer enabled, a loading row follows the items.
 */
public abstract class BaseRecyclerViewAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved negative types: data types from getDataViewType must stay clear of -1, -2 and every
     * value at or below -100.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_HEADER = -100;

    protected Context context;
    protected LinearLayoutManager layoutManager;
    protected List dataItemList = new ArrayList();
    private boolean footerViewEnabled;
    private final List<View> headerViews = new ArrayList<>();
    private View emptyView;

    public BaseRecyclerViewAdapter(Context context, LinearLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
    }

    public abstract V initViewHolder(ViewGroup parent, int viewType);

    public abstract void configViewHolder(V holder, int position);

    /** Shows this list instead of the one before (none for null); later changes to it show on notifyDataSetChanged. */
    public void updateData(List data) {
        dataItemList = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    /** Shows or hides the loading row after the items. */
    public void setFooterViewEnabled(boolean enabled) {
        if (footerViewEnabled != enabled) {
            footerViewEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    /** Shows this view above the items (once). */
    public void addHeaderView(View header) {
        if (!headerViews.contains(header)) {
            headerViews.add(header);
            notifyDataSetChanged();
        }
    }

    public void removeHeader(View header) {
        if (headerViews.remove(header)) {
            notifyDataSetChanged();
        }
    }

    /** Shown in place of the items while there are none. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** The view type of the item at this index of dataItemList. */
    public int getDataViewType(int position) {
        return 0;
    }

    public int getDataViewTypeCount() {
        return 1;
    }

    private int bodyCount() {
        // The empty view counts as one row only when the list is empty and a view is set.
        return dataItemList.isEmpty() && emptyView != null ? 1 : dataItemList.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + bodyCount() + (footerViewEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            // Each header gets its own type: header 0 is -100, header 2 is -102.
            // onCreateViewHolder turns the type back into the index.
            return TYPE_HEADER - position;
        }
        position -= headerViews.size();
        // Positions past the body belong to the footer. With an empty view the body is one row.
        if (position >= bodyCount()) {
            return TYPE_FOOTER;
        }
        // An empty list reaching here means the empty view's row, since bodyCount is then 1.
        return dataItemList.isEmpty() ? TYPE_EMPTY : getDataViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // A header view instance can sit in only one parent, so it is first removed from
            // wherever it was attached.
            return new DefaultViewHolder(detached(headerViews.get(TYPE_HEADER - viewType)));
        }
        if (viewType == TYPE_EMPTY) {
            return new DefaultViewHolder(detached(emptyView));
        }
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(context).inflate(R.layout.recycler_view_footer, parent, false);
            return new DefaultViewHolder(footer);
        }
        return initViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof DefaultViewHolder)) {
            // Header, empty and footer rows have nothing to bind. For items, the header count is
            // subtracted to index dataItemList.
            configViewHolder((V) holder, position - headerViews.size());
        }
    }

    /**
     * Android refuses to add a view that still has a parent, hence the removal.
     */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** The holder of the loading row. */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
