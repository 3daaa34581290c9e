/*
 * Rebuilds its children from a list each time initLayout is called: old children are removed
 * first, then one inflated block per item is appended in list order and stacked vertically.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.MoreCardItem;

import java.util.List;

/**
 * The folded question card: one block per question with its title, question and answer, and
 * the reason of a refusal when there is one.
 */
public class MoreCardItemView extends LinearLayout {
    public MoreCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initLayout(List<MoreCardItem> items) {
        // Clearing first keeps a repeated call from adding blocks to those of the earlier call; a
        // null list leaves the card empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (MoreCardItem item : items) {
            // Inflated with this view as parent but not attached, so the block gets layout params
            // from this LinearLayout; addView below attaches it.
            View view = inflater.inflate(R.layout.layout_more_card_item_view, this, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.tv_question)).setText(item.getQuestion());
            ((TextView) view.findViewById(R.id.tv_answer)).setText(item.getAnswer());
            TextView tvRefuse = view.findViewById(R.id.tv_refuse);
            // The reason shows only for a refused item with text: status 4 with an empty reason
            // stays gone, and status 2 with a reason stays gone too.
            tvRefuse.setVisibility(item.getStatus() == 4 && !TextUtils.isEmpty(item.getRefuseContent()) ? VISIBLE : GONE);
            tvRefuse.setText(item.getRefuseContent());
            addView(view);
        }
    }
}
