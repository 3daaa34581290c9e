/*
 * Shows a prefixed reply text and collapses to GONE when the reply is null or empty, so it takes
 * no space in its parent.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The seller's reply under a comment; hidden when there is none.
 */
public class CommentReplyView extends LinearLayout {
    private final TextView replyText;

    public CommentReplyView(Context context) {
        this(context, null);
    }

    public CommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        replyText = new TextView(context);
        addView(replyText);
        // Hidden from the start, so nothing shows until setReply receives a non-empty text.
        setVisibility(GONE);
    }

    public void setReply(String reply) {
        if (TextUtils.isEmpty(reply)) {
            // Clears the old text as well, so a reused view never keeps showing an earlier reply.
            replyText.setText("");
            setVisibility(GONE);
        } else {
            replyText.setText("回复：" + reply);
            setVisibility(VISIBLE);
        }
    }
}
