/*
 * Callback receiving the clicked item's view and its position.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.listener;

import android.view.View;

/**
 * item事件监听对象
 */

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
