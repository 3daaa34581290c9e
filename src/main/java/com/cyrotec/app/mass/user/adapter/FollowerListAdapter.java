/*
 * A RecyclerView adapter whose every item is a full-width NewsInteractSingleView built in code.
 * Binding hands each view the NewsCustomerEntity at its position, together with the source page
 * and source id fixed at construction.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user.apiEntity.NewsCustomerEntity;
import com.cyrotec.app.mass.user.view.NewsInteractSingleView;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;

public class FollowerListAdapter extends BaseRecyclerViewAdapter {
    String sourcePage;
    String sourceId;

    public FollowerListAdapter(Context context, LinearLayoutManager layoutManager, String sourcePage, String sourceId) {
        super(context, layoutManager);
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        NewsInteractSingleView view = new NewsInteractSingleView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each item in dataItemList must be a NewsCustomerEntity, or this cast throws
        // ClassCastException.
        NewsCustomerEntity newsCustomerEntity = (NewsCustomerEntity) dataItemList.get(position);
        ((NewsInteractSingleView) holder.itemView).setUpView(newsCustomerEntity, sourcePage, sourceId);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
