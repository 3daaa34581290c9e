package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.entity.TagViewEntity;

import java.util.List;

/**
 * The operation tags of a supply in the purchase assistant card: shown only when the supply has
 * tags. The tag entity holds no text to draw yet, so the row shows no label of its own.
 */
public class OperationTagViewV2 extends LinearLayout {
    public OperationTagViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagInfo(List<TagViewEntity> tags) {
        // A null or empty list hides the row; any tag shows it.
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
    }
}
