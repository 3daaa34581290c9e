package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of the items in a list; subclasses make the rows (getView). A row's child views
 * report clicks to the OnChildClickListener with the row's position.
 */
public abstract class YmtBaseAdapter<T> extends BaseAdapter {
    protected List<T> listData;
    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public YmtBaseAdapter(List<T> listData, Context context) {
        // A null list becomes an empty one, so getCount never meets null.
        this.listData = listData == null ? new ArrayList<>() : listData;
        this.mContext = context;
    }

    public List<T> getList() {
        // The live list, not a copy. Changes show after notifyDataSetChanged.
        return listData;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands as the id, so ids shift when items are added or removed.
        return position;
    }

    public OnChildClickListener getOnChildClickListener() {
        // Null until set. Rows must check before reporting clicks.
        return onChildClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    public interface OnChildClickListener {
        void onClick(View view, int position);
    }
}
