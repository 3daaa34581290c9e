/*
 * Drives the auto-reply settings list by resolving each row's view type to a registered
 * BaseAutoReplyItem, which supplies both the layout to inflate and the binding logic. init must
 * run once, after construction, before any holder is created or bound: it builds the item
 * delegate, lets the subclass register views, then records each view's layout id in typeDelegate.
 * createHolder inflates by that layout id, and convert dispatches to the matching view's bind. The
 * mutators edit entries in the shared data list, which getItems exposes without copying.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.support.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.sdk.chat.user.activity.AutoResponseSettingActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.AutoReplayItemDelegate;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.AutoReplyItemTypeDelegate;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.BaseAutoReplyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that routes each AutoReplyItem to a BaseAutoReplyItem view by type. The data list
 * is owned by the adapter and exposed directly through getItems.
 */
public abstract class BaseAutoReplyAdapter extends BaseRecyclerViewAdapter<AutoReplyItem> {
    /**
     * Passed to every registered item view in init and used as the inflation context.
     */
    protected AutoResponseSettingActivity activity;
    /**
     * Created in init; subclasses add item views to it from registerObserver.
     */
    protected AutoReplayItemDelegate itemDelegate;
    /**
     * View-type key to item view, taken from itemDelegate after registration; bindViewHolder looks
     * up the binder here by the holder's view type.
     */
    private SparseArray<BaseAutoReplyItem> itemViewMap;
    /**
     * View-type key to layout id, filled in init and read by createItemViewHolder.
     */
    private AutoReplyItemTypeDelegate typeDelegate;

    /**
     * Starts with an empty list; nothing is registered until the subclass calls init.
     */
    public BaseAutoReplyAdapter(AutoResponseSettingActivity activity, LinearLayoutManager
            linearLayoutManager) {
        super(new ArrayList<AutoReplyItem>(), linearLayoutManager);
        this.activity = activity;
    }

    public void init() {
        itemDelegate = new AutoReplayItemDelegate();
        // Forwards to the adapter's abstract getItemViewType so the subclass decides each entity's
        // type.
        typeDelegate = new AutoReplyItemTypeDelegate() {
            @Override
            protected int getItemViewType(AutoReplyItem entity) {
                return BaseAutoReplyAdapter.this.getItemViewType(entity);
            }
        };

        // Registration must come before getItems, otherwise itemViewMap would hold none of the
        // subclass's views.
        registerObserver();
        itemViewMap = itemDelegate.getItems();
        for (int i = 0; i < itemViewMap.size(); i++) {
            int key = itemViewMap.keyAt(i);
            BaseAutoReplyItem ImItem = itemViewMap.get(key);
            // Each item view gets back references to this adapter and the activity, so its bind
            // code can reach the list and screen.
            ImItem.adapter = this;
            ImItem.activity = activity;
            typeDelegate.setItemType(key, ImItem.getLayoutId());
        }
    }

    protected abstract void registerObserver();

    protected abstract int getItemViewType(AutoReplyItem entity);

    /**
     * Holders are marked non-recyclable, so a bound row is not handed back for reuse. The binder
     * is chosen by the holder's view type, so the view that supplied the layout also binds it.
     */
    public void bindViewHolder(RecyclerViewHolderUtil holder, int position) {
        int type;
        holder.setIsRecyclable(false);
        type = holder.getItemViewType();
        AutoReplyItem autoReplyItem = data.get(position);
        itemViewMap.get(type).bind(holder, autoReplyItem, position);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerViewHolderUtil createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        layoutId = typeDelegate.getItemType(viewType);
        return new RecyclerViewHolderUtil(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int pos) {
        bindViewHolder((RecyclerViewHolderUtil) holder, pos);
    }

    /**
     * Counts entries whose item type is 6 by scanning the whole list; an empty list gives 0.
     */
    public int countQuestions() {
        int result = 0;
        for (AutoReplyItem item : data) {
            if (item.getItemType() == 6) {
                result++;
            }
        }
        return result;
    }

    public List<AutoReplyItem> getItems() {
        return data;
    }

    /**
     * Only type 6 entries take an answer. No change is notified, so the row shows the new text
     * only when it is next bound. data.get still throws for an out-of-range position; the null
     * check covers only null entries.
     */
    public void setAnswer(int position, String content) {
        AutoReplyItem item = data.get(position);
        if (item != null && item.getItemType() == 6) {
            item.setAnswer(content);
        }
    }

    /**
     * Only type 1 entries accept content, and the row is not refreshed here.
     */
    public void setContent(int position, String content) {
        AutoReplyItem item = data.get(position);
        if (item != null && item.getItemType() == 1) {
            item.setContent(content);
        }
    }

    /**
     * Skipped when the entry has no refuse content, so rows without it never toggle; otherwise the
     * row is rebound.
     */
    public void setRefuseVisible(int pos, boolean visible) {
        AutoReplyItem item = data.get(pos);
        if (item != null && !TextUtils.isEmpty(item.getRefuseContent())) {
            item.setRefuseVisible(visible);
            notifyItemChanged(pos);
        }
    }

    /**
     * Unlike setAnswer, this refreshes the row after updating a type 6 entry.
     */
    public void setQuestion(int position, String content) {
        AutoReplyItem item = data.get(position);
        if (item != null && item.getItemType() == 6) {
            item.setQuestion(content);
            notifyItemChanged(position);
        }
    }
}
