/*
 * Closes the function, emoji and phrase panels, then scrolls the list to the bottom with
 * go2Bottom, so the scroll comes after the panel changes.
 */
package com.cyrotec.app.sdk.chat.user.activity;

class NativeChatDetailActivity$10 implements Runnable {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$10(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.hideFunctionView();
        this.this$0.hideEmojiView();
        this.this$0.hidePhraseView();
        this.this$0.go2Bottom();
    }
}
