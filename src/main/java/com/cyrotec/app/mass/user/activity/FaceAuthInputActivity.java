/*
 * Collects a name and an ID number for real-person authentication, then starts the FaceAuthTask
 * that arrived with the launching intent. onCreate reads the task, then either prefills and masks
 * its data or restores inputs saved per user, and attaches the two validating watchers. Those
 * watchers write idValid and nameValid and recolour the submit button. The submit click copies the
 * inputs into the task and starts it through startFaceAuth, whose callback checks the video
 * verification status on start and opens the result page on finish. Back saves the inputs, then
 * either cancels the task or, if it cannot be cancelled, asks whether to continue or exit.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.apm.ymtinternal.matrix.PackageUtil;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.util.IDCard;
import com.cyrotec.app.plugin.common.OcrFlowBaseActivity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.plugin.common.view.CommonPopupView;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.sdk.ocr.OcrStatusCallBack;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 实人认证
 */
@PageInfo(business = "jishi",owner = "王小明", pageName = "用户-实人信息输入",pageSubtitle = "")
public class FaceAuthInputActivity extends OcrFlowBaseActivity {

    public NBSTraceUnit _nbs_trace;
    FaceAuthTask task;
    private Button submitButton;
    EditText nameEdit;
    EditText idEdit;
    /**
     * Both flags start false and are written by the text watchers or by the prefill path; the form
     * counts as ready only when both are true.
     */
    boolean idValid = false;
    boolean nameValid = false;
    public static final String FACE_AUTH_NAME_KEY_PREFIX = "key_face_auth_name_";//后面拼上用户code，确保登陆别的用户还是使用自己的
    public static final String FACE_AUTH_ID_KEY_PREFIX = "key_face_auth_id_";
    CommonPopupView popupView;
    /**
     * True when the task already carried both a name and an ID; the submit click then uses the
     * task's values instead of the edit fields.
     */
    boolean hasRealname = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_auth_input);

        StatusBarUtil.setColor(FaceAuthInputActivity.this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(FaceAuthInputActivity.this, true);
        StatusbarColorUtils.setStatusBarTextColor(FaceAuthInputActivity.this, true);
        setTitleText("实人认证");


        IDCard idCard = new IDCard();

        TextView hintTextView = (TextView) findViewById(R.id.tv_face_auth_hint);
        TextView nameTitleTextView = (TextView) findViewById(R.id.tv_face_auth_name_title);
        TextView tvToAccountChange = findViewById(R.id.tv_to_account_change);
        TextView idTitleTextView = (TextView) findViewById(R.id.tv_face_auth_id_title);
        nameEdit = (EditText) findViewById(R.id.edt_face_auth_name);
        idEdit = (EditText) findViewById(R.id.edt_face_auth_id);
        // Debug builds show the channel checkboxes that the submit click reads.
        if (PackageUtil.isDebug()){
            findViewById(R.id.ll_channel_setting).setVisibility(View.VISIBLE);
        }
        submitButton = (Button) findViewById(R.id.btn_face_auth_check);
        Intent intent = getIntent();
        // The extras class loader must be set before getParcelableExtra so that the FaceAuthTask
        // inside can be rebuilt.
        intent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        task = intent.getParcelableExtra("task");
        devliu("in face auth input");
        devliu("task");
        if (task != null) {
            if(!TextUtils.isEmpty(task.getFromPage())){
                hintTextView.setText(task.getFromPage());
            }
            if(task.getScenario() == 5){
                //显示账号修改入口
                tvToAccountChange.setVisibility(View.VISIBLE);
                tvToAccountChange.setOnClickListener(view -> PluginWorkHelper.jump("account_change_guide"));
            }
            //检查task信息，如含有姓名，身份证号，用预填信息
            if (!TextUtils.isEmpty(task.getUser_name()) && !TextUtils.isEmpty(task.getId_no())) {
                String id = task.getId_no();
                if (!TextUtils.isEmpty(id)) {//身份证号脱敏（中间为*）
                    // For an 18-character ID, characters 1 to 16 become 16 stars, keeping only the
                    // first and last character; shorter IDs mask everything between those two.
                    // replace() swaps every occurrence of that middle run.
                    int maskEnd = Math.min(17, id.length() - 1);
                    // An ID of two characters or fewer has nothing between its first and last
                    // character, so it is shown unmasked.
                    if (maskEnd > 1) {
                        id = id.replace(id.subSequence(1, maskEnd), "****************".substring(0, maskEnd - 1));
                    }
                    idEdit.setText(id);
                }

                nameEdit.setText(task.getUser_name());
                if(task.getScenario() == 3){
                    //身份证号和姓名不可修改
                    idEdit.setEnabled(false);
                    nameEdit.setEnabled(false);
                }
                // These setText calls run before the watchers are attached, so no validation fires
                // and the flags are set here by hand.
                idValid = true;
                nameValid = true;
                hasRealname = true;
            }
        }
        // Paints the button grey or green from the flags as they stand after prefill.
        refreshSubmitButton();
        // The button is never disabled; an invalid form only makes refreshSubmitButton return
        // false, so on the path without prefilled data a click does nothing.
        submitButton.setOnClickListener(v -> {
            ArrayList<String> channel = null;
            if (PackageUtil.isDebug()){
                CheckBox ckbAliyun = findViewById(R.id.ckb_aliyun);
                CheckBox ckbUdun = findViewById(R.id.ckb_udun);
                // If neither box is checked the list stays empty, and startFaceAuth then does not
                // apply it to the task.
                channel = new ArrayList<>();
                if (ckbAliyun.isChecked()){
                    channel.add("ALI");
                }
                if (ckbUdun.isChecked()){
                    channel.add("UDUN");
                }
            }
            if (hasRealname) {
                devliu("has realname");
                // The task's own ID and name are passed, not the field text, which holds the
                // masked ID.
                startFaceAuth(task.getScenario(), task.getId_no(), task.getUser_name(),channel);
            } else {
                StatServiceUtil.trackEvent("face_auth", "function", "点击认证");
                if (refreshSubmitButton()) {
                    // The field text is copied into the task before starting, so the flow uses
                    // what the user typed.
                    task.setUser_name(nameEdit.getText().toString());
                    task.setId_no(idEdit.getText().toString());
                    startFaceAuth(task.getScenario(), task.getId_no(), task.getUser_name(),channel);
                    // Scenario 7 closes the page once authentication has been started.
                    if (task.getScenario() == 7) {
                        //直接关闭本页面
                        finish();
                    }
                }
            }
        });

        //注册监听
        idEdit.addTextChangedListener(new FaceAuthInputActivity$1(this, idCard, idTitleTextView));

        nameEdit.addTextChangedListener(new FaceAuthInputActivity$2(this, idCard, nameTitleTextView));
        // Saved inputs are restored after the watchers are attached, so each restored value is
        // validated and updates the flags; scenario 3 skips this step and keeps the task's values.
        if (task.getScenario() != 3) {
            //使用上次保存的实名认证信息
            String nameSave = YmtPluginPrefrences.getInstance().getString(FACE_AUTH_NAME_KEY_PREFIX + UserInfoManager.getInstance().getUserId());
            if (!TextUtils.isEmpty(nameSave)) {
                nameEdit.setText(nameSave);
            }
            String idSave = YmtPluginPrefrences.getInstance().getString(FACE_AUTH_ID_KEY_PREFIX + UserInfoManager.getInstance().getUserId());
            if (!TextUtils.isEmpty(idSave)) {
                idEdit.setText(idSave);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Recolours the submit button from the two flags and returns whether both are true; for
     * example, idValid true and nameValid false gives grey and false.
     */
    final boolean refreshSubmitButton() {
        if (idValid && nameValid) {
            submitButton.setBackgroundColor(Color.parseColor("#00ac8b"));
            return true;
        } else {
            submitButton.setBackgroundColor(Color.parseColor("#cfcfcf"));
            return false;
        }
    }

    /**
     * Builds the launch intent; the "task" key and the class loader match what onCreate reads.
     */
    public static Intent getIntent2Me(FaceAuthTask task) {
        Intent intent = newIntent(FaceAuthInputActivity.class);
        intent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        intent.putExtra("task", task);
        return intent;
    }


    @Override
    public void onBackPressed() {
        // The field text is saved whether or not the page actually closes, so a later visit by the
        // same user can restore it.
        String nameEditText = nameEdit.getText().toString();
        String idEditText = idEdit.getText().toString();
        YmtPluginPrefrences.getInstance().save(FACE_AUTH_NAME_KEY_PREFIX + UserInfoManager.getInstance().getUserId(), nameEditText);
        YmtPluginPrefrences.getInstance().save(FACE_AUTH_ID_KEY_PREFIX + UserInfoManager.getInstance().getUserId(), idEditText);

        // A task that cannot be cancelled keeps the page open behind a dialog that offers to
        // continue or to exit the whole program.
        if (!task.isCancelable()) {
            devliu("ocr show confirm dialog");
            // The popup is kept in a field so that the continue handler can dismiss it.
            popupView = PopupViewManager.getInstance().showPopup_3(FaceAuthInputActivity.this, "是否取消实人认证", "为确保您的账户安全，请完成实人身份验证，否则无法继续使用程序功能", "继续实人验证", v -> {
                devliu("continue face auth");
                if(popupView != null){
                    popupView.dismiss();
                }
            }, "退出程序", v -> {
                //退出程序
                YmtPluginActivity.killSelf();
                devliu("kill app");
            }, false);
            popupView.show();
        } else {
            // A cancelable task closes the page and then destroys the task with the reason cancel.
            super.onBackPressed();
            task.destroy("cancel");
        }
    }

    /**
     * 方便打印
     */
    public void devliu(Object... msgs) {
        // Each log call gets the task uuid appended as its last item, so task must already be set.
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(Arrays.asList(msgs));
        objects.add(task.getUuid());
        LogUtil.log(objects.toArray());
    }

    final void startFaceAuth(int biz_code, String id_no, String user_name,ArrayList<String> channel) {
        // The callback is set before start so that status changes of this run reach this activity.
        task.setOcrStatusCallBack(new OcrStatusCallBack() {
            @Override
            public void onStart(FaceAuthTask task) {
                // On start, the video verification status is queried, and the reply decides the
                // next page.
                checkVideoAuthStatus(task);
            }

            @Override
            public void onSuccess(FaceAuthTask task) {
                // Success is only broadcast as an event; the result page opens from onFinish.
                RxEvents.getInstance().post("showOcrAuthResult", task);
            }

            @Override
            public void onFinish(FaceAuthTask task) {
                // Opens the result page for the activity's task, not for the callback argument.
                startActivity(FaceOcrResultActivity.getIntent2Me(FaceAuthInputActivity.this.task));
            }

            @Override
            public void onFail(FaceAuthTask task) {

            }
        });
        // Only a non-empty list is applied; outside debug builds, channel stays null.
        if (!ListUtil.isEmpty(channel)){
            task.setChannelList(channel);
        }
        task.start();
    }

    /**
     * 检查用户当前视频认证状态。
     */
    final void checkVideoAuthStatus(final FaceAuthTask task) {
        devliu("check video authing");
        // Queries the verify status of type video; FaceAuthInputActivity$4 handles the reply,
        // using the task passed in.
        API.fetch(new UserInfoApi.PublicNumVerifyStatusRequest("video"), new FaceAuthInputActivity$4(this, task), "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Tracing hooks bracket the superclass call, beginning before it and ending after it.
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
