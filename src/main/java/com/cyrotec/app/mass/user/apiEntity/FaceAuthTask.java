/*
 * Runs a face liveness verification. It first fetches the user's real-name status and then asks
 * the server for OCR parameters. Next it posts itself as JSON on the event bus, and once the
 * matching reply arrives on postUdAuthInfo, it reports the collected info and polls for the
 * outcome. Each network step opens a progress dialog through showOcrNetworkStatus, whose failure
 * branch also tears the task down. The task listens for bus events from construction until
 * destroy, and restart binds it again, while the static authing flag marks that a task is in
 * progress. Outcomes leave as a showOcrAuthResult event carrying the task itself, which is
 * Parcelable.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthInfoRequest;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthInfoResponse;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthParamRequest;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthParamResponse;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthResultRequest;
import com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthResultResponse;
import com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusRequest;
import com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse;
import com.cyrotec.app.plugin.common.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.SecurityUtil;
import com.cyrotec.app.util.ToastUtil;
import com.cyrotec.app.zpath.MD5;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * 活体认证任务
 */
public class FaceAuthTask implements Parcelable {
    /**
     * These are values stored in result_status: LICENSE_SUCCESS when verification is known to have
     * passed, and LICENSE_FAIL, with result_reason set, when it failed.
     */
    public static final int LICENSE_SUCCESS = 1;
    public static final int LICENSE_FAIL = 2;
    /**
     * Scenario codes are kept in scenario and sent in the pre-auth request; OCR_LIVENESS_CHALLENGE
     * and OCR_NOT_GO_RESULT_PAGE make getRealnameStatus check the trade verify status.
     */
    public static final int OCR_ADVANCE_VERIFY = 0;
    public static final int OCR_RESET_PSW = 1;
    public static final int OCR_DELETE_BANK_CARD = 2;
    public static final int OCR_CHANGE_ACCOUNT = 3;
    public static final int OCR_LIVENESS_CHALLENGE = 4;
    //普通用户快速认证
    public static final int OCR_SPEED_ACCOUNT = 6;
    //无结果页
    public static final int OCR_NOT_GO_RESULT_PAGE = 7;
    private static final int NONE = 0;
    private static final int WAITTING = 1;
    private static final int FAILED = 2;
    private static final int PASSED = 3;

    public static final int REQUEST_CODE_TAKE_VIDEO = 0x0b;
    /**
     * A random id set at construction. postUdAuthInfo compares it with the id in incoming JSON so
     * only the task whose id comes back reacts, and devliu appends it to every log line.
     */
    private String uuid;
    //场景
    int scenario;
    private boolean cancelable;
    private String fromPage;
    boolean hasRealName;
    String id_no;
    String user_name;
    private long old_cid;
    int result_status;
    String result_reason;
    String pay_no;
    private String psw;
    private String phone_number;
    /**
     * Counts result queries made since the last postOcrAuthInfo; retryOcrAuthResult stops polling
     * once it reaches 4.
     */
    private int getResultRetryTimes;
    //UDUN
    OcrAuthParamEntity ocrAuthParam;
    String call_back;
    boolean success;
    private String ocrInfo;
    private boolean getResult;
    private boolean closeThisPage;
    /**
     * Both transient fields are left out of the parcel, so a task rebuilt from a Parcel has no
     * Handler and is not bound to the bus until restart.
     */
    private transient Handler handler;
    private transient UnBinder unBinder;
    /**
     * Static, so it is shared by every task: it is set when a real-name or pre-auth request starts
     * and cleared by any task's destroy.
     */
    public static boolean authing;
    boolean quickOcr;

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper. The binding here subscribes the task to lazyPluginLoaded and postUdAuthInfo until
     * destroy.
     */
    public FaceAuthTask() {
        handler = new Handler();
        uuid = UUID.randomUUID().toString();
        unBinder = RxEvents.getInstance().binding(this);
    }

    public void start() {
        getRealnameStatus();
    }

    /**
     * Reacts only to the OCR plugin's name, and any other plugin is ignored; this is where the
     * flow resumes after getOcrAuthParam sent the user to the loading page.
     */
    public void onLazyPluginLoaded(final String pluginName) {
        if (pluginName.equals("com.cyrotec.app.mass.ocr")) {
            devliu("ocr lazy plugin loaded");
            getOcrAuthParam();
        }
    }

    public void getOcrAuthParam() {
        //检查活体插件是否下载;
        if (PluginManager
                .getInstance().getPlugin("com.cyrotec.app.mass.ocr") == null) {
            PluginWorkHelper.go2LazyPluginLoadPage("com.cyrotec.app.mass.ocr"
                    , "活体认证模块正在加载, 请稍候...", 3759);
            return;
        }
        //拿实名认证数据;
        getRealnameStatus();
    }


    /**
     * OCR前置,判断是否是实名
     */
    public void getRealnameStatus() {
        // authing is set and the progress dialog is opened before the request; every branch of the
        // callback then closes the dialog through status 1 or 2.
        authing = true;
        showOcrNetworkStatus(0);
        devliu("ocr getRealnameStatus");
        //获取实名认证
        API.fetch(new UserInfoApi.GetRealNameVerifyRequest(),new APICallback<UserInfoApi.GetRealNameVerifyResponse>() {                @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.GetRealNameVerifyResponse response) {
                if (response == null || response.isStatusError()) {
                    showOcrNetworkStatus(2);
                } else {
                    showOcrNetworkStatus(1);
                    getRealNameInfo(response);
                    // A user who is already verified and in quick mode skips the status check and
                    // goes straight on to the pre-auth request.
                    if (hasRealName && quickOcr) {
                        //已实名快速认证直接认证
                        appPreAuth();
                    } else {
                        // Only these two scenarios consult the trade verify status. Codes 1 to 3
                        // end the task's bus bindings, with code 3 stored as a plain 3 in
                        // result_status, while code 0 leaves the task bound and does nothing more.
                        if (scenario == OCR_LIVENESS_CHALLENGE || scenario == OCR_NOT_GO_RESULT_PAGE) {
                            //返回 0：认证尚未提交  1：认证成功  2：认证失败  3：认证提交中
                            devliu("ocr realname status",response.trade_verify_status_code);
                            switch (response.trade_verify_status_code) {
                                case 0:
                                    break;
                                case 1:
                                    destroy();
                                    result_status = LICENSE_SUCCESS;
                                    break;
                                case 2:
                                    destroy();
                                    // Example: code 2 with reason text R gives result_status 2 and
                                    // result_reason R, after destroy has cleared authing and
                                    // unbound the events.
                                    result_status = LICENSE_FAIL;
                                    result_reason = response.trade_verify_reason;
                                    break;
                                case 3:
                                    result_status = 3;
                                    destroy();
                                    break;
                            }
                        } else {
                            showOcrNetworkStatus(1);
                            devliu("ocr challenge");
                        }
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String failedReason,Header[] headers) {
                super.failedResponse(statusCode,failedReason,headers);
                showOcrNetworkStatus(2);
            }
        },"");
    }

    /**
     * Sets hasRealName when the id verify status code is 2. It fills id_no and user_name only when
     * the encrypted id number decrypts, with the session key, to non-empty text and the real name
     * is non-empty; otherwise both keep their earlier values.
     */
    final void getRealNameInfo(UserInfoApi.GetRealNameVerifyResponse response) {
        hasRealName = response.getId_verify_status_code() == 2;
        if (hasRealName && !TextUtils.isEmpty(response.getId_card_number())
                && !TextUtils.isEmpty(response.getReal_name())) {
            // Any failure while decrypting is logged with MD5 digests of the encrypted id and the
            // session key rather than their raw values, and the user sees a toast; the fields are
            // left unchanged.
            try {
                if (response.getSfz_no() != null) {
                    String dcSfz = new String(SecurityUtil.decrypt(response.getSfz_no().getBytes(), BaseYMTApp.getApp().getUserInfo().getSessionKey()));
                    String realname = response.getReal_name();
                    if (!TextUtils.isEmpty(dcSfz) && !TextUtils.isEmpty(realname)) {
                        id_no = dcSfz;
                        user_name = realname;
                    }
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/apiEntity/FaceAuthTask");
                e.printStackTrace();
                Trace.error("ymt bank account data error info sfz:" + MD5.encode(response.getSfz_no().getBytes()),
                        "com/ymt360/app/mass/user/apiEntity/FaceAuthTask");
                Trace.error("sessionKey:" + MD5.encode(BaseYMTApp.getApp().getUserInfo().getSessionKey()),
                        "com/ymt360/app/mass/user/apiEntity/FaceAuthTask");
                ToastUtil.show("身份信息异常");
            }
        }
    }

    /**
     * Runs pre-auth without assisting files, so the request is built with null for them.
     */
    public void appPreAuth() {
        appPreAuth(null);
    }


    /**
     * UD认证预处理 包括线路选择、进入UD页
     */
    public void appPreAuth(ArrayList<String> assist_files) {
        // restart binds the task again if an earlier destroy unbound it, so the postUdAuthInfo
        // reply can reach it.
        restart();
        authing = true;
        devliu("app pre auth");
        showOcrNetworkStatus(0);
        // A null or empty name or id is sent as an empty string rather than null.
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        if (TextUtils.isEmpty(id_no)) {
            id_no = "";
        }
        API.fetch(new OcrAuthParamRequest(scenario, old_cid, getClientTime(), user_name, id_no, "", assist_files),
                "uc/identity/ocr/app_pre_auth.json?client_time=" + getClientTime(), new APICallback<OcrAuthParamResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, OcrAuthParamResponse response) {
                        if (response == null || response.isStatusError()) {
                            showOcrNetworkStatus(2);
                        } else {
                            OcrAuthParamEntity data = response.data;
                            if (data != null) {
                                showOcrNetworkStatus(1);
                                if (user_name != null) {
                                    data.setReal_name(user_name);
                                }
                                if (id_no != null) {
                                    data.setId_no(id_no);
                                }
                                // The response data now carries the local name and id. It is kept
                                // for later steps and written to the parcel, and its auth number
                                // becomes pay_no, which the report and result requests use.
                                ocrAuthParam = data;
                                pay_no = ocrAuthParam.getAuth_no();
                                // A degraded response skips the liveness step: the task keeps the
                                // callback value and only checks an earlier video verification.
                                // Otherwise the supplier name picks the route, and UDUN posts the
                                // task to the bus.
                                if (ocrAuthParam.isDegrade()) {
                                    devliu("ocr degrade");
                                    call_back = ocrAuthParam.getCall_back();
                                    checkVideoAuthing();
                                } else {
                                    String channel_supplier = data.getChannel_supplier();
                                    devliu(channel_supplier);
                                    if ("UDUN".equals(channel_supplier)) {
                                        devliu("ocr udun");
                                        goUdAuth();
                                    } else if ("ALI".equals(channel_supplier)) {
                                        devliu("ocr ali");
                                        String certify_id = data.getCertify_id();
                                        String certify_url = data.getCertify_url();
                                        if (certify_id != null && certify_id.length() > 0 && certify_url != null && certify_url.length() > 0) {
                                        }
                                    }
                                }
                            } else {
                                showOcrNetworkStatus(2);
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int errno, String strMsg,Header[] header) {
                        super.failedResponse(errno,strMsg,header);

                        showOcrNetworkStatus(2);
                    }
                },"");
    }

    /**
     * 跳转到UD页面
     */
    public void goUdAuth() {
        // Serializes the task as the goUdAuth event payload; the reply handled by postUdAuthInfo
        // is matched to this task by uuid.
        RxEvents.getInstance().post("goUdAuth", JsonHelper.toJson(this));
    }

    /**
     * 认证曾经提交
     */
    final void checkVideoAuthing() {
        // Unbinds first, so this path receives no further bus events. Only a verify_info status of
        // 1 changes anything, setting result_status to LICENSE_SUCCESS.
        destroy();
        devliu("check video authing");
        API.fetch(new PublicNumVerifyStatusRequest("video"),new APICallback<PublicNumVerifyStatusResponse>() {            @Override
            public void completedResponse(IAPIRequest request, PublicNumVerifyStatusResponse response) {
                if (response != null && !response.isStatusError()) {
                    if (response.verify_info != null && response.verify_info.status == 1) {
                        //认证成功
                        result_status = LICENSE_SUCCESS;
                    }
                }
            }
        },"");
    }

    /**
     * UD认证结果上传
     */
    public void postUdAuthInfo(String json) {
        // Every bound task receives this event, so the uuid of the decoded copy decides whether
        // this task handles it; on a mismatch nothing happens.
        FaceAuthTask receive = (FaceAuthTask) JsonHelper.fromJson(json, FaceAuthTask.class);
        LogUtil.d("receive uuid", receive.getUuid(), "equals", receive.getUuid().equals(uuid)
        );
        if (receive.getUuid().equals(uuid)) {
            // If the static authing flag is already cleared, the decoded copy is destroyed before
            // its info is reported.
            if (!authing) {
                receive.destroy();
            }
            devliu("post UD");
            // Non-empty OCR info is reported together with the copy's getResult flag, which
            // decides whether polling follows.
            String info = receive.getOcrInfo();
            if (!TextUtils.isEmpty(info)) {
                postOcrAuthInfo(info, receive.isGetResult());
            }
            if (receive.isGetResult()) {

            }
        }
    }

    /**
     * UD认证信息回传
     */
    public void postOcrAuthInfo(String info, final boolean getResult) {
        devliu("post ocr auth info", info, "get result", getResult);
        // Resets the poll counter so each report gets a fresh set of up to four result queries.
        getResultRetryTimes = 0;
        showOcrNetworkStatus(0);
        if (TextUtils.isEmpty(pay_no)) {
            pay_no = "";
        }
        API.fetch(new OcrAuthInfoRequest(pay_no, info, getClientTime()),
                "uc/identity/ocr/identify_report.json?client_time=" + getClientTime(), new APICallback<OcrAuthInfoResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, OcrAuthInfoResponse response) {
                        if (response == null || response.isStatusError()) {
                            showOcrNetworkStatus(2);
                        } else {
                            // Once the report is accepted, a getResult of true starts polling
                            // through retryOcrAuthResult with the dialog still open; false closes
                            // the dialog and ends the flow here.
                            if (getResult) {
                                retryOcrAuthResult();
                            } else {
                                //不拿结果结束
                                showOcrNetworkStatus(1);
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int errno, String strMsg,Header[] header) {
                        super.failedResponse(errno,strMsg,header);

                        showOcrNetworkStatus(2);
                    }
                },"");
    }


    /**
     * 请求重试
     */
    final void retryOcrAuthResult() {
        devliu("retry get ocr result", getResultRetryTimes);
        // The delay grows with the count: 1 s, 2 s, 3 s, then 4 s before queries one to four,
        // because getOcrAuthResult raises the count before each request. At a count of 4 it stops,
        // closes the dialog and posts showOcrAuthResult with success false. Without a Handler, as
        // after unparceling, nothing is scheduled.
        if (getResultRetryTimes < 4) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOcrAuthResult();
                    }
                }, (getResultRetryTimes + 1) * 1000);
            }
        } else {
            destroy();
            showOcrNetworkStatus(1);
            success = false;
            RxEvents.getInstance().post("showOcrAuthResult", this);
        }
    }


    /**
     * 获取结果
     */
    private void getOcrAuthResult() {
        devliu("get ocr auth result");
        // The count goes up before the request, so a failed or pending reply that calls
        // retryOcrAuthResult sees this attempt already counted.
        getResultRetryTimes++;
        if (TextUtils.isEmpty(pay_no)) pay_no = "";
        API.fetch(new OcrAuthResultRequest(pay_no, getClientTime()),
                "uc/identity/ocr/identify_result.json?client_time=" + getClientTime(), new APICallback<OcrAuthResultResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, OcrAuthResultResponse response) {
                        if (response == null || response.isStatusError()) {
                            retryOcrAuthResult();
                        } else {
                            if (response.data != null) {
                                int result = response.data.result;
                                devliu("result", result);
                                // Results 1 and 2 share one branch, and success is true only for
                                // 1; scenario 5 keeps the bus bindings, while every other scenario
                                // destroys them. Result 3 polls again, and any other value, or
                                // null data, ends polling with no event posted.
                                switch (result) {
                                    case 1:
                                        //成功
                                    case 2:
                                        //失败
                                        if (scenario != 5) {
                                            destroy();
                                        }
                                        showOcrNetworkStatus(1);
                                        success = response.data.result == 1;
                                        //提交信息下发
                                        RxEvents.getInstance().post("showOcrAuthResult", FaceAuthTask.this);
                                        break;
                                    case 3:
                                        //认证中
                                        retryOcrAuthResult();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int errno, String strMsg, Header[] header) {
                        super.failedResponse(errno,strMsg,header);

                        retryOcrAuthResult();
                    }
                },"");
    }


    /**
     * 指示UI显示哪层loading dialog
     * 0: 显示loading, 1: 请求通过, 2: 请求失败
     */
    public void showOcrNetworkStatus(Integer status) {
        // The switch unboxes status, so it must not be null; values other than 0, 1 and 2 do
        // nothing.
        switch (status) {
            case 0:
                DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                break;
            case 1:
                //请求通过,进入后续流
                DialogHelper.dismissProgressDialog();

                break;
            case 2:
                //请求失败
                destroy();
                DialogHelper.dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后再试");
                break;
        }
    }

    /**
     * 获取timeStamp
     */
    private String getClientTime() {
        // Returns milliseconds since the epoch as decimal text. Each call reads the clock again,
        // so a request body and its URL query can differ by a millisecond.
        return String.valueOf(System.currentTimeMillis());
    }


    /**
     * Logs the given values followed by this task's uuid, so lines from concurrent tasks can be
     * told apart. For example, devliu("result", 1) logs "result", 1 and then the uuid.
     */
    public void devliu(Object... values) {
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(Arrays.asList(values));
        objects.add(uuid);
        LogUtil.d(objects.toArray());
    }

    /**
     * A second call only clears authing again, because unBinder is already null after the first
     * call.
     */
    public void destroy() {
        authing = false;
        if (unBinder != null) {
            LogUtil.d("id", hashCode(), "unbind");
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * Binds only when the task is unbound, so calling it on a live task never adds a second
     * subscription.
     */
    public void restart() {
        if (unBinder == null) {
            LogUtil.d("id", hashCode(), "rebind");
            unBinder = RxEvents.getInstance().binding(this);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; handler, unBinder, quickOcr and
     * the static authing are not carried over.
     */
    protected FaceAuthTask(Parcel in) {
        uuid = in.readString();
        scenario = in.readInt();
        cancelable = in.readByte() != 0;
        fromPage = in.readString();
        hasRealName = in.readByte() != 0;
        id_no = in.readString();
        user_name = in.readString();
        old_cid = in.readLong();
        result_status = in.readInt();
        result_reason = in.readString();
        pay_no = in.readString();
        psw = in.readString();
        phone_number = in.readString();
        getResultRetryTimes = in.readInt();
        // The class loader of OcrAuthParamEntity is needed to rebuild that nested Parcelable.
        ocrAuthParam = in.readParcelable(OcrAuthParamEntity.class.getClassLoader());
        call_back = in.readString();
        success = in.readByte() != 0;
        ocrInfo = in.readString();
        getResult = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FaceAuthTask> CREATOR = new Parcelable.Creator<FaceAuthTask>() {
        @Override
        public FaceAuthTask createFromParcel(Parcel in) {
            return new FaceAuthTask(in);
        }

        @Override
        public FaceAuthTask[] newArray(int size) {
            return new FaceAuthTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor, or every later field is read from the wrong place.
        dest.writeString(uuid);
        dest.writeInt(scenario);
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeString(fromPage);
        dest.writeByte((byte) (hasRealName ? 1 : 0));
        dest.writeString(id_no);
        dest.writeString(user_name);
        dest.writeLong(old_cid);
        dest.writeInt(result_status);
        dest.writeString(result_reason);
        dest.writeString(pay_no);
        dest.writeString(psw);
        dest.writeString(phone_number);
        dest.writeInt(getResultRetryTimes);
        dest.writeParcelable(ocrAuthParam, flags);
        dest.writeString(call_back);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(ocrInfo);
        dest.writeByte((byte) (getResult ? 1 : 0));
    }

    public int getScenario() {
        return scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public void setQuickOcr(boolean quickOcr) {
        this.quickOcr = quickOcr;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(boolean hasRealName) {
        this.hasRealName = hasRealName;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getOld_cid() {
        return old_cid;
    }

    public void setOld_cid(long old_cid) {
        this.old_cid = old_cid;
    }

    public int getResult_status() {
        return result_status;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public String getResult_reason() {
        return result_reason;
    }

    public void setResult_reason(String result_reason) {
        this.result_reason = result_reason;
    }

    public String getPayno() {
        return pay_no;
    }

    public void setPayno(String payno) {
        this.pay_no = payno;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getPhonenumber() {
        return phone_number;
    }

    public void setPhonenumber(String phonenumber) {
        this.phone_number = phonenumber;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCall_back() {
        return call_back;
    }

    public void setCall_back(String call_back) {
        this.call_back = call_back;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOcrInfo() {
        return ocrInfo;
    }

    public void setOcrInfo(String ocrInfo) {
        this.ocrInfo = ocrInfo;
    }

    public boolean isGetResult() {
        return getResult;
    }

    public void setGetResult(boolean getResult) {
        this.getResult = getResult;
    }

    @Override
    public String toString() {
        // The password is shown as *** when it is set and as null otherwise.
        return "FaceAuthTask{" +
                "uuid='" + uuid + '\'' +
                ", scenario=" + scenario +
                ", cancelable=" + cancelable +
                ", fromPage='" + fromPage + '\'' +
                ", hasRealName=" + hasRealName +
                ", id_no='" + id_no + '\'' +
                ", user_name='" + user_name + '\'' +
                ", old_cid=" + old_cid +
                ", result_status=" + result_status +
                ", result_reason='" + result_reason + '\'' +
                ", pay_no='" + pay_no + '\'' +
                ", psw='" + (psw == null ? null : "***") + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", call_back='" + call_back + '\'' +
                ", success=" + success +
                ", ocrInfo='" + ocrInfo + '\'' +
                ", getResult=" + getResult +
                '}';
    }
}
