package com.cyrotec.app.sdk.chat.support.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over data: the subclass gives each position its view type (getItemType2),
 * creates the holder of a type and fills it for a position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data;
    protected LinearLayoutManager layoutManager;
    /** The row below the data, when a subclass shows one. */
    protected View footerView;

    public BaseRecyclerViewAdapter(List<T> data, LinearLayoutManager layoutManager) {
        this.data = data;
        this.layoutManager = layoutManager;
    }

    public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    public abstract void convert(RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemType2(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType2(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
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
