/*
 * Text watcher on the message box that handles emoji-aware deletion and swaps the more and send
 * buttons. beforeTextChanged saves the old text in pendingText. afterTextChanged compares the old
 * text with the new one and lets EmojiUtils.handleDelete rewrite a deletion. It then shows
 * moreButton and calls ackMessagesUnread when the result is empty, or shows sendButton and calls
 * ackMessagesRead otherwise.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cyrotec.app.sdk.chat.emoji.EmojiUtils;

import java.lang.ref.WeakReference;

class NativeChatDetailActivity$3 implements TextWatcher {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$3(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        this.this$0.pendingText = charSequence.toString();
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        String handleDelete;
        final String s = handleDelete = editable.toString();
        // selectionChanged is set to true before handleDelete runs, so a watcher call made while
        // it is true skips the delete handling. It is cleared below on every path.
        if (!this.this$0.selectionChanged && EmojiUtils.isDeleteAction(this.this$0.pendingText, s)) {
            this.this$0.selectionChanged = true;
            final WeakReference weakReference = new WeakReference(editable);
            this.this$0.messageInputRef = new WeakReference(this.this$0.messageInput);
            handleDelete = EmojiUtils.handleDelete(this.this$0.messageInputRef, weakReference, this.this$0.pendingText, s);
            // A null result from handleDelete falls back to the text as typed, so the button
            // choice below always has a value to test.
            if (handleDelete == null) {
                handleDelete = s;
            }
        }
        this.this$0.selectionChanged = false;
        if (TextUtils.isEmpty(handleDelete)) {
            this.this$0.moreButton.setVisibility(View.VISIBLE);
            this.this$0.sendButton.setVisibility(View.GONE);
            this.this$0.ackMessagesUnread();
        } else {
            this.this$0.moreButton.setVisibility(View.GONE);
            this.this$0.sendButton.setVisibility(View.VISIBLE);
            this.this$0.ackMessagesRead();
        }
    }
}
