package com.cyrotec.app.sdk.chat.support.adapter;

import android.content.Context;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

import java.util.List;

/**
 * Draws the messages of its types in a row of the message list. getLayoutIds are the view types
 * it serves (own 1xxx, peer 2xxx); getItemViewType is the id of the ViewStub in the row layout
 * that holds its content. The adapter sets the fields before each convert.
 */
public abstract class BaseItemProvider {
    public Context context;
    public YmtChatSupportHolder supportHolder;
    public MessageSender messageSender;
    public BaseNativeChatListAdapter adapter;
    public List<YmtMessage> messages;

    /**
     * One provider can serve several view types, for example an own type in the 1xxx range and a
     * peer type in the 2xxx range.
     */
    public abstract int[] getLayoutIds();

    /**
     * This returns a view id inside the row layout, not a RecyclerView view type.
     */
    public abstract int getItemViewType();

    public abstract void convert(BaseViewHolder holder, YmtMessage message, int position);

    /** A tap on the row; nothing by default. */
    public void onClick(BaseViewHolder holder, YmtMessage message, int position) {
    }

    /** A long press on the row: true when handled; not by default. */
    public boolean onLongClick(BaseViewHolder holder, YmtMessage message, int position) {
        return false;
    }
}
