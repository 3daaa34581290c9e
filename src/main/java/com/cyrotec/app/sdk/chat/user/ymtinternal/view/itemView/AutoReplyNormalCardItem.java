/*
 * Renders a normal card row (type 4) with a title, content and a refusal line. The refusal line
 * shows only for status 4 with non-empty refuse text and is hidden in every other case.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

/**
 * 普通卡片item
 */
public class AutoReplyNormalCardItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_4;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (tvTitle != null && !TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }

        TextView tvContent = holder.getView(R.id.tv_content);
        // As with the title, empty content leaves the view's text as it is.
        if (tvContent != null && !TextUtils.isEmpty(data.getContent())) {
            tvContent.setText(data.getContent());
        }

        TextView tvRefuse = holder.getView(R.id.tv_refuse);
        if (tvRefuse != null) {
            // Visibility is set on every branch, so a view rebound from an earlier status-4 row is
            // hidden again. Example: status 4 with empty refuse text gives GONE, and status 2 also
            // gives GONE.
            if (data.getStatus() == 4) {
                if(!TextUtils.isEmpty(data.getRefuseContent())){
                    tvRefuse.setVisibility(View.VISIBLE);
                    tvRefuse.setText(data.getRefuseContent());
                }else {
                    tvRefuse.setVisibility(View.GONE);
                }
            } else {
                tvRefuse.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
