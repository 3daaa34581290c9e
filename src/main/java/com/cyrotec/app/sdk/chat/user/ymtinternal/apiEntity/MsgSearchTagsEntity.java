package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * The tags offered for the chat history search.
 */
public class MsgSearchTagsEntity {
}
