/*
 * Renders a multi-card row (type 5). It fills the title and hands the item's nested item list to a
 * MoreCardItemView, which lays the cards out.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.TextUtils;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.MoreCardItemView;

/**
 * 多个卡片item
 */
public class AutoReplyMoreCardItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_5;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // A null view or an empty title skips the write and leaves the TextView's existing text in
        // place.
        if (tvTitle != null && !TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }

        MoreCardItemView moreCardItemView = holder.getView(R.id.more_card_item_view);
        if (moreCardItemView != null) {
            // All layout of the nested cards happens inside the view; this binder only supplies
            // data.getItems().
            moreCardItemView.initLayout(data.getItems());
        }
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
