/*
 * Guide page that asks the user to let the app store a phone number in the contacts. Tapping the
 * allow text requests read and write contacts permission, showing a title and description. When
 * permission is granted or denied, ContactsUtil.writeYMTPhone is tried, an event records success
 * or failure, RESULT_OK is set only on success, and doFinish closes the page after a short delay.
 * Tapping the later text closes the page at once without setting a result.
 */
package com.cyrotec.app.mass.user.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.util.ContactsUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-写入通讯录引导页面", pageSubtitle = "")
public class ContactsPermissionGuideActivity extends UserAuthActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;
    /**
     * Both texts are wired to onClick in onCreate, which tells them apart by view id.
     */
    private TextView allowText;
    private TextView laterText;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);

        setContentView(R.layout.activity_permission_guide);
        allowText = (TextView) findViewById(R.id.tv_allow);
        laterText = (TextView) findViewById(R.id.tv_later);
        allowText.setOnClickListener(this);
        laterText.setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast repeat tap is dropped here, and onClickEventExit is still called to close the
        // monitoring started above.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/activity/ContactsPermissionGuideActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_allow) {
            StatServiceUtil.trackEvent(new String[]{"ContactsPermission", "function", "allow"});
            PermissionPluglnUtil.getInstance()
                    .setTitle("不再错过生意，存禾丰网安全号码到您的手机里。")
                    .setDescription("请在“权限”设置中开启写通讯录权限，不用错过任何禾丰网客户电话。")
                    .setPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS})
                    .request(new PermissionPluglnUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // RESULT_OK is set only when the write reports success. A failed write
                            // leaves the result unset, so the caller gets the default canceled
                            // result, and the page still closes.
                            if (ContactsUtil.writeYMTPhone()) {
                                StatServiceUtil.trackEvent(new String[]{"ContactsPermission", "function", "write_succ"});
                                ContactsPermissionGuideActivity.this.setResult(RESULT_OK);
                            } else {
                                StatServiceUtil.trackEvent(new String[]{"ContactsPermission", "function", "write_fail"});
                            }
                            doFinish();
                        }

                        // Denied for good does nothing, and the guide page stays open.
                        @Override
                        public void onNeverAskAgain() {

                        }

                        @Override
                        public void onDenied() {
                            // The write is also tried on denial, here inside try/catch: any
                            // exception is logged and the page still closes through doFinish.
                            try{
                               if (ContactsUtil.writeYMTPhone()) {
                                    StatServiceUtil.trackEvent(new String[]{"ContactsPermission", "function", "write_succ"});
                                    ContactsPermissionGuideActivity.this.setResult(RESULT_OK);
                                } else {
                                    StatServiceUtil.trackEvent(new String[]{"ContactsPermission", "function", "write_fail"});
                                }
                            }catch (Exception ex){
                               LocalLog.log(ex, "com/cyrotec/app/mass/user/activity/ContactsPermissionGuideActivity$1");
                            }
                            doFinish();
                        }
                    });
        } else if (id == R.id.tv_later) {
            // Closes immediately with no result set, unlike the delayed close on the allow path.
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Closes the page 50 ms later through a Handler created on the calling thread, so that thread
     * must have a Looper. Any setResult call made before this is already in place when finish
     * runs.
     */
    public void doFinish() {
        // 延迟关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ContactsPermissionGuideActivity.this.finish();
            }
        }, 50);
    }

    /**
     * The overrides below only wrap the superclass lifecycle and key methods with monitoring
     * calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
