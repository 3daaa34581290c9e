/*
 * Switches to the emoji panel by hiding the function and phrase panels and then showing the emoji
 * panel. Last, it scrolls the list to the bottom with go2Bottom.
 */
package com.cyrotec.app.sdk.chat.user.activity;

class NativeChatDetailActivity$9 implements Runnable {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$9(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.hideFunctionView();
        this.this$0.hidePhraseView();
        this.this$0.showEmojiPanel();
        this.this$0.go2Bottom();
    }
}
