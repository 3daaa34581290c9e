/*
 * Shows the outcome of a face liveness check carried by a FaceAuthTask, then runs the follow-up
 * step that the task's scenario calls for. onCreate reads the task from the intent. If the task
 * already holds a final status, the success or failure view appears at once; otherwise a progress
 * dialog stays up until the event binder calls showOcrAuthResult. That method posts the result to
 * the bus and then does one of three things: it finishes the page, shows the success view, or (for
 * scenarios 1 and 3) calls the server first and shows the view only when the reply has no status
 * error. From the failure view, a retry either reopens the input page or restarts the task, whose
 * callbacks lead back here.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.sdk.ocr.OcrStatusCallBack;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@PageInfo(business = "jishi", pageName = "用户-Face++ 活体认证结果页", owner = "张三", pageSubtitle = "")
public class FaceOcrResultActivity extends YmtPluginActivity {

    public static final String FACELIVE_FAIL_EXTRA_KEY = "is_facelive_fail";
    /**
     * These are the values passed to showOcrNetworkStatus. onCreate also uses STATUS_ERROR when
     * comparing the task's result_status, but checks for success against the literal 3.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_ERROR = 2;

    /**
     * This task is read by every request, log and view. It is set once in onCreate and is not
     * replaced by the task delivered to showOcrAuthResult.
     */
    FaceAuthTask task;
    /**
     * True only when the intent's task already had a result_status above 0. retryLiveness uses it
     * to choose between reopening the input page and restarting the task here.
     */
    private boolean resultReady;
    private LinearLayout resultContainer;
    private View authingView;
    private boolean authSucceeded;
    private UnBinder eventUnBinder;
    /**
     * Holds task.isSuccess() from the most recently delivered result.
     */
    boolean success;
    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_result_notify);
        setTitleText("实人认证");
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        StatusbarColorUtils.setStatusBarTextColor(this, true);
        resultContainer = (LinearLayout) findViewById(R.id.ll_ocr_notify);

        authingView = View.inflate(
                this,
                R.layout.view_ocr_authing,
                null
        );

        resultContainer.addView(authingView);


        Intent intentGet = getIntent();
        // FaceAuthTask's class loader is set on the extras before getParcelableExtra, so the
        // bundle can find that class when it unpacks the Parcelable.
        intentGet.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        task = (FaceAuthTask) intentGet.getParcelableExtra("task");

        // When no Parcelable arrived, this falls back to a JSON copy under "task_json". An empty
        // or missing string leaves task null.
        if (task == null) {
            String taskJson = getIntent().getStringExtra("task_json");
            if (!TextUtils.isEmpty(taskJson)) {
                task = (FaceAuthTask) JsonHelper.fromJson(taskJson, FaceAuthTask.class);
            }
        }
        // Nothing below can run without a task, because devliu and every view read it, so the page
        // shows a toast and closes.
        if (task == null) {
            ToastUtil.show("数据传递异常");
            finish();
            return;
        }

        devliu("in face auth result");

        int status = task.getResult_status();
        devliu("status", status);

        // A status above 0 means the outcome is already known: 2 shows the failure view and 3 the
        // success view, both without the finish steps. Other positive values, such as 1, keep the
        // authing view. At 0 or below, the dialog stays up until showOcrAuthResult is called.
        if (status > 0) {
            resultReady = true;
            DialogHelper.dismissProgressDialog();
            switch (status) {
                case STATUS_ERROR:
                    showAuthResult(false);
                    break;
                case 3:
                    showAuthResult(true);

                    break;
                default:
                    break;
            }
        } else {
            DialogHelper.showProgressDialog(this);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reached through the event binder with the task posted by the OCR callbacks. success comes
     * from that task, but the requests and views below read the task field set in onCreate.
     */
    public void showOcrAuthResult(final FaceAuthTask task){
        DialogHelper.dismissProgressDialog();

        devliu("get ocr result");


        success=task.isSuccess();

        // The map is posted on "native_to_weex_result" before any branching, so its listener
        // receives every outcome, failures included. authNo is added only when payno is non-empty.
        Map map=new HashMap();
        map.put("faceOcrResultIsSuccess",success);
        map.put("signUrl",task.getSignUrl());
        map.put("listener_tag", "face_ocr_result_to_weex");
        String payno=task.getPayno();
        if (!TextUtils.isEmpty(payno)){
            map.put("authNo",payno);
        }
        map.put("scene",task.getScenario());
        RxEvents.getInstance().post("native_to_weex_result",map);

        // On success, the scenario decides what happens. Scenario 1 resets the password and
        // scenario 3 changes the login mobile, each behind a loading dialog. Scenarios 2, 6 and 7
        // just close the page. Any other value shows the success view with the finish steps. A
        // failure shows the failure view.
        if (success) {
            if (task.getScenario()==1) {
                showOcrNetworkStatus(STATUS_LOADING);
                requestPswReset();
            } else if (task.getScenario()==2){
                    finish();
            } else if (task.getScenario()==3) {
                showOcrNetworkStatus(STATUS_LOADING);
                requestAccountChange();
            } else if (task.getScenario()==6){
                finish();
            } else if (task.getScenario()==7) {
                finish();
            } else {
                showAuthResultView(true, true);
            }
        } else {
            showAuthResultView(false, true);
        }

    }


    /**
     * Sends the task's phone number and payno together with the customer id and the current time
     * in milliseconds. That time also goes into the client_time query. Missing phone number or
     * payno values become empty strings.
     */
    private void requestAccountChange() {
        devliu("request account change");
        Long userId = UserInfoManager.getInstance().getCustomerId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String phoneNo = task.getPhonenumber();
        String payNo = task.getPayno();
        if (TextUtils.isEmpty(phoneNo)) phoneNo = "";
        if (TextUtils.isEmpty(payNo)) payNo = "";

        api.fetch(
                new UserInfoApi.AccountChangeRequest(userId, phoneNo, payNo, timestamp),
                "ymtpay_account/change_login_mobile_ocr?client_time=" + timestamp,
                new APICallback<UserInfoApi.AccountChangeResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onAccountChangeResponse(request, (UserInfoApi.AccountChangeResponse) response);
                    }

                    public void onAccountChangeResponse(IAPIRequest request, UserInfoApi.AccountChangeResponse response) {
                        // A null response, or one with a status error, counts as failure:
                        // showOcrNetworkStatus closes the page with a toast.
                        if (response != null && !response.isStatusError()) {
                            // The login mobile changed: the local user info is cleared (signed
                            // out) only after the server reports no status error.
                            UserInfoManager.getInstance().logout();
                            showOcrNetworkStatus(STATUS_DONE);
                            // Calling the success view with finish set to true broadcasts the
                            // result. Because the scenario is 3, it also jumps to the SMS login
                            // page after the logout above.
                            showAuthResultView(true, true);
                        } else {
                            showOcrNetworkStatus(STATUS_ERROR);
                        }
                    }


                    // A transport failure takes the same error path as a status error.
                    @Override
                    public void failedResponse(int errorCode, String errorMsg, Header[] headers) {
                        super.failedResponse(errorCode, errorMsg, headers);
                        showOcrNetworkStatus(STATUS_ERROR);
                    }

                }
        );
    }

    /**
     * Follows the same flow as requestAccountChange, but unbinds the bank card identified by payno
     * and does not log out.
     */
    private void requestDelBankCard() {
        devliu("request del bank");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String payNo = task.getPayno();
        if (TextUtils.isEmpty(payNo)) payNo = "";
        api.fetch(
                new UserInfoApi.FaceDelBankCardRequest(payNo, timestamp),
                "ymtpay_bankcard/unbind_ocr?client_time=" + timestamp,
                new APICallback<UserInfoApi.FaceDelBankCardResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onDelBankCardResponse(request, (UserInfoApi.FaceDelBankCardResponse) response);
                    }

                    public void onDelBankCardResponse(IAPIRequest request, UserInfoApi.FaceDelBankCardResponse response) {
                        if (response != null && !response.isStatusError()) {
                            showOcrNetworkStatus(STATUS_DONE);
                            showAuthResultView(true, true);
                        } else {
                            showOcrNetworkStatus(STATUS_ERROR);
                        }
                    }


                    @Override
                    public void failedResponse(int errorCode, String errorMsg, Header[] headers) {
                        super.failedResponse(errorCode, errorMsg, headers);
                        showOcrNetworkStatus(STATUS_ERROR);
                    }

                }
        );
    }

    /**
     * Sends the task's password and payno with the client time. A reply without a status error
     * shows the success view with the finish steps; any failure closes the page through
     * STATUS_ERROR.
     */
    private void requestPswReset() {
        devliu("requezt reset psw");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String password = task.getPsw();
        String payNo = task.getPayno();
        if (TextUtils.isEmpty(password)) password = "";
        if (TextUtils.isEmpty(payNo)) payNo = "";

        api.fetch(
                new UserInfoApi.PswResetByOcrRequest(password, payNo, timestamp),
                "ymtpay_account/reset_password_ocr?client_time=" + timestamp,
                new APICallback<UserInfoApi.PswResetByOcrResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onPswResetResponse(request, (UserInfoApi.PswResetByOcrResponse) response);
                    }

                    public void onPswResetResponse(IAPIRequest request, UserInfoApi.PswResetByOcrResponse response) {
                        if (response != null && !response.isStatusError()) {
                            showOcrNetworkStatus(STATUS_DONE);
                            showAuthResultView(true, true);
                        } else {
                            showOcrNetworkStatus(STATUS_ERROR);
                        }
                    }


                    @Override
                    public void failedResponse(int errorCode, String errorMsg, Header[] headers) {
                        super.failedResponse(errorCode, errorMsg, headers);
                        showOcrNetworkStatus(STATUS_ERROR);
                    }

                }
        );
    }




    /**
     * Used from onCreate when the intent's task already has a result. Passing finish as false
     * skips the broadcast and task.destroy.
     */
    private void showAuthResult(boolean succ) {
        showAuthResultView(succ, false);
    }

    /**
     * Records the outcome, replaces the authing view with the success or failure layout, and fills
     * in that layout.
     */
    private void showAuthResultView(boolean succ, boolean finish) {
        authSucceeded = succ;
        resultContainer.removeView(authingView);
        View resultView = View.inflate(
                this,
                succ ? R.layout.view_ocr_auth_succ : R.layout.view_ocr_auth_fail,
                null
        );
        // When more than one child remains, the child at index 1 is removed before the new view is
        // added. This keeps repeated calls from stacking result views after the first child.
        if (resultContainer.getChildCount() > 1) {
            resultContainer.removeViewAt(1);
        }
        resultContainer.addView(resultView);

        // The failure layout shows result_reason only when the task has one. Its button starts a
        // retry through retryLiveness.
        if (!succ) {
            TextView ocrResultTextView = (TextView) findViewById(R.id.tv_ocr_reult_guid);
            if (!TextUtils.isEmpty(task.getResult_reason())) {
                ocrResultTextView.setVisibility(View.VISIBLE);
                ocrResultTextView.setText(task.getResult_reason());
            }

            ((Button) findViewById(R.id.btn_check_ocr_result)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A rapid second tap is ignored, so only one retry starts.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/activity/FaceOcrResultActivity$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    retryLiveness();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // With finish set to true, the result is broadcast and the task destroyed before the
            // user's name and masked ID are filled in.
            if (finish) {
                sendOcrFinishBroadcast();
                task.destroy("finish");
            }
            TextView tvUserName = (TextView) findViewById(R.id.tv_user_name);
            TextView tvIdCard = (TextView) findViewById(R.id.tv_id_no);
            String name = task.getUser_name();
            if (!TextUtils.isEmpty(name)) {
                tvUserName.setText(name);
            }
            String idNo = task.getId_no();
            if (!TextUtils.isEmpty(idNo)) {
                // Masks characters 1 to 16 with 16 asterisks, so an ID of 18 characters keeps only
                // its first and last. A shorter ID keeps only its first and last characters, e.g.
                // "110101199001011234" becomes "1****************4".
                int maskEnd = Math.min(17, idNo.length() - 1);
                // An ID of two characters gives maskEnd 1, and an ID of one character gives 0, so
                // both are shown unmasked.
                if (maskEnd > 1) {
                    idNo = idNo.substring(0, 1) + "****************".substring(0, maskEnd - 1) + idNo.substring(maskEnd);
                }
                tvIdCard.setText(idNo);
            }
        }
    }


    /**
     * Loads the OCR plugin. If the result came with the intent, it reopens the input page with the
     * task; otherwise it restarts the task from here. In both cases this page is finished
     * immediately afterwards.
     */
    final void retryLiveness() {

        PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.ocr");

        devliu("retry liveness", resultReady);
        if (resultReady) {
            Intent intent = FaceAuthInputActivity.getIntent2Me(task);
            startActivity(intent);
        } else {
            startOcrTask();
        }
        finish();
    }

    /**
     * Broadcasts "ocr_got_result". In scenario 3, where the account change has logged the user
     * out, it also records the login way and jumps to SMS login.
     */
    private void sendOcrFinishBroadcast() {
        devliu("send ocr flow finish broadcast");
        Intent intent = new YMTIntent("ocr_got_result");
        sendBroadcast(intent);
        if(task.getScenario()==3){
            PhoneNumberManagerHelp.getInstance().setLoginWay("活体认证结果页登录");
            PluginWorkHelper.jump("sms_login");
        }
    }


    /**
     * Error hides the dialog, closes the page and shows a toast. Done only hides the dialog, and
     * loading shows it; other values do nothing. The switch unboxes the Integer.
     */
    public void showOcrNetworkStatus(Integer status) {
        switch (status) {
            case STATUS_ERROR:
                DialogHelper.dismissProgressDialog();
                finish();
                ToastUtil.show("服务暂不可用，请稍后再试");
                break;
            case STATUS_DONE:
                DialogHelper.dismissProgressDialog();
                break;
            case STATUS_LOADING:
                DialogHelper.showProgressDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent whose "task" extra onCreate reads first.
     */
    public static Intent getIntent2Me(FaceAuthTask task) {
        Intent intent = newIntent(FaceOcrResultActivity.class);
        intent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        intent.putExtra("task", task);
        return intent;
    }
    /**
     * Back simply closes the page, with no broadcast and no task cleanup.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Appends the task's uuid to the values before logging, so this must only be called once task
     * is non-null.
     */
    public void devliu(Object... values) {
        ArrayList arr = new ArrayList();
        arr.addAll(Arrays.asList(values));
        arr.add(task.getUuid());
        LogUtil.d(arr.toArray());
    }


    /**
     * Registers callbacks on the field task and starts it. onStart checks video verification.
     * onSuccess posts the task under "showOcrAuthResult" so the event binder hands it to a live
     * result page. onFinish opens a new result page for the field task, and onFail does nothing.
     */
    private void startOcrTask(){

        task.setOcrStatusCallBack(new OcrStatusCallBack() {
            @Override
            public void onStart(FaceAuthTask task) {
                checkVideoAuthing(task);
                return;
            }

            @Override
            public void onSuccess(FaceAuthTask task) {

                RxEvents.getInstance().post("showOcrAuthResult",task);
                return;
            }

            @Override
            public void onFinish(FaceAuthTask task) {
                startActivity(FaceOcrResultActivity.getIntent2Me(FaceOcrResultActivity.this.task));
            }

            @Override
            public void onFail(FaceAuthTask task) {
                return;
            }
        });
        task.start();
    }


    /**
     * Asks the server for the "video" verification status. Status 1 opens a result page for the
     * field task. Otherwise, a missing name or ID number leads to bank card authentication, and a
     * complete pair leads to video authentication; both receive the callback's task. A null or
     * error reply changes nothing.
     */
    private void checkVideoAuthing(final FaceAuthTask task) {
        devliu("check video authing");
        API.fetch(
                new UserInfoApi.PublicNumVerifyStatusRequest("video"),
                new APICallback<UserInfoApi.PublicNumVerifyStatusResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onVerifyStatusResponse(request, (UserInfoApi.PublicNumVerifyStatusResponse) response);
                    }

                    public void onVerifyStatusResponse(IAPIRequest request, UserInfoApi.PublicNumVerifyStatusResponse response) {
                        if (response != null && !response.isStatusError()) {
                            if (response.verify_info != null && response.verify_info.status == 1) {
                                // retryLiveness calls finish() right after starting the task, so
                                // every navigation here goes through the app's current activity.
                                BaseYMTApp.getApp().getCurrentActivity().startActivity(getIntent2Me(FaceOcrResultActivity.this.task));
                            } else {
                                if (TextUtils.isEmpty(FaceOcrResultActivity.this.task.getUser_name()) || TextUtils.isEmpty(FaceOcrResultActivity.this.task.getId_no())) {
                                    BaseYMTApp.getApp().getCurrentActivity().startActivity(BankCardAuthActivity.getIntent2Me(task));
                                } else {
                                    BaseYMTApp.getApp().getCurrentActivity().startActivity(VideoAuthActivity.getIntent2Me(task));
                                }
                            }
                        }
                    }


                }
                , ""
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    /**
     * Like the other lifecycle overrides, this one only wraps the super call with app-state and
     * trace hooks.
     */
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
