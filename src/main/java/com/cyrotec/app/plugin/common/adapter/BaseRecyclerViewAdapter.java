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
    private static final int TYPE_FOOTER = -1;

    protected Context context;
    protected LinearLayoutManager layoutManager;
    protected List dataItemList = new ArrayList();
    private boolean footerViewEnabled;

    public BaseRecyclerViewAdapter(Context context, LinearLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
    }

    public abstract V initViewHolder(ViewGroup parent, int viewType);

    public abstract void configViewHolder(V holder, int position);

    /** Shows these items instead of the ones before (none for null). */
    public void updateData(List data) {
        dataItemList = data == null ? new ArrayList() : new ArrayList(data);
        notifyDataSetChanged();
    }

    /** Shows or hides the loading row after the items. */
    public void setFooterViewEnabled(boolean enabled) {
        if (footerViewEnabled != enabled) {
            footerViewEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataItemList.size() + (footerViewEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= dataItemList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            configViewHolder((V) holder, position);
        }
    }

    /** The holder of the loading row. */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
