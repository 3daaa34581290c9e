/*
 * Binds one auto-reply row: the title, the question text, an answer field whose edits go back to
 * the adapter by position, a delete tap passed to the activity, and the refusal line. The same
 * field can be bound again for another item, so bind resets every view from the item and keeps
 * exactly one answer watcher per field, stored in the field's tag.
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
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

/**
 * Row of type 6: one preset question, chosen from the question popup, with its answer typed in
 * place (at most the item's limit of characters); delete removes the row, and the reason of a
 * refusal shows under it when there is one.
 */
public class AutoReplyEditCardItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_6;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(data.getTitle());
        }
        TextView tvQuestion = holder.getView(R.id.tv_question);
        if (tvQuestion != null) {
            // A null or empty question (TextUtils.isEmpty covers both) falls back to the item's
            // content text.
            tvQuestion.setText(TextUtils.isEmpty(data.getQuestion()) ? data.getContent() : data.getQuestion());
            tvQuestion.setOnClickListener(v -> {
                // When XClickUtil reports a fast double click for this item and view, the tap is
                // ignored, so one tap opens one popup.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // The position is the final value captured at this bind and stays fixed until the
                // row is bound again.
                activity.showAutoReplyPopup(position);
            });
        }
        EditText etAnswer = holder.getView(R.id.et_content);
        if (etAnswer != null) {
            // Only a positive limit installs a length filter; for example, a limit of 200 cuts
            // typed or pasted text at 200 characters.
            if (data.getLimit() > 0) {
                etAnswer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getLimit())});
            }
            // The previous watcher must go before setText: otherwise loading this item's answer
            // would fire it and write the text to the position of the row bound earlier.
            Object oldWatcher = etAnswer.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                etAnswer.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etAnswer.setText(data.getAnswer());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the field's whole current text in the adapter at this
                    // position, so the adapter holds the answer, not only the field.
                    adapter.setAnswer(position, s.toString());
                }
            };
            etAnswer.addTextChangedListener(watcher);
            // Kept under the field's own id as the tag key, so the next bind of this field can
            // find and remove it.
            etAnswer.setTag(R.id.et_content, watcher);
        }
        TextView tvDelete = holder.getView(R.id.tv_delete);
        if (tvDelete != null) {
            tvDelete.setOnClickListener(v -> {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // Passes the adapter's whole item list with the position, so the activity removes
                // from the same list the adapter shows.
                activity.removeAutoReplyItem(adapter.getItems(), position);
            });
        }
        TextView tvRefuse = holder.getView(R.id.tv_refuse);
        if (tvRefuse != null) {
            // A null or empty refusal reason hides the line; any other text is shown.
            tvRefuse.setVisibility(TextUtils.isEmpty(data.getRefuseContent()) ? View.GONE : View.VISIBLE);
            tvRefuse.setText(data.getRefuseContent());
        }
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
