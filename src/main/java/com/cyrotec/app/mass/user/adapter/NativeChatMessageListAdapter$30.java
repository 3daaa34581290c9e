/*
 * Runnable that refreshes the whole chat list when it runs, for posting notifyDataSetChanged to a
 * handler.
 */
package com.cyrotec.app.mass.user.adapter;

class NativeChatMessageListAdapter$30 implements Runnable {
    final NativeChatMessageListAdapter adapter;

    NativeChatMessageListAdapter$30(NativeChatMessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
