/*
 * Feeds the auto-reply settings list by using each item's own item type as its view type and
 * registering eight item views with the delegate. The constructor calls the base class's init
 * after super, and init creates the delegate, runs registerObserver and maps each registered
 * view's key to its layout id. Only types that some registered item view maps to can be inflated.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrotec.app.sdk.chat.user.activity.AutoResponseSettingActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyAddItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyEditCardItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyMoreCardItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyNormalCardItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyStatusItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyStatusSuccessItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyTitleEditItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.AutoReplyTitleItem;

public class AutoReplyAdapter extends BaseAutoReplyAdapter {

    /**
     * init has to run after super because itemDelegate and typeDelegate are created inside init,
     * not in the base constructor; registerObserver is invoked from init before this constructor
     * returns.
     */
    public AutoReplyAdapter(AutoResponseSettingActivity activity, LinearLayoutManager
            linearLayoutManager) {
        super(activity, linearLayoutManager);
        init();
    }

    /**
     * The view type is the entity's item type unchanged, so each type stored in the data must
     * equal a key of some item view registered below.
     */
    @Override
    protected int getItemViewType(AutoReplyItem autoReplyItem) {
        return autoReplyItem.getItemType();
    }

    /**
     * Called from init before the item map is read, so every item view that should render rows
     * must be added here.
     */
    @Override
    protected void registerObserver() {
        itemDelegate.addItem(new AutoReplyTitleEditItem());
        itemDelegate.addItem(new AutoReplyTitleItem());
        itemDelegate.addItem(new AutoReplyStatusSuccessItem());
        itemDelegate.addItem(new AutoReplyStatusItem());
        itemDelegate.addItem(new AutoReplyNormalCardItem());
        itemDelegate.addItem(new AutoReplyMoreCardItem());
        itemDelegate.addItem(new AutoReplyEditCardItem());
        itemDelegate.addItem(new AutoReplyAddItem());
    }

    /**
     * Reads the type by position from the data list, giving the same value getItemViewType returns
     * for the item stored at that position.
     */
    @Override
    protected int getItemType2(int position) {
        return data.get(position).getItemType();
    }
}
