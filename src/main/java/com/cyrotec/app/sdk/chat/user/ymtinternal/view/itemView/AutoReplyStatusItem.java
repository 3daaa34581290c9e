/*
 * Renders a status row (type 3): a title, content, and a status icon that the item holds as a
 * drawable resource id.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

public class AutoReplyStatusItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_3;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Title and content are written only when non-empty, and a view missing from the layout
        // comes back null and is skipped.
        if (tvTitle != null && !TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }

        TextView tvContent = holder.getView(R.id.tv_content);
        if (tvContent != null && !TextUtils.isEmpty(data.getContent())) {
            tvContent.setText(data.getContent());
        }

        ImageView imageView = holder.getView(R.id.iv_status);
        // A resource id of zero or below means no icon, so the ImageView keeps the drawable it
        // already had.
        if (imageView != null && data.getStatusIcon() > 0) {
            imageView.setImageResource(data.getStatusIcon());
        }
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
