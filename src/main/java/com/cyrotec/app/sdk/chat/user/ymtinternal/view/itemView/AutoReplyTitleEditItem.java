/*
 * Binds the welcome row: the title, a content field capped by the item's limit whose edits go to
 * the adapter's setContent at the bound position, and the refusal line.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

/**
 * Row of type 1: the welcome message, typed in place (at most the item's limit of characters),
 * with the reason of a refusal under it when there is one.
 */
public class AutoReplyTitleEditItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_1;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(data.getTitle());
        }
        EditText etContent = holder.getView(R.id.et_content);
        if (etContent != null) {
            // Only a positive limit installs a LengthFilter; a limit of 0 adds none.
            if (data.getLimit() > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getLimit())});
            }
            // setText runs before this bind's watcher is added, so that watcher sees only the
            // user's edits, not the loading of the stored content.
            etContent.setText(data.getContent());
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit writes the field's whole current text into the adapter at this
                    // row's position.
                    adapter.setContent(position, s.toString());
                }
            });
        }
        TextView tvRefuse = holder.getView(R.id.tv_refuse);
        if (tvRefuse != null) {
            // The line is visible only while the item has a non-empty refusal reason.
            tvRefuse.setVisibility(TextUtils.isEmpty(data.getRefuseContent()) ? View.GONE : View.VISIBLE);
            tvRefuse.setText(data.getRefuseContent());
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
