/*
 * Renders the add-entry row (type 7, layout item_auto_type_7) and passes a tap to the activity
 * along with the adapter's current data list, ignoring rapid repeat taps.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view.itemView;

import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

public class AutoReplyAddItem extends BaseAutoReplyItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_auto_type_7;
    }

    @Override
    public void bind(RecyclerViewHolderUtil holder, AutoReplyItem data, int position) {
        LinearLayout llAdd = holder.getView(R.id.ll_add);
        if (llAdd != null) {
            llAdd.setOnClickListener(v -> {
                // The debounce key is this binder's hashCode, so one key covers every row this
                // binder instance binds.
                if(XClickUtil.isFastDoubleClick(hashCode(), v)){
                    return;
                }

                // activity and adapter come from the base class, which never sets them, so both
                // must be assigned before any click.
                activity.addAutoReplyItem(adapter.getData());
            });
        }
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
