/*
 * Shows a horizontal row of tag badges, one icon and title per tag id, looked up in the shared tag
 * configuration.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

public class UserTagIconView extends LinearLayout {

    /**
     * All three constructors go through initAttributes, which ignores attrs and defStyle and only
     * sets horizontal orientation.
     */
    public UserTagIconView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public UserTagIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public UserTagIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        this.setOrientation(HORIZONTAL);
    }

    /**
     * This is an overload of View.setTag(Object) taking int[]. A caller whose reference is typed
     * as View reaches the inherited method instead. A null array leaves the current badges in
     * place, while an empty array clears them all.
     */
    public void setTag(int[] tags) {
        if (tags == null)
            return;

        this.removeAllViews();
        for (int k = 0; k < tags.length; k++) {
            // Ids with no entity in tag group 1 are skipped. The badge count can therefore be
            // smaller than tags.length, for example 2 badges for {5, 99, 7} if 99 is unknown.
            YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getYmtTagById(1, tags[k]);
            if (tagEntity != null) {
                addView(createTagView(tagEntity));
            }
        }

    }

    private View createTagView(YmtTagEntity tagEntity) {
        // Inflating with a null root drops the item layout's own layout_* attributes. addView then
        // gives it this LinearLayout's default params.
        View view = inflate(getContext(), R.layout.view_tag_item, null);
        ImageView tagItemIcon = (ImageView) view.findViewById(R.id.iv_tag_item_icon);
        TextView tagItemText = (TextView) view.findViewById(R.id.tv_tag_item_text);
        tagItemText.setText(tagEntity.title);
        ImageLoadManager.loadImage(getContext(), tagEntity.big_icon, tagItemIcon);
        return view;
    }

}
