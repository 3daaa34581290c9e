package com.cyrotec.app.sdk.chat.support.adapter;

import android.util.SparseIntArray;

import com.cyrotec.app.push.entity.YmtMessage;

import java.util.List;

/**
 * as function name
 */
public abstract class MultiTypeDelegate {
    /**
     * Sentinel returned by getItemViewType when the list holds null at a position, so getItemType
     * never sees a null message.
     */
    private static final int  NULL_MESSAGE_TYPE = -255;

    /**
     * layout type array
     * view type == layout id
     * view layout type array
     * view类型 例如text,list等
     */
    private SparseIntArray viewTypes;

    /**
     * subclass impl item view type
     * return item view type
     * msg -> type
     *
     * @return the item view type
     */
    protected abstract int getItemType(YmtMessage msg);


    /**
     * call getItemType()
     *
     * @param viewType position of the message in data
     * @return
     */
    public final int getItemViewType(List<YmtMessage> data, int viewType) {
        // The second argument is a position in data, not a view type; an index outside the list
        // throws from List.get.
        YmtMessage message = (YmtMessage) data.get(viewType);
        int itemType = 0;
        if (message != null) {
            itemType = getItemType(message);
        } else {
            itemType = NULL_MESSAGE_TYPE;
        }
        return itemType;
    }

    /**
     * get layout-id by view type
     * 通过view类型 提供类型对应的layout-id
     *
     * @param type
     * @return the layout id
     */
    public final int getTypeForLayout(int type) {
        // Types never registered map to -404; if registerType was never called at all, viewTypes
        // is still null and this throws.
        return viewTypes.get(type, -404);
    }

    /**
     * store the mapping about viewType to layout id
     * 关联viewtype -> layoutid
     *
     * @param type     layout type name
     * @param layoutId layout field id
     */
    private void storeType(int type, int layoutId) {
        // The array is created lazily, so a delegate with no registered types keeps viewTypes
        // null.
        if (viewTypes == null) {
            viewTypes = new SparseIntArray();
        }
        viewTypes.put(type, layoutId);
    }

    /**
     * register the type and the relative layout id
     * <b>notice: you must call this method before render data</b>
     *
     * @param type     layout type name
     * @param layoutId layout field id
     */
    public MultiTypeDelegate registerType(final int type, int layoutId) {
        // Registering the same type twice keeps the later layout id.
        storeType(type, layoutId);
        return this;
    }


}
