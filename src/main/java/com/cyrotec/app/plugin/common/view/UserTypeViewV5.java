package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

/**
 * A row of user tags: the ids given (comma-separated) are looked up in the tag configuration of
 * their group and shown as labels in each tag's colour; unknown ids are left out.
 */
public class UserTypeViewV5 extends LinearLayout {

    public UserTypeViewV5(Context context) {
        this(context, null);
    }

    public UserTypeViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setInfo(String tagIds, int groupId, long customerId) {
        // Cleared first, so each call replaces the tags; null or empty ids leave the row empty.
        removeAllViews();
        if (TextUtils.isEmpty(tagIds)) {
            return;
        }
        // " 3, x,5" shows tags 3 and 5 in that order: ids are trimmed and non-numbers are skipped.
        // A repeated id shows twice.
        for (String id : tagIds.split(",")) {
            try {
                addTag(this, YmtTagsConfigManager.getInstance().getYmtTagById(groupId, Integer.parseInt(id.trim())));
            } catch (NumberFormatException e) {
                // not a tag id: left out
            }
        }
    }

    /** Adds a label for the tag, in its colour (grey when it has none); nothing for null. */
    static void addTag(LinearLayout parent, YmtTagEntity tag) {
        if (tag == null || TextUtils.isEmpty(tag.title)) {
            return;
        }
        // A missing or unparsable colour gives grey for both the text and the frame.
        int color = Color.GRAY;
        if (!TextUtils.isEmpty(tag.color)) {
            try {
                color = Color.parseColor(tag.color);
            } catch (IllegalArgumentException e) {
                // not a colour: grey
            }
        }
        TextView label = new TextView(parent.getContext());
        label.setText(tag.title);
        label.setTextColor(color);
        label.setTextSize(10);
        // 3dp, used as side padding, corner radius and gap to the next label; 9 px at density 3.
        int padding = (int) (3 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, 0, padding, 0);
        GradientDrawable frame = new GradientDrawable();
        // The stroke is 1 px at any density.
        frame.setStroke(1, color);
        frame.setCornerRadius(padding);
        label.setBackground(frame);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        parent.addView(label, params);
    }
}
