/*
 * Renders a row of data cells, one inflated cell per DataInfoEntity.DataEntity, each showing a
 * number and a description. setData reuses existing child cells by position and only inflates new
 * ones when the row has fewer children than the list, so it can be called repeatedly to refresh
 * values. Cells with a target_url are tinted and jump to that url on tap; the others have their
 * listener cleared and neutral colors set.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.DataInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;

import java.util.List;

/**
 * 用户数据信息栏,有跳转链接的数据项可点击
 */
public class UserDataInfoView extends LinearLayout {

    public UserDataInfoView(Context context) {
        this(context, null);
    }

    /**
     * A null entity leaves the row empty, since setData returns early.
     */
    public UserDataInfoView(Context context, DataInfoEntity dataInfoEntity) {
        super(context);
        initView();
        setData(dataInfoEntity);
    }

    private void initView() {
        setBackgroundResource(R.color.white);
        // AbsListView params let the row be placed inside a list view; width fills the parent and
        // height follows the cells.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    public void setData(DataInfoEntity dataInfoEntity) {
        if (dataInfoEntity == null || dataInfoEntity.data == null) {
            return;
        }
        List<DataInfoEntity.DataEntity> list = dataInfoEntity.data;
        int childCount = list.size();
        for (int i = 0; i < childCount; i++) {
            final DataInfoEntity.DataEntity entity = list.get(i);
            // Reuses the cell at the same index if an earlier call created it; for example, a
            // 3-item list after a 2-item one rebinds cells 0 and 1 and inflates only cell 2.
            View child = getChildAt(i);
            if (child == null) {
                child = View.inflate(getContext(), R.layout.item_user_data, null);
                addView(child);
                // addView without params gives the child default LinearLayout params, which are
                // copied here so that weight and height can be changed.
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                // Equal weight of 1 on every cell splits the spare row width evenly among them.
                linearLayoutParams.weight = 1;
                linearLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_122);
                child.setLayoutParams(linearLayoutParams);
            }

            TextView data = (TextView) child.findViewById(R.id.tv_user_data_num);
            TextView desc = (TextView) child.findViewById(R.id.tv_user_data_desc);
            data.setText(entity.num);
            desc.setText(entity.desc);
            // Both branches set the listener and colors, so a reused cell never keeps the link or
            // tint from a previous item.
            if (!TextUtils.isEmpty(entity.target_url)) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(XClickUtil.isFastDoubleClick(hashCode(),v)){
                            return;
                        }
                        // entity is final per iteration, so each cell's listener jumps to its own
                        // url.
                        PluginWorkHelper.jump(entity.target_url);
                    }
                });
                desc.setTextColor(getResources().getColor(R.color.color_00ac8b));
                data.setTextColor(getResources().getColor(R.color.color_00ac8b));
            } else {
                child.setOnClickListener(null);
                desc.setTextColor(getResources().getColor(R.color.color_999999));
                data.setTextColor(getResources().getColor(R.color.color_333333));
            }

        }
    }

}
