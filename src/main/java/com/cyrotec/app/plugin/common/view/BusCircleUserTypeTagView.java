package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.List;

/**
 * A user's tags in a business-circle row, each looked up by its group and type; a tag with no
 * group takes the one given.
 */
public class BusCircleUserTypeTagView extends LinearLayout {

    public BusCircleUserTypeTagView(Context context) {
        this(context, null);
    }

    public BusCircleUserTypeTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setInfo(List<TagGroupTypeId> tags, int groupId) {
        // The previous tags go first, so a reused row never keeps another user's.
        removeAllViews();
        // A null list leaves the view empty.
        if (tags == null) {
            return;
        }
        for (TagGroupTypeId tag : tags) {
            UserTypeViewV5.addTag(this, YmtTagsConfigManager.getInstance()
                    .getYmtTagById(tag.group_id != 0 ? tag.group_id : groupId, tag.type_id));
        }
    }
}
