/*
 * Runnable that sets the adapter's highlightDone flag before refreshing the list, so rebinding
 * sees the flag already true.
 */
package com.cyrotec.app.mass.user.adapter;

class NativeChatMessageListAdapter$4 implements Runnable {
    final NativeChatMessageListAdapter adapter;

    NativeChatMessageListAdapter$4(NativeChatMessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.highlightDone = true;
        adapter.notifyDataSetChanged();
    }
}
