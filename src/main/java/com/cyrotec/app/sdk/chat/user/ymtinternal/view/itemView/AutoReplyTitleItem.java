/*
 * Renders a row that shows only a title (type 2, layout item_auto_type_2).
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.TextUtils;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

/**
 * 只有标题的item
 */
public class AutoReplyTitleItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_2;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // A null view or an empty title skips the write and leaves the TextView's current text.
        if (tvTitle != null && !TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }
    }

    @Override
    public int getItemType() {
        // Each shown binder returns its own constant here: 2, 3, 4, 5, 7 and 8.
        return 2;
    }

}
