/*
 * Renders a status row with an extra success image (type 8, layout item_auto_type_8). It fills the
 * title and content, then sets the success and status images from item fields.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

public class AutoReplyStatusSuccessItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_8;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (tvTitle != null && !TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }

        TextView tvContent = holder.getView(R.id.tv_content);
        if (tvContent != null && !TextUtils.isEmpty(data.getContent())) {
            tvContent.setText(data.getContent());
        }

        ImageView ivSuccess = holder.getView(R.id.iv_success);
        // getStatusSuccessIcon is used as a drawable resource id, and only positive values are
        // applied.
        if (ivSuccess != null && data.getStatusSuccessIcon() > 0) {
            ivSuccess.setImageResource(data.getStatusSuccessIcon());
        }

        ImageView imageView = holder.getView(R.id.iv_status);
        // This guard tests getStatus() rather than an icon id, so the status image is set whenever
        // the status code is positive; for example, status 4 applies getStatusIcon().
        if (imageView != null && data.getStatus() > 0) {
            imageView.setImageResource(data.getStatusIcon());
        }
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
