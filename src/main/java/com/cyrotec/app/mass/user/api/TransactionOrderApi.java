package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatTransactionOrderApi;

/**
 * The older name of the chat's order requests (order list, order detail, delivery address): the
 * same requests as the chat SDK's, which they inherit.
 */
public class TransactionOrderApi extends NativeChatTransactionOrderApi {
}
