/*
 * An RxJava Action0 bound to one view holder that, when invoked, hands that holder to the
 * adapter's static releaseImageHolder.
 */
package com.cyrotec.app.mass.user.adapter;

import rx.functions.Action0;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$3 implements Action0 {
    private final NativeChatMessageListAdapter.NativeChatMessageViewHolder arg$1;

    private NativeChatMessageListAdapter$$Lambda$3(NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        this.arg$1 = nativeChatMessageViewHolder;
    }

    /**
     * Every factory call creates a fresh action over the holder passed in, so two holders never
     * share a release action.
     */
    public static Action0 lambdaFactory$(NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        return new NativeChatMessageListAdapter$$Lambda$3(nativeChatMessageViewHolder);
    }

    public void call() {
        NativeChatMessageListAdapter.releaseImageHolder(this.arg$1);
    }
}
