/*
 * Keeps a registry of auto-reply item views keyed by the int each item reports from getItemType,
 * read back as a whole through getItems.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.util.SparseArray;

import com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView.BaseAutoReplyItem;

/**
 * 自动回复item代理
 */
public class AutoReplayItemDelegate {
    private SparseArray<BaseAutoReplyItem> items = new SparseArray<>();
    /**
     * 按类型存储item, 同一类型只保留最先添加的一个
     * @param itemProvider 不能为null
     */
    public void addItem(BaseAutoReplyItem itemProvider) {
        if (itemProvider == null)
            throw new RuntimeException("ItemProvider can not be null");
        int type = itemProvider.getItemType();
        if (items.get(type) == null)
            items.put(type, itemProvider);
    }

    public SparseArray<BaseAutoReplyItem> getItems() {
        // Returns the live array itself, so anything the caller adds or removes changes this
        // registry.
        return items;
    }
}
