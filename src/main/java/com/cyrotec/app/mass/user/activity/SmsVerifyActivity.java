/*
 * Runs the phone-number login screen: the user enters a number, requests an SMS code and submits
 * it, with WeChat authorization as an alternative path. Countdown state, the requested number and
 * any captured code live in the shared PhoneNumberManager singleton, so an instance opened
 * mid-countdown restores them. After a code request succeeds, a content observer is registered on
 * the SMS provider. extractCaptchaInSms scans inbox messages inside the recorded time window on a
 * background thread and fills the code field. Login results end in finishWithResult, the profile
 * setup screen or a jump to targetUrl, and the static foregroundActivity makes a second concurrent
 * instance finish itself.
 */
package com.cyrotec.app.mass.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony.Sms;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.cyrotec.app.internet.api.APIBaseRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.entity.ErrorResponse;
import com.cyrotec.app.mass.interfaces.ICountDownUI;
import com.cyrotec.app.mass.manager.CodeManager;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserAccountManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.SmsVerifyApi;
import com.cyrotec.app.mass.user.interfaces.ISMSContentObserver;
import com.cyrotec.app.mass.user.listener.SmsContentObserver;
import com.cyrotec.app.mass.user.util.SmsUtil;
import com.cyrotec.app.mass.user.util.UserTargetUrlUtil;
import com.cyrotec.app.permission.utils.YMTPermissionHelper;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.MsgIds;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.util.CallUtil;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Date;

/**
 * 手机号输入 获取验证码 页面.
 */
@PageInfo(business = "jishi", owner = "李华", pageName = "用户-短信验证界面", pageSubtitle = "")
public class SmsVerifyActivity extends YmtPluginActivity implements View.OnClickListener, ICountDownUI, ISMSContentObserver {
    /**
     * Intent extra with a number to prefill. When it is non-empty it takes priority over the
     * device line number and over the number saved by a running countdown.
     */
    private static final String EXTRA_PHONE_NO = "phone_no";
    /**
     * When the launching activity's intent carries a non-empty value under this key, getIntent2Me
     * returns the router's guide page intent instead of one for this screen.
     */
    public static final String EXTRA_TASK_ID = "task_id";
    private static final int WECHAT_REQUEST_CODE = 11100;
    /**
     * Set in onStart and cleared in onStop, or already at pause when finishing. While it is
     * non-null, onCreate of another instance calls finish().
     */
    private static SmsVerifyActivity foregroundActivity;

    private Button getCaptchaButton;
    private Button verifyCaptchaButton;
    private View callServiceView;
    TextView hintText;
    EditText phoneEdit;
    private EditText captchaEdit;
    private TextView protocolText, privacyText, weixinText;
    private YmtTextWatcher captchaWatcher;
    private YmtPhoneTextWatcher phoneWatcher;
    private PhoneNumberManager phoneNumberManager;
    /**
     * Constructed with this activity, which implements ISMSContentObserver through
     * extractCaptchaInSms. It is registered and unregistered only via startSmsObserver and
     * stopSmsObserver.
     */
    private SmsContentObserver smsObserver;
    /**
     * Start of the SMS search window in epoch milliseconds, recorded by startSmsObserver and read
     * by the inbox query.
     */
    private long startTime;
    private ImageView clearImage;
    /**
     * Length of the search window. With COUNT_DOWN_SECONDS at 60 it is 60000 ms, so messages dated
     * from startTime up to but excluding startTime + 60000 are searched.
     */
    private long durationMillis;


    /**
     * Every length check here uses length > PHONE_LENGTH - 1, meaning at least 11 characters.
     */
    public static final int PHONE_LENGTH = 11;
    public static final int COUNT_DOWN_SECONDS = 60;
    boolean hasVerifiedPhone;
    String phoneNumber;//验证通过的电话号码
    /**
     * Destination after login, taken from the targetUrl extra and mirrored into UserTargetUrlUtil,
     * which some branches read instead of this field.
     */
    private String targetUrl;

    public NBSTraceUnit _nbs_trace;


    @Override
    public void onClick(View v) {
        // Each return path below calls onClickEventExit, so the instrumentation enter call is
        // always balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A rapid repeat tap is swallowed here before any tracking or handling.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/activity/SmsVerifyActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Validation must run before requestCaptcha, because validatePhoneInput is what copies
            // the field text into phoneNumber, and requestCaptcha returns silently when that is
            // empty.
            case R.id.btn_get_captcha:
                StatServiceUtil.trackEvent("phone_verify_req");
                hideImm();
                if (!validatePhoneInput()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                requestCaptcha();
                break;
            case R.id.btn_verify_captcha:
                verifyCaptcha();
                break;
            case R.id.tv_sms_verify_call_service:
                // Dials the service number held in the ymt_service string resource.
                CallUtil.call(this, getString(com.cyrotec.app.mass.user.R.string.ymt_service));
                break;
            case R.id.cb_sms_verify_protocol:
                doGoProtocol();
                break;
            case R.id.cb_sms_verify_privacy:
                doGoProtocolPrivacy();
                break;
            // The authorization answer arrives later through the generated event binder and is
            // handled in onWechatResp.
            case R.id.tv_weixin:
                StatServiceUtil.trackEvent("wechat_login", "function", "click_wechat");
                ShareManager.wechatLogin();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // finish() only schedules closing, so the setup below still runs for this instance before
        // it goes away.
        if (foregroundActivity != null) {
            finish();
        }
        // Users who are already logged in get a toast and the screen closes.
        if (PhoneNumberManager.getInstance().isLoggedIn()) {
            ToastUtil.show("您已经登录");
            finish();
        }
        setContentView(R.layout.activity_sms_verify);
        StatusBarUtil.setColor(this,
                Color.parseColor("#FFFFFF"), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        StatusbarColorUtils.setStatusBarTextColor(this,true);
        this.setTitleText("");
        ((TextView) findViewById(R.id.tv_title_bar_back)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_one_key_close, 0, 0, 0);

        phoneNumberManager = PhoneNumberManager.getInstance();
        String expectPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NO);
        // Cleared first so that a target left from an earlier launch is not reused when this
        // intent has no targetUrl.
        UserTargetUrlUtil.getInstance().setTargetUrl("");
        if (getIntent().hasExtra("targetUrl")) {
            targetUrl = getIntent().getStringExtra("targetUrl");
            UserTargetUrlUtil.getInstance().setTargetUrl(targetUrl);
        }
        phoneEdit = (EditText) findViewById(com.cyrotec.app.mass.user.R.id.et_phone);
        captchaEdit = (EditText) findViewById(com.cyrotec.app.mass.user.R.id.et_captcha);
        verifyCaptchaButton = (Button) findViewById(com.cyrotec.app.mass.user.R.id.btn_verify_captcha);
        verifyCaptchaButton.setOnClickListener(this);


        getCaptchaButton = (Button) findViewById(com.cyrotec.app.mass.user.R.id.btn_get_captcha);
        getCaptchaButton.setOnClickListener(this);

        weixinText = (TextView) findViewById(R.id.tv_weixin);
        clearImage = (ImageView) findViewById(com.cyrotec.app.mass.user.R.id.iv_clear);
        // Setting empty text runs the phone watcher. It hides this icon, makes the get-code button
        // unclickable and, through validatePhoneInput, shows the enter-phone toast.
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/activity/SmsVerifyActivity$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                phoneEdit.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Initial verify-button state: enabled at full opacity with at least 11 phone characters
        // and at least 4 code characters, otherwise disabled at alpha 80. The watchers later apply
        // the same rule but use alpha 128.
        if (phoneEdit.getText().length() > PHONE_LENGTH - 1 && captchaEdit.getText().length() > 3) {
            verifyCaptchaButton.setEnabled(true);
            verifyCaptchaButton.getBackground().setAlpha(255);
        } else {
            verifyCaptchaButton.setEnabled(false);
            verifyCaptchaButton.getBackground().setAlpha(80);
        }
        // Watchers are attached before prefilling, so the setText calls below already run the
        // phone watcher. That sets phoneNumber and the get-code button state.
        captchaWatcher = new YmtTextWatcher(this);
        phoneWatcher = new YmtPhoneTextWatcher(this);
        captchaEdit.addTextChangedListener(captchaWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        if (!TextUtils.isEmpty(expectPhoneNumber)) {
            phoneEdit.setText(expectPhoneNumber);
            phoneEdit.setSelection(expectPhoneNumber.length());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager tm =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String tel = tm.getLine1Number();
            if (!TextUtils.isEmpty(tel)) {
                if (tel.startsWith("+86")) {
                    tel = tel.replace("+86", "");
                }
                phoneEdit.setText(tel);
                if (!TextUtils.isEmpty(tel)) {
                    captchaEdit.requestFocus();
                }
                phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
            }

        }

        hintText = (TextView) findViewById(com.cyrotec.app.mass.user.R.id.tv_sms_verify_hint);
        callServiceView = findViewById(com.cyrotec.app.mass.user.R.id.tv_sms_verify_call_service);
        callServiceView.setOnClickListener(this);
        protocolText = (TextView) findViewById(R.id.cb_sms_verify_protocol);
        protocolText.setOnClickListener(this);

        privacyText = (TextView) findViewById(R.id.cb_sms_verify_privacy);
        privacyText.setOnClickListener(this);

        protocolText.setText(Html.fromHtml(getString(R.string.ymt_zhuce)));

        // Must be created before the resume branch below, which may register it.
        smsObserver = new SmsContentObserver(this);
        // Resumes a countdown left running by an earlier visit. The saved number is shown unless
        // one was passed in, and the get-code button and phone field stay locked. If no code was
        // captured yet, the observer restarts with the remaining time as its window: 25 seconds
        // left gives 25000 ms starting now. Otherwise the stored code is filled in directly.
        if (phoneNumberManager.getRemainingSeconds() > 0) {
            if (TextUtils.isEmpty(expectPhoneNumber)) {
                phoneEdit.setText(phoneNumberManager.phoneNumber);
                phoneEdit.setSelection(phoneNumberManager.phoneNumber.length());
            }
            getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
            getCaptchaButton.setClickable(false);
            getCaptchaButton.setTextColor(getResources().getColor(R.color.color_999999));
            phoneNumberManager.startCountDown(phoneNumberManager.getRemainingSeconds(), this);
            if (TextUtils.isEmpty(phoneNumberManager.getCaptcha())) {
                startSmsObserver(new Date().getTime(), phoneNumberManager.getRemainingSeconds() * 1000);
            } else {
                captchaEdit.setText(phoneNumberManager.getCaptcha());
            }
            clearImage.setVisibility(View.GONE);
            phoneEdit.setEnabled(false);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.icon_weixin_login);
        // setCompoundDrawables needs explicit bounds, so the icon is sized to the px_96 dimension
        // in both directions.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.px_96), getResources().getDimensionPixelOffset(R.dimen.px_96));
        weixinText.setCompoundDrawables(null, drawable, null, null);
        weixinText.setOnClickListener(this);

        StatServiceUtil.trackEvent("phone_verify_start");

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        foregroundActivity = this;

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        foregroundActivity = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing instance clears the static reference at pause rather than at stop, so a new
        // instance created right afterwards is not closed by the check in onCreate.
        if (this.isFinishing()) {
            foregroundActivity = null;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SMS observer and detaches both watchers so they stop touching this
        // activity's views.
        stopSmsObserver();
        phoneEdit.removeTextChangedListener(phoneWatcher);
        captchaEdit.removeTextChangedListener(captchaWatcher);
    }

    private void startSmsObserver(long startTime, long durationMillis) {
        this.startTime = startTime;
        this.durationMillis = durationMillis;
        if (YMTPermissionHelper.getInstance()
                .hasPermissions(new String[]{Manifest.permission.READ_SMS})) {
            Uri uri = Uri.parse("content://sms");
            // 注册短信变化监听
            this.getContentResolver().registerContentObserver(uri, true, smsObserver);
        }
    }

    private void stopSmsObserver() {
        if (YMTPermissionHelper.getInstance()
                .hasPermissions(new String[]{Manifest.permission.READ_SMS})) {
            // Guarded by the same permission check as registration, so unregistering only happens
            // on the path where registering could have happened.
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * The context must be an Activity, because it is cast in order to read the caller's own
     * intent. If that intent has a task id and the router builds the guide page intent, that
     * intent is returned. Otherwise this screen opens with the phone prefill and REORDER_TO_FRONT,
     * which brings an existing instance forward instead of stacking a new one.
     */
    public static Intent getIntent2Me(Context context, String phone_no) {
        //如果是流程中的页面，要用流程中的跳转
        if (!TextUtils.isEmpty(((Activity) context).getIntent().getStringExtra(EXTRA_TASK_ID))) {
            Intent intent = YmtRouter.buildIntent("ymtpage://com.cyrotec.app.mass/guide_call_phone");
            if (intent != null) {
                return intent;
            }
        }
        Intent intent = newIntent(SmsVerifyActivity.class);
        intent.putExtra(EXTRA_PHONE_NO, phone_no);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public void doGoProtocol() {
        // Opens the user agreement page through PluginWorkHelper, titled with the install_protocol
        // string.
        PluginWorkHelper.jump("https://cms.market.example/page/page/show?id=655&no_head=1", UserApp.getInstance().getString(com.cyrotec.app.mass.user.R.string.install_protocol));
    }

    public void doGoProtocolPrivacy() {
        // Tracks the tap, then opens the privacy policy page.
        StatServiceUtil.trackEvent("privacy_cilck", "function", "cb_sms_verify_privacy");
        PluginWorkHelper.jump("https://cms.market.example/page/page/show?id=4240&no_head=1");
    }

    /**
     * Returns the get-code controls to idle after a countdown or failure. It clears the manager's
     * state, unlocks the phone field, shows the clear icon and relabels the button re_send.
     * Clickability and text color follow validatePhoneInput, which also toasts when the field is
     * empty. Both branches use the same background.
     */
    final void resetCaptchaButton() {
        phoneNumberManager.reset();
        phoneEdit.setEnabled(true);
        clearImage.setVisibility(View.VISIBLE);
        if (!validatePhoneInput()) {
            getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
            getCaptchaButton.setClickable(false);
            getCaptchaButton.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
            getCaptchaButton.setClickable(true);
            getCaptchaButton.setTextColor(getResources().getColor(R.color.color_00ac8b));
        }
        getCaptchaButton.setText(com.cyrotec.app.mass.user.R.string.re_send);
    }

    /**
     * Depends on phoneNumber having been set by validatePhoneInput.
     */
    private void requestCaptcha() {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // Saved on the shared manager so that a later instance can restore the number while the
        // countdown runs.
        phoneNumberManager.phoneNumber = phoneNumber;
        phoneEdit.setEnabled(false);
        clearImage.setVisibility(View.GONE);
        getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
        getCaptchaButton.setClickable(false);
        getCaptchaButton.setTextColor(getResources().getColor(R.color.color_999999));
        // The countdown starts before the request is sent, so the button stays locked while the
        // request is in flight.
        phoneNumberManager.startCountDown(COUNT_DOWN_SECONDS, this);
        //请求验证码
        SmsVerifyApi.GetSmsCaptchaRequest getSmsCaptchaRequest = new SmsVerifyApi.GetSmsCaptchaRequest(phoneNumber);
        api.fetch(getSmsCaptchaRequest, new APICallback<SmsVerifyApi.GetSmsCaptchaResponse>() {
            @Override
            public void onSuccess(APIBaseRequest request, SmsVerifyApi.GetSmsCaptchaResponse response) {
                // The observer window opens only once the server accepts, 60000 ms from now.
                startSmsObserver(new Date().getTime(), COUNT_DOWN_SECONDS * 1000);

                captchaEdit.requestFocus();
            }

            @Override
            public void onError(APIBaseRequest request, ErrorResponse errorResponse) {
                PhoneNumberManager.getInstance().stopCountDown();
                stopSmsObserver();
                if (errorResponse.getErrcode() == 1200102) {
                    getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
                    getCaptchaButton.setClickable(false);
                    getCaptchaButton.setTextColor(getResources().getColor(R.color.color_999999));
                    getCaptchaButton.setText("已发送");
                    startSmsObserver(new Date().getTime(), COUNT_DOWN_SECONDS * 1000);
                    PhoneNumberManager.getInstance().startCountDown(COUNT_DOWN_SECONDS, SmsVerifyActivity.this);
                } else {
                    resetCaptchaButton();
                }

            }
        });
    }

    private void verifyCaptcha() {
        StatServiceUtil.trackEvent("phone_verify");
        // Uses the instance check checkPhoneNumber, not the static checkPhoneFormat used before
        // requesting. On success it overwrites phoneNumber.
        if (!validatePhoneForVerify()) {
            return;
        }
        if (TextUtils.isEmpty(captchaEdit.getText())) {
            // The empty-code toast depends on the countdown: it asks the user to type the code
            // while one is running, and to request one otherwise.
            if (phoneNumberManager.getRemainingSeconds() > 0) {
                ToastUtil.show(UserApp.getInstance().getString(com.cyrotec.app.mass.user.R.string.please_input_vcode));
            } else {
                ToastUtil.show(UserApp.getInstance().getString(com.cyrotec.app.mass.user.R.string.please_click_to_get_captcha));
            }
            return;
        }
        // Countdown and observer stop before submitting, so a late SMS cannot replace the code
        // being sent.
        phoneNumberManager.stopCountDown();
        stopSmsObserver();
        // Sends the typed code, the session id the manager holds, CodeManager's code and the
        // trimmed phone text. The last argument is passed as 100.
        final SmsVerifyApi.SmsVerifyRequest smsVerifyRequest = new SmsVerifyApi.SmsVerifyRequest(captchaEdit.getText().toString(), phoneNumberManager.getCaptchaSessionId(), CodeManager.getCode(), phoneEdit.getText().toString().trim(), 100);
        showProgressDialog();
        api.fetch(smsVerifyRequest, new APICallback<SmsVerifyApi.SmsVerifyResponse>() {
            @Override
            public void onSuccess(APIBaseRequest request, SmsVerifyApi.SmsVerifyResponse response) {
                closeProgressDialog();
                UserInfoManager.getInstance().setCustomerId(String.valueOf(response.customer_id));
                // New users (is_new_user == 1) are marked logged in. If targetUrl contains
                // client_name=chengyouquan they jump with login to the stored target and the
                // screen closes. Otherwise they open the profile setup screen for a result.
                // Existing users go through proceedAfterLogin.
                if (response.is_new_user == 1) {
                    UserAccountManager.getInstance().onLoginSuccess();
                    if (!TextUtils.isEmpty(targetUrl)) {
                        if (targetUrl != null && targetUrl.contains("client_name=chengyouquan")) {
                            PluginWorkHelper.jumpWithLogin(UserTargetUrlUtil.getInstance().getTargetUrl());//登录成功后跳转
                            SmsVerifyActivity.this.finish();
                            return;
                        } else {
                            SmsVerifyActivity.this.startActivityForResult(UserInfomationSettingActivity.getIntent2Me("sms_verify"), 0);
                        }
                    } else {

                        // Whatever the setup screen returns, onActivityResult then calls
                        // finishWithResult.
                        SmsVerifyActivity.this.startActivityForResult(UserInfomationSettingActivity.getIntent2Me("sms_verify"), 0);
                    }
                } else {
                    UserAccountManager.getInstance().onLoginSuccess();
                    proceedAfterLogin();
                }
            }

            @Override
            public void onError(APIBaseRequest request, ErrorResponse errorResponse) {
                closeProgressDialog();
                // The countdown was stopped before submitting, so the failure returns the get-code
                // button to resend state and the user can request a fresh code.
                resetVerifyState();
                stopSmsObserver();
            }
        });
    }

    /**
     * 登陆完成后执行的逻辑
     */
    final void proceedAfterLogin() {
        // checkUserNickname returns false, so execution always continues to finishWithResult.
        if (checkUserNickname()) {
            return;
        }
        finishWithResult();
    }

    public boolean checkUserNickname() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // Hands the stored nickname to UserInfoManager.checkNickName and ignores any outcome; the
        // method returns false in every case.
        userInfoManager.checkNickName(userInfoManager.getNickName());
        return false;
    }

    /**
     * Reports key_has_verified=true with RESULT_OK and finishes in every case. It first jumps to
     * the URL-decoded targetUrl, but only when logged in and the account does not need binding;
     * for example "a%3Fb" opens "a?b".
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("key_has_verified", true);
        setResult(RESULT_OK, intent);

        if (targetUrl != null && !TextUtils.isEmpty(targetUrl) && PhoneNumberManager.getInstance().isLoggedIn() && !UserAccountManager.getInstance().getAccountInfo().isNeed_bind()) {
            PluginWorkHelper.jump(URLDecoder.decode(targetUrl));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs regardless of request or result code, so even a cancelled setup screen ends this
        // screen with RESULT_OK.
        finishWithResult();
    }

    /**
     * Called by the phone watcher on every edit and before requesting a code. An empty field
     * toasts and fails, and a number rejected by checkPhoneFormat fails without a toast here.
     * phoneNumber changes only on success, so it keeps the last valid value after the field
     * becomes invalid.
     */
    private boolean validatePhoneInput() {
        String phoneNumberFormat = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumberFormat)) {
            ToastUtil.show(UserApp.getInstance().getString(com.cyrotec.app.mass.user.R.string.please_input_phone));
            return false;
        }
        PhoneNumberManager.getInstance();
        if (!PhoneNumberManager.checkPhoneFormat(phoneNumberFormat)) {
            return false;
        }

        phoneNumber = phoneNumberFormat;
        return true;
    }

    private boolean validatePhoneForVerify() {
        String phoneNumberFormat = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumberFormat)) {
            ToastUtil.show(UserApp.getInstance().getString(com.cyrotec.app.mass.user.R.string.please_input_phone));
            return false;
        }
        if (!PhoneNumberManager.getInstance().checkPhoneNumber(phoneNumberFormat)) {
            return false;
        }
        phoneNumber = phoneNumberFormat;
        return true;
    }

    /**
     * Receives the remaining milliseconds; integer division truncates, so 59500 shows "59s后重新获取".
     */
    public void updateCountDown(long currentMillis) {
        getCaptchaButton.setText((currentMillis / 1000) + "s后重新获取");
    }

    /**
     * Resets the button, stops the countdown and unregisters the observer in one call.
     */
    public void resetVerifyState() {
        resetCaptchaButton();
        phoneNumberManager.stopCountDown();
        stopSmsObserver();
    }

    /**
     * Code-field watcher. It holds the activity weakly so the listener does not keep a destroyed
     * screen alive. After each edit it re-applies the verify-button rule, so a 3-digit code keeps
     * the button disabled at alpha 128.
     */
    private static class YmtTextWatcher implements TextWatcher {
        public WeakReference<SmsVerifyActivity> activityRef;

        public YmtTextWatcher(SmsVerifyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            SmsVerifyActivity smsVerifyActivity = activityRef.get();

            if (smsVerifyActivity.phoneEdit.getText().length() > SmsVerifyActivity.PHONE_LENGTH - 1 && smsVerifyActivity.captchaEdit.getText().length() > 3) {
                smsVerifyActivity.verifyCaptchaButton.setEnabled(true);
                smsVerifyActivity.verifyCaptchaButton.getBackground().setAlpha(255);
            } else {
                smsVerifyActivity.verifyCaptchaButton.setEnabled(false);
                smsVerifyActivity.verifyCaptchaButton.getBackground().setAlpha(128);
            }
        }
    }

    /**
     * Phone-field watcher. On each change it runs validatePhoneInput, which also updates
     * phoneNumber, then sets the get-code button's clickability and color. It shows the clear icon
     * only for non-empty text and re-applies the verify-button rule.
     */
    private static class YmtPhoneTextWatcher implements TextWatcher {
        public WeakReference<SmsVerifyActivity> activityRef;

        public YmtPhoneTextWatcher(SmsVerifyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            SmsVerifyActivity smsVerifyActivity = activityRef.get();
            if (!smsVerifyActivity.validatePhoneInput()) {
                smsVerifyActivity.getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
                smsVerifyActivity.getCaptchaButton.setClickable(false);
                smsVerifyActivity.getCaptchaButton.setTextColor(smsVerifyActivity.getResources().getColor(R.color.color_999999));
            } else {
                smsVerifyActivity.getCaptchaButton.setBackgroundResource(R.drawable.btn_corner_979797_stroke_white);
                smsVerifyActivity.getCaptchaButton.setClickable(true);
                smsVerifyActivity.getCaptchaButton.setTextColor(smsVerifyActivity.getResources().getColor(R.color.color_00ac8b));
            }

            if (smsVerifyActivity.phoneEdit.getText().length() > 0) {
                smsVerifyActivity.clearImage.setVisibility(View.VISIBLE);
            } else {
                smsVerifyActivity.clearImage.setVisibility(View.GONE);
            }

            if (smsVerifyActivity.phoneEdit.getText().length() > PHONE_LENGTH - 1 && smsVerifyActivity.captchaEdit.getText().length() > 3) {
                smsVerifyActivity.verifyCaptchaButton.setEnabled(true);
                smsVerifyActivity.verifyCaptchaButton.getBackground().setAlpha(255);
            } else {
                smsVerifyActivity.verifyCaptchaButton.setEnabled(false);
                smsVerifyActivity.verifyCaptchaButton.getBackground().setAlpha(128);
            }

        }
    }

    @Override
    public void extractCaptchaInSms() {
        // The inbox query runs on a background thread. onPostExecute runs on the main thread,
        // which is why fillCaptcha can write to the view.
        AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                Uri mSmsUri = Uri.parse("content://sms/inbox");
                Cursor cursor;
                String captcha = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
                    cursor = getContentResolver().query(mSmsUri, new String[]{
                                    Sms.ADDRESS, Sms.TYPE, Sms.BODY},
                            null, null, Sms.DEFAULT_SORT_ORDER);
                } else {
                    // Only reads messages inside the window recorded by startSmsObserver and sent
                    // from CodeManager's verification number. For example, startTime 1000 with a
                    // 60000 ms window selects 1000 <= date < 61000.
                    String selection = "date>=" + startTime + " and date<" + (startTime + durationMillis) + " and " + Sms.ADDRESS + "=" + '"' + CodeManager.YUANMAITONG_VERIFY_CODE_NUMBER + '"';
                    cursor = getContentResolver().query(mSmsUri, new String[]{
                                    Sms.ADDRESS, Sms.TYPE, Sms.BODY},
                            selection, null, Sms.DEFAULT_SORT_ORDER);
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Walks the messages in default sort order and stops at the first body
                        // from which justMessageContainMatch returns a non-empty code. A null
                        // cursor or no match yields null.
                        do {
                            String smsVal = SmsUtil.getSmsField(cursor, Sms.BODY);
                            String tempCaptcha = CodeManager.justMessageContainMatch(smsVal);
                            if (!TextUtils.isEmpty(tempCaptcha)) {
                                captcha = tempCaptcha;
                                break;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                return captcha;
            }

            @Override
            protected void onPostExecute(String captcha) {
                fillCaptcha(captcha);
            }
        };
        asyncTask.execute(new Void[0]);
    }

    /**
     * Empty results are ignored. A found code fills the field, which runs the code watcher, and
     * stops the observer so later messages do not replace it.
     */
    private void fillCaptcha(String captcha) {
        if (!TextUtils.isEmpty(captcha)) {
            if (captchaEdit != null) {
                captchaEdit.setText(captcha);
                stopSmsObserver();
            }
        }
    }

    @Override
    public void onBackPressed(View v) {
        // Title-bar back goes through the same path as the system back key, including its tracking
        // event.
        this.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onWechatResp(BaseResp resp) {
        if (resp == null) {
            return;
        }

        // Only SendAuth responses are acted on. A success is used only when the returned state
        // equals ShareManager.randomWechatState and the code is non-empty. Denial and cancel are
        // only tracked; other error codes are ignored.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            switch (authResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (ShareManager.randomWechatState.equals(authResp.state)) {
                        String authCode = authResp.code;
                        if (!TextUtils.isEmpty(authCode)) {
                            loginWithWechatCode(authCode);
                        }
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    StatServiceUtil.trackEvent("wechat_login", "function", "auth_denied");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    StatServiceUtil.trackEvent("wechat_login", "function", "user_cancel");
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Exchanges the authorization code with the server behind a progress dialog. New accounts go
     * through proceedAfterLogin. Existing ones post WX_LOGIN_SUCCESA on the bus and then do one of
     * three things: jump with login to the stored target for the chengyouquan client (the only
     * branch here that calls onLoginSuccess), jump to targetUrl, or just close.
     */
    private void loginWithWechatCode(final String authCode) {

        showProgressDialog();
        final UserInfoApi.WxAuthorizeRequest wxAuthorizeRequest = new UserInfoApi.WxAuthorizeRequest(authCode);
        api.fetch(wxAuthorizeRequest, new APICallback<UserInfoApi.WxAuthorizeResponse>() {
            @Override
            public void onSuccess(APIBaseRequest request, final UserInfoApi.WxAuthorizeResponse response) {
                closeProgressDialog();
                if (response.is_new) {
                    proceedAfterLogin();
                } else {
                    RxEvents.getInstance().post(MsgIds.WX_LOGIN_SUCCESA);
                    if (targetUrl != null && targetUrl.contains("client_name=chengyouquan")) {
                        UserAccountManager.getInstance().onLoginSuccess();
                        PluginWorkHelper.jumpWithLogin(UserTargetUrlUtil.getInstance().getTargetUrl());//登录成功后跳转
                        finish();
                        return;
                    } else if (targetUrl != null && !TextUtils.isEmpty(targetUrl)) {
                        PluginWorkHelper.jump(targetUrl);
                        finish();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onError(APIBaseRequest request, ErrorResponse errorResponse) {
                // On failure only the dialog closes, leaving the screen open for another attempt.
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tracks the back action after the default handling has run.
        StatServiceUtil.trackEvent("login_click", "function", "login_page_back");
    }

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
}
