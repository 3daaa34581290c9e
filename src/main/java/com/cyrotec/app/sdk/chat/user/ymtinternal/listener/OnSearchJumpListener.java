/*
 * Callback for jumping to search with a name, a type and a keyword.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.listener;

/**
 * 搜索页跳转
 */

public interface OnSearchJumpListener {
    void onSearchJump(String name, int type, String keyWord);
}
