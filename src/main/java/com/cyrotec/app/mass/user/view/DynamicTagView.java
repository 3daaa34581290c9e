/*
 * Renders a row of colored tag labels from a list of tag ids and hides itself when none can be
 * shown. setInfo clears the container and resolves each id through YmtTagsConfigManager. For each
 * entry found it builds a TextView with createTagView and adds it, with a right margin between
 * tags. Unknown ids and exceptions are skipped, and the final child count decides whether the view
 * is VISIBLE or INVISIBLE.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

/**
 * 创建一个动态标签的View
 */
public class DynamicTagView extends LinearLayout {

    private LinearLayout tagContainer;
    private Context context;

    public DynamicTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DynamicTagView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_tag, this);
        tagContainer = findViewById(R.id.ll_dynamic_tag);
    }

    /**
     * 设置需要展示的tag Id序列
     */
    public void setInfo(ArrayList<Integer> tags) {
        //设置是否隐藏
        if (tags.size() <= 0) {
            // tags must be non-null. An empty list hides the view and returns before
            // removeAllViews, so old tags remain as hidden children; INVISIBLE keeps the view's
            // space in the parent.
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);

        //清除原来标签
        tagContainer.removeAllViews();
        //设置容器水平
        tagContainer.setOrientation(HORIZONTAL);

        // Example: for ids [a, b, c] where b has no entry, the view is hidden at b, a and c are
        // still added, and the final count of 2 makes it VISIBLE again.
        for (int i = 0; i < tags.size(); i++) {
            try {
                int tagId = tags.get(i);
                YmtTagEntity ymtTagById = YmtTagsConfigManager.getInstance().getYmtTagById(7, tagId);
                TextView tagView = null;
                if (ymtTagById != null) {
                    tagView = createTagView(ymtTagById);
                }
                if (tagView == null) {
                    // One unknown tag hides the whole view for now; the check after the loop shows
                    // it again if any valid tag was added.
                    setVisibility(View.INVISIBLE);
                    continue;
                }

                if (i != tags.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                    // Falls back to 12 pixels when resources are unavailable; the last list index
                    // gets no margin, so the row ends flush.
                    layoutParams.rightMargin = context.getResources() != null ? context.getResources().getDimensionPixelSize(R.dimen.px_6) : 12;
                    // These are the fixed-height params set in createTagView, with the margin added.
                    tagView.setLayoutParams(layoutParams);
                }
                tagContainer.addView(tagView);
            } catch (Exception e) {
                // A failure on one tag is logged, and the loop goes on to the next id.
                LocalLog.log(e, "com/ymt360/app/mass/user/view/DynamicTagView");
                setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }

        //可能存在没找到合适string资源的子View，需要根据是否存在正确的tag View来判断隐藏与否
        if (tagContainer.getChildCount() == 0)
            setVisibility(View.INVISIBLE);
        else
            setVisibility(View.VISIBLE);
    }

    /**
     * 根据标签实体创建TextView
     */
    private TextView createTagView(YmtTagEntity ymtTagEntity) {
        TextView tagView = new TextView(context);
        // Unqualified LayoutParams here is LinearLayout.LayoutParams, which is what lets setInfo
        // cast it to add a margin.
        tagView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.px_30)));
        tagView.setText(ymtTagEntity.getNameFull());//设置文本名字
        // setTextSize()单位为SP，此处要传入PX，采用该方法
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_22));

        // A missing color, or one that Color.parseColor rejects, leaves the green default.
        int tagProperColor = Color.GREEN; //默认颜色为绿色
        try {
            if (!TextUtils.isEmpty(ymtTagEntity.color)) {
                tagProperColor = Color.parseColor(ymtTagEntity.color);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/view/DynamicTagView");
        }

        tagView.setTextColor(tagProperColor);
        tagView.setBackgroundResource(R.drawable.bg_dynamic_tag_solid_with_corners);
        tagView.setGravity(Gravity.CENTER);
        //设置颜色
        GradientDrawable myGrad = (GradientDrawable) tagView.getBackground().mutate();
        // The border uses the same color as the text.
        myGrad.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1), tagProperColor);
        return tagView;
    }
}
