/*
 * Wraps order_list, a list of ChatOrderListItemEntity order entries.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.util.ArrayList;

/**
 * ymtpage://com.cyrotec.app.mass/orderlist_activity
 */
public class ChatOrderListEntity{

    public ArrayList<ChatOrderListItemEntity> order_list;
}
