/*
 * An RxJava Action1 used for image-loading failures. It captures the adapter and one view holder,
 * and for each error it receives, it forwards both of them together with the Throwable to the
 * adapter's static onImageLoadError.
 */
package com.cyrotec.app.mass.user.adapter;

import rx.functions.Action1;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$4 implements Action1 {
    private final NativeChatMessageListAdapter arg$1;
    private final NativeChatMessageListAdapter.NativeChatMessageViewHolder arg$2;

    private NativeChatMessageListAdapter$$Lambda$4(NativeChatMessageListAdapter nativeChatMessageListAdapter, NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        this.arg$1 = nativeChatMessageListAdapter;
        this.arg$2 = nativeChatMessageViewHolder;
    }

    public static Action1 lambdaFactory$(NativeChatMessageListAdapter nativeChatMessageListAdapter, NativeChatMessageListAdapter.NativeChatMessageViewHolder nativeChatMessageViewHolder) {
        return new NativeChatMessageListAdapter$$Lambda$4(nativeChatMessageListAdapter, nativeChatMessageViewHolder);
    }

    /**
     * The cast to Throwable is unchecked, so this action belongs only in an error slot; any other
     * value throws ClassCastException.
     */
    public void call(Object obj) {
        NativeChatMessageListAdapter.onImageLoadError(this.arg$1, this.arg$2, (Throwable) obj);
    }
}
