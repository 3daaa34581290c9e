/*
 * Shows a public account's name in a row that opens the account's target URL on tap when the
 * entity has one. The two-argument constructor inflates the layout and binds the entity, and
 * setData can be called again to rebind.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.PublicNumEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class PublicNumView extends LinearLayout {
    private TextView nameView;
    private RelativeLayout container;

    /**
     * Delegates with a null entity, so setData returns at once and the row keeps whatever the
     * layout defines, with no click listener.
     */
    public PublicNumView(Context context) {
        this(context, null);
    }

    public PublicNumView(Context context, PublicNumEntity publicNumEntity) {
        super(context);

        initView();
        setData(publicNumEntity);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_public_num, this);
        container = (RelativeLayout) findViewById(R.id.rl_public_num);
        nameView = (TextView) findViewById(R.id.tv_public_num);
    }

    public void setData(final PublicNumEntity publicNumEntity) {
        // A null entity leaves the current name and listener in place.
        if (publicNumEntity == null) return;

        // An empty name clears the text rather than keeping an earlier one.
        if (!TextUtils.isEmpty(publicNumEntity.public_num_name)) {
            nameView.setText(publicNumEntity.public_num_name);
        } else {
            nameView.setText("");
        }

        // The container is clickable only when a target URL exists. An earlier listener is
        // removed when a later entity has no URL.
        if (!TextUtils.isEmpty(publicNumEntity.target_url)) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Taps that come too quickly after the previous one are dropped; otherwise a
                    // fixed public-account event is recorded before the jump.
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/view/PublicNumView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("public_account", "function", "usercard_public_account_click");

                    PluginWorkHelper.jump(publicNumEntity.target_url);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            container.setOnClickListener(null);
        }
    }
}
