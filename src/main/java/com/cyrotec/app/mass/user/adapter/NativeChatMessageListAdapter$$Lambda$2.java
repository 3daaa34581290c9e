/*
 * An RxJava Action1 used for voice-loading failures. It captures the adapter and one view holder,
 * and for each error it receives, it passes both of them together with the Throwable to the
 * adapter's static onVoiceLoadError.
 */
package com.cyrotec.app.mass.user.adapter;

import rx.functions.Action1;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$2 implements Action1 {
    private final NativeChatMessageListAdapter arg$1;
    private final NativeChatMessageListAdapter.NativeChatMessageViewHolder arg$2;

    private NativeChatMessageListAdapter$$Lambda$2(NativeChatMessageListAdapter nativeChatMessageListAdapter, NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        this.arg$1 = nativeChatMessageListAdapter;
        this.arg$2 = nativeChatMessageViewHolder;
    }

    public static Action1 lambdaFactory$(NativeChatMessageListAdapter nativeChatMessageListAdapter, NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        return new NativeChatMessageListAdapter$$Lambda$2(nativeChatMessageListAdapter, nativeChatMessageViewHolder);
    }

    /**
     * The argument is cast to Throwable without a check, so any other value throws
     * ClassCastException; subscribe this action only as an error handler.
     */
    public void call(Object obj) {
        NativeChatMessageListAdapter.onVoiceLoadError(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
