/*
 * Row view for a chat system hint, made of a hint text and an optional action button. fillView
 * binds one ChattingSysHintEntity and hides whichever part has no data. Clicking the action turns
 * btn_action into an Intent through YmtRouter and starts it.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChattingSysHintEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class NativeChatSystemHintItemView extends LinearLayout {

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
        // Inflated with this view as the root, so the layout's views become children of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint, this);
        hintText = (TextView) view.findViewById(R.id.tv_sys_hint);
        actionLayout = (LinearLayout) view.findViewById(R.id.ll_sys_hint_action);
        actionText = (TextView) view.findViewById(R.id.tv_sys_hint_action);
    }


    /**
     * A null entity leaves the view as it was. The hint text and the action row are hidden
     * independently, so an entity with only button fields shows just the button.
     */
    public void fillView(final ChattingSysHintEntity entity) {
        if (entity != null) {
            // Visibility is reset first because an earlier fillView call may have hidden the
            // action row.
            actionLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(entity.text)) {
                hintText.setText(entity.text);
                hintText.setVisibility(VISIBLE);
            } else {
                hintText.setVisibility(GONE);
            }
            // The action row is shown only when both btn_text and btn_action are non-empty.
            if (TextUtils.isEmpty(entity.btn_text) || TextUtils.isEmpty(entity.btn_action)) {
                actionLayout.setVisibility(GONE);
            } else {
                actionText.setText(entity.btn_text);
                // Each fill replaces the previous listener, so a click always routes the action of
                // the entity bound most recently.
                actionLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // this.hashCode() here is the anonymous listener's hash, so the debounce
                        // is tracked per bound listener, not per view.
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                            return;
                        }
                        LocalLog.log(v);
                        try {
                            // When the router returns null nothing is started, and any exception
                            // from building or starting the intent is logged rather than thrown.
                            Intent intent = YmtRouter.buildIntent(entity.btn_action);
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            LocalLog.log(e);
                        }
                    }
                });
            }
        }
    }
}
