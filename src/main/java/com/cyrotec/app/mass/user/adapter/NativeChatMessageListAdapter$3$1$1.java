/*
 * Runnable posted to the app handler after a resend succeeds; it redraws the whole list so the
 * message's new state shows.
 */
package com.cyrotec.app.mass.user.adapter;

class NativeChatMessageListAdapter$3$1$1 implements Runnable {
    final NativeChatMessageListAdapter$3$1 callback;

    NativeChatMessageListAdapter$3$1$1(NativeChatMessageListAdapter$3$1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 需要刷新适配器
        callback.listener.adapter.notifyDataSetChanged();
    }
}
