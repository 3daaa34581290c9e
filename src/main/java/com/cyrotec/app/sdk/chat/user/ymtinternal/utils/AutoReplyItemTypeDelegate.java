/*
 * Maps an int type to a layout id in a SparseIntArray that is created on the first setItemType
 * call; subclasses decide which type an AutoReplyItem has through getItemViewType.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.util.SparseIntArray;

import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

/**
 * 自动回复消息类型代理
 */
public abstract class AutoReplyItemTypeDelegate {

    private SparseIntArray viewTypes;

    protected abstract int getItemViewType(AutoReplyItem item);

    /**
     * Needs at least one setItemType call first, because viewTypes is null until then; types never
     * set read back as 0.
     */
    public final int getItemType(int type) {
        return viewTypes.get(type);
    }

    private void putItemType(int type, int layoutId) {
        if (viewTypes == null) {
            viewTypes = new SparseIntArray();
        }
        viewTypes.put(type, layoutId);
    }

    public void setItemType(int type, int layoutId) {
        putItemType(type, layoutId);
    }
}
