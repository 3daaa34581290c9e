/*
 * Screen where the user picks a role from two tiles, buy or supply. A tap stores the role in
 * UserInfoManager. It then either opens the user-info form and keeps this screen, or goes to the
 * main screen and closes this one. A RESULT_OK reaching onActivityResult is passed back to this
 * screen's caller and closes the screen. The lifecycle and key overrides only wrap the base
 * behaviour in NBS and Matrix instrumentation calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
@PageID("page_select_behavior")
@PageName("选择角色|选择角色页面")
public class SelectBehaviorActivity extends UserAuthActivity implements View.OnClickListener {
    /**
     * Declared for the NBS instrumentation and not assigned in this class.
     */
    public NBSTraceUnit traceUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(18289);
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span; activityCreateEndIns closes it after the layout is set.
        NBSTraceEngine.startTracing(SelectBehaviorActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_behavior);
        NBSAppInstrumentation.activityCreateEndIns();
        AppMethodBeat.o(18289);
    }

    @Override
    protected void initViews() {
        AppMethodBeat.i(18290);
        // Both tiles share this activity as their click listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.fl_select_behavior_buy).setOnClickListener(this);
        findViewById(R.id.fl_select_behavior_supply).setOnClickListener(this);
        AppMethodBeat.o(18290);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(18291);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18291);
            return;
        }
        LocalLog.log(v);
        // An id that matches neither tile does nothing but still reaches the instrumentation exit
        // below.
        switch (v.getId()) {
            // user_type: 1 货源, 2 求购
            case R.id.fl_select_behavior_buy:
                selectRole(2);
                break;
            case R.id.fl_select_behavior_supply:
                selectRole(1);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18291);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(18292);
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only RESULT_OK is forwarded to the caller; other results
        // leave the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        AppMethodBeat.o(18292);
    }

    private void selectRole(final int role) {
        AppMethodBeat.i(18293);
        // The role is saved before either navigation, so it is set whichever screen opens next.
        UserInfoManager.getInstance().setUserRole(role);
        if (PhoneNumberManager.getInstance().needWriteUserInfo()) {
            // This branch does not finish the screen, unlike the goMain branch.
            PluginWorkHelper.goWriteUserInfo(false);
        } else {
            PluginWorkHelper.goMain();
            SelectBehaviorActivity.this.finish();
        }
        AppMethodBeat.o(18293);
    }

    public static Intent getIntent2me() {
        AppMethodBeat.i(18294);
        // Builds the launch intent through PluginActivity.newIntent rather than a plain Intent
        // constructor.
        Intent intent = PluginActivity.newIntent(SelectBehaviorActivity.class);
        AppMethodBeat.o(18294);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(18296);
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // The key event is recorded, then handled entirely by the base class, and the base class's
        // result is returned.
        boolean isConsumed = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(18296);
        return isConsumed;
    }

    @Override
    protected void onRestart() {
        AppMethodBeat.i(18295);
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
        AppMethodBeat.o(18295);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(18297);
        // The NBS state monitor is told of start and stop before the base calls. The restart and
        // resume hooks wrap the base call on both sides.
        NBSApplicationStateMonitor.getInstance().activityStarted(SelectBehaviorActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
        AppMethodBeat.o(18297);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(18298);
        NBSApplicationStateMonitor.getInstance().activityStopped(SelectBehaviorActivity.this.getClass().getName());
        super.onStop();
        AppMethodBeat.o(18298);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(18299);
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
        AppMethodBeat.o(18299);
    }
}
