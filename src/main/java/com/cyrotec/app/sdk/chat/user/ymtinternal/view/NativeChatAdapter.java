/*
 * Binds a list of actions to tool buttons in a RecyclerView. initViewHolder inflates
 * item_native_chat_tool for each row, and configViewHolder fills that row with the action name
 * from the base adapter's dataItemList and attaches a click handler. Clicks first pass a
 * fast-double-click check and then go to the listener set through setOnItemClickListener, which
 * receives the item view and the bound position; with no listener set, clicks do nothing.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.BaseAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.listener.OnItemClickListener;

public class NativeChatAdapter extends BaseRecyclerViewAdapter<RecyclerViewHolderUtil> {
    /**
     * Optional and may be null; each click reads it afresh, so it can be set or replaced after
     * binding.
     */
    OnItemClickListener itemClickListener;

    @Override
    public void configViewHolder(RecyclerViewHolderUtil holder, int position) {
        final RecyclerViewHolderUtil toolVH = (RecyclerViewHolderUtil) holder;

        bindToolItem(toolVH, position);
    }

    @Override
    public RecyclerViewHolderUtil initViewHolder(ViewGroup parent, int viewType) {
        return createToolViewHolder(parent, viewType);
    }

    public NativeChatAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        super(context, linearLayoutManager);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public RecyclerViewHolderUtil createToolViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_native_chat_tool, parent, false);
        return new RecyclerViewHolderUtil(view);
    }

    public void bindToolItem(RecyclerViewHolderUtil toolVH, final int position) {
        TextView tvTool = (TextView) toolVH.getView(R.id.tv_tool);
        // Every entry in dataItemList must be a BaseAction, or this cast throws ClassCastException
        // during binding.
        BaseAction action = (BaseAction) dataItemList.get(position);
        tvTool.setText(action.getActionName());

        final View itemView = toolVH.getView(R.id.item_view);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hashCode() here is the anonymous listener's own, so each bound listener is
                // checked under its own key; when the check reports a fast repeat, the click is
                // dropped before it reaches the listener.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                if (itemClickListener != null) {
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        });
    }
}
