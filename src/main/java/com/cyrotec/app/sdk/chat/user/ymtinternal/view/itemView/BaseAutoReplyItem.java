/*
 * Defines one kind of auto-reply row: a layout id, an item-type number, and a bind step that fills
 * a holder from an AutoReplyItem.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.activity.AutoResponseSettingActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.BaseAutoReplyAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

public abstract class BaseAutoReplyItem {
    /**
     * These stay unset here; the add row uses both in its click handler, so assign them first.
     */
    public AutoResponseSettingActivity activity;
    public BaseAutoReplyAdapter adapter;

    public abstract int getLayoutId();

    public abstract void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position);

    public abstract int getItemType();

}
