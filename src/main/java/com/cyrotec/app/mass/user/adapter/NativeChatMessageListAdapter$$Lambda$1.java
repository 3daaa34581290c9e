/*
 * Wraps one view holder in an RxJava Action0 that, when run, passes that same holder to the
 * adapter's static releaseHolder.
 */
package com.cyrotec.app.mass.user.adapter;

import rx.functions.Action0;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$1 implements Action0 {
    private final NativeChatMessageListAdapter.NativeChatMessageViewHolder arg$1;

    private NativeChatMessageListAdapter$$Lambda$1(NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        this.arg$1 = nativeChatMessageViewHolder;
    }

    /**
     * Each call builds a new action bound to the holder given; actions share no state.
     */
    public static Action0 lambdaFactory$(NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        return new NativeChatMessageListAdapter$$Lambda$1(nativeChatMessageViewHolder);
    }

    public void call() {
        NativeChatMessageListAdapter.releaseHolder(this.arg$1);
    }
}
