/*
 * Shows a form for a public account's name and introduction, optionally prefilled from a
 * PublicNumAddInfoEntity in the launch intent, and submits it. Two text watchers cap field lengths
 * and toggle the confirm button through isInputValid. The confirm click runs publishConfirm, which
 * validates the name, copies both trimmed values into the shared entity and sends it; the reply
 * callback finishes the screen on success. A separate request fills isRealNameVerified, and
 * lifecycle and click methods are wrapped in tracing calls around the framework work.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.KeyValueInfo;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@PageInfo(pageName = "用户-公号发布", owner = "李明", business = "jishi", pageSubtitle = "")
public class PublicNumPublishActivity extends UserAuthActivity implements View.OnClickListener {
    /**
     * Extra key shared by getIntent2Me(entity), which writes it, and onCreate, which reads it.
     */
    public static String publicNumInfoKey = "public_num_info";
    /**
     * Public so the watcher and callback classes holding this activity can reach the views.
     */
    public Button confirmButton;
    public EditText publicNumNameEdit;
    public EditText publicNumIntroduceEdit;
    public NBSTraceUnit traceUnit;
    /**
     * Never null after initView: either the passed entity with both parts set, or a fresh one with
     * empty parts.
     */
    private PublicNumAddInfoEntity entity;
    /**
     * Written only by the real-name callback; defaults to false.
     */
    boolean isRealNameVerified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_num_publish_layout);
        // Read before initView because initView prefills the fields from it or replaces it when it
        // is missing.
        entity = (PublicNumAddInfoEntity) getIntent().getSerializableExtra(publicNumInfoKey);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast repeat tap returns early, closing the click trace first so every enter call gets
        // its exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/activity/PublicNumPublishActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            StatServiceUtil.trackEvent("public_account", "function", "public_account_publish");
            publishConfirm();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initView() {
        setTitleText("一亩田头条号");
        publicNumNameEdit = (EditText) findViewById(R.id.et_cb_public_num_name);
        publicNumIntroduceEdit = (EditText) findViewById(R.id.et_public_num_introduce);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Stays disabled until the watchers see both fields non-blank.
        confirmButton.setEnabled(false);
        // Watchers are attached before the prefill below, so those setText calls run them and
        // enable the button when both saved values are present.
        publicNumNameEdit.addTextChangedListener(new PublicNumPublishActivity$1(this));

        publicNumIntroduceEdit.addTextChangedListener(new PublicNumPublishActivity$2(this));

        // Prefill needs both parts non-null; if either is null the whole entity is replaced,
        // dropping the other part.
        if (entity != null && entity.public_num_name != null && entity.public_num_introduce != null) {
            if (!TextUtils.isEmpty(entity.public_num_name.value)) {
                publicNumNameEdit.setText(entity.public_num_name.value);
            }
            if (!TextUtils.isEmpty(entity.public_num_introduce.value)) {
                publicNumIntroduceEdit.setText(entity.public_num_introduce.value);
            }
        } else {
            // Empty parts let publishConfirm assign title and value without null checks.
            entity = new PublicNumAddInfoEntity();
            entity.public_num_name = new KeyValueInfo<>();
            entity.public_num_introduce = new KeyValueInfo<>();

        }
    }

    /**
     * True only if both trimmed fields are non-empty; a name of three spaces gives false.
     */
    final boolean isInputValid() {
        String publicNumName = publicNumNameEdit.getText().toString().trim();
        String publicNumIntroduce = publicNumIntroduceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(publicNumName)) {
            return false;
        }
        return !TextUtils.isEmpty(publicNumIntroduce);
    }

    /**
     * 公共账号提交
     */
    public void publishConfirm() {
        String publicNumName = publicNumNameEdit.getText().toString().trim();
        String publicNumIntroduce = publicNumIntroduceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(publicNumName)) {
            ToastUtil.show("头条号名称不能为空");
            return;
        }
        // Values are stored trimmed, and the title strings are set again on every submit.
        entity.public_num_name.title = "头条号名称";
        entity.public_num_name.value = publicNumName;

        if (TextUtils.isEmpty(publicNumIntroduce)) {
            ToastUtil.show("头条号介绍不能为空");
            return;
        }
        entity.public_num_introduce.title = "头条号介绍";
        entity.public_num_introduce.value = publicNumIntroduce;

// 编译模式
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
        Matcher matcher = pattern.matcher(publicNumName);
        Matcher matcher1 = pattern.matcher(publicNumIntroduce);
        if (!matcher.matches()) {
            ToastUtil.show("头条号名称只能包含中文、英文、数字和下划线");
            return;
        }

// 编译模式
        pattern = Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
        matcher = pattern.matcher(publicNumName);
        matcher1 = pattern.matcher(publicNumIntroduce);
        if (!matcher.matches()) {
            ToastUtil.show("头条号名称不能以下划线开头或结尾");
            return;
        }

        // The publish callback closes this dialog whatever the status.
        showProgressDialog();
        // publicAccount and api come from the superclass; the reply is handled in
        // PublicNumPublishActivity$3.
        api.fetch(new UserInfoApi.PublishEditPublicNumInfoRequest(publicAccount, entity), new PublicNumPublishActivity$3(this));
    }

    public static Intent getIntent2Me() {
        // Carries no extra, so onCreate gets a null entity and initView starts from empty fields.
        return newIntent(PublicNumPublishActivity.class);
    }

    public static Intent getIntent2Me(PublicNumAddInfoEntity entity) {
        Intent intent = newIntent(PublicNumPublishActivity.class);
        Bundle bundle = new Bundle();
        // Stored as Serializable under publicNumInfoKey, the same key onCreate reads.
        bundle.putSerializable(publicNumInfoKey, entity);
        intent.putExtras(bundle);
        return intent;
    }


    private void fetchRealNameVerify() {
        com.cyrotec.app.plugin.common.api.UserInfoApi.GetRealNameVerifyRequest getRealNameVerifyRequest = new com.cyrotec.app.plugin.common.api.UserInfoApi.GetRealNameVerifyRequest();
        // The reply goes to PublicNumPublishActivity$4, which sets isRealNameVerified.
        api.fetch(getRealNameVerifyRequest, new PublicNumPublishActivity$4(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then defers to the normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override places the framework call between its tracing calls.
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
