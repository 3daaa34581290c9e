package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler list of items that make their own views (IViewItem): a row's view is made by the
 * first item of its class, and each item fills the row it is shown in.
 */
public class YmtCommonRecyclerAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> itemClasses = new ArrayList<>();

    public YmtCommonRecyclerAdapter(Context context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows past the items (empty view, footer) take the base class's types.
        if (position >= dataItemList.size()) {
            return super.getItemViewType(position);
        }
        Class<?> itemClass = dataItemList.get(position).getClass();
        // A class gets the next index on first sight and keeps it, so types start at 0 and never
        // clash with the base's negative types.
        if (!itemClasses.contains(itemClass)) {
            itemClasses.add(itemClass);
        }
        return itemClasses.indexOf(itemClass);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // Any item of that class can make the view, and the first one found does. Items must
        // implement IViewItem.
        for (Object item : dataItemList) {
            if (item.getClass() == itemClasses.get(viewType)) {
                return new RecyclerView.ViewHolder(((IViewItem) item).onCreateView(context)) {
                };
            }
        }
        // Reached when no current item has the class, e.g. after the list changed between typing
        // and creating the row.
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IViewItem) dataItemList.get(position)).onConfigView(holder.itemView);
    }

    /** An item that makes its row's view and fills it. */
    public interface IViewItem {
        View onCreateView(Context context);

        void onConfigView(View view);
    }
}
