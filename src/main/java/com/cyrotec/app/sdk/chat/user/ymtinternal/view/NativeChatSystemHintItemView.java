/*
 * Shows one system hint in a chat as a line of text plus an optional action button that opens a
 * routed screen. initView inflates the layout and keeps the three child views. fillView runs
 * afterwards and can run again with new data, resetting visibility each time so a reused view
 * shows only what the new entity has.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChattingSysHintEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class NativeChatSystemHintItemView extends LinearLayout {
    /**
     * Kept from construction and used to start the routed activity on click.
     */
    Context context;
    private TextView hintText;
    private LinearLayout actionLayout;
    private TextView actionText;

    public NativeChatSystemHintItemView(Context context) {
        super(context);
        initView(context);
    }

    public NativeChatSystemHintItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint, this);
        hintText = (TextView) contentView.findViewById(R.id.tv_sys_hint);
        actionLayout = (LinearLayout) contentView.findViewById(R.id.ll_sys_hint_action);
        actionText = (TextView) contentView.findViewById(R.id.tv_sys_hint_action);
    }

    public void fillView(final ChattingSysHintEntity entity) {
        // A null entity leaves the view exactly as it was.
        if (entity != null) {
            // Shown up front so a view hidden by an earlier entity without a button can show it
            // again; the else branch below hides it when this entity has no button.
            actionLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(entity.text)) {
                hintText.setText(entity.text);
                hintText.setVisibility(View.VISIBLE);
            } else {
                // hintText is hidden for empty text; the branch above shows it again when a reused
                // view gets non-empty text.
                hintText.setVisibility(View.GONE);
            }

            // The button appears only when both its label and its action string are non-empty.
            if (!TextUtils.isEmpty(entity.btn_text) && !TextUtils.isEmpty(entity.btn_action)) {
                actionText.setText(entity.btn_text);
                // Each call replaces the listener, and the captured entity is the one passed to
                // this call.
                actionLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            return;
                        }
                        try {
                            // If the router returns a null intent, nothing is opened. Any
                            // Exception thrown while building or starting the intent is logged and
                            // not rethrown.
                            Intent intent = YmtRouter.buildIntent(entity.btn_action);
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/view/NativeChatSystemHintItemView$1");
                        }
                    }
                });
            } else {
                actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
