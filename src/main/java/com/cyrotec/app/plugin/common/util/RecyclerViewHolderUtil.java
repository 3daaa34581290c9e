/*
 * Keeps each child view it finds by id in the holder, so rebinding a row skips findViewById.
 */
package com.cyrotec.app.plugin.common.util;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler row's holder that finds each child view by id once.
 */
public class RecyclerViewHolderUtil extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolderUtil(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id with no matching view stores null, so it is searched for again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
