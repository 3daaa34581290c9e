/*
 * Hosts the followed-users screen. onCreate places a single MyPhoneBookContactsListFragment in the
 * fl_container frame, marks it user-visible, then sets the title and a white status bar with dark
 * text. All list behavior lives in that fragment, and the remaining overrides only add the
 * performance agent's lifecycle hooks around the super calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.fragment.MyPhoneBookContactsListFragment;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.stat.annotation.PageInfo;

@PageInfo(business = "jishi", owner = "李华", pageName = "用户-我的关注列表页面", pageSubtitle = "")
public class MyFocusListActivity extends UserAuthActivity {

    public NBSTraceUnit _nbs_trace;
    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus_list);

        container = (FrameLayout) findViewById(R.id.fl_container);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MyPhoneBookContactsListFragment fragment = new MyPhoneBookContactsListFragment();
        // The "my_focus" tag lets the fragment manager find this fragment again.
        ft.add(R.id.fl_container, fragment, "my_focus");
        // commit is asynchronous: the fragment is attached on a later pass of the main thread's
        // message loop, not before the next line runs.
        ft.commit();
        // the fragment is the whole screen: shown at once, as a pager shows its current tab, which
        // starts its contacts sync
        fragment.setUserVisibleHint(true);

        setTitleText("我的关注");
        // Makes the status bar white with dark icons and text to match the page. These three calls
        // apply to the activity that BaseYMTApp reports as current.
        StatusBarUtil.setColor(BaseYMTApp.getApp().getCurrentActivity(), Color.parseColor("#FFFFFF"), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(BaseYMTApp.getApp().getCurrentActivity(), true);
        StatusbarColorUtils.setStatusBarTextColor(BaseYMTApp.getApp().getCurrentActivity(), true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with the performance
     * agent's tracing hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
