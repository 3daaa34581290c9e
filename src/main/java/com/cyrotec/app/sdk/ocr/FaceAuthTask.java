/*
 * Runs one face-verification attempt end to end: start checks that the OCR plugin is loaded,
 * appPreAuth requests auth parameters, and ready2SDK picks the degrade path, the "UDUN" channel
 * (handed off over the event bus) or the "ALI" channel (the ZIMFacade SDK). A captured result is
 * reported with postOcrAuthInfo and then polled with getOcrAuthResult. Progress is shown through
 * one shared progress dialog, and outcomes reach the OcrStatusCallBack as onStart, onFinish,
 * onSuccess or onFail. While running, the task is registered with FaceAuthManager and bound to the
 * bus; destroy clears both and records the end reason in errorType. pay_no links the report and
 * result requests, and uuid links a "UDUN" answer back to this instance.
 */
package com.cyrotec.app.sdk.ocr;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.ocr.api.OcrApi;
import com.cyrotec.app.sdk.ocr.entity.OcrAuthParamEntity;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * 一次OCR需要一个FaceAuthTask实例
 */
public class FaceAuthTask implements Parcelable {

    /**
     * OCR_NETWORKING, OCR_NETWORK_COMPLETE and OCR_NETWORK_RETRY are the three values
     * showOcrNetworkStatus acts on; several other int constants below reuse the numbers 0, 1 and
     * 2, so a value alone does not tell which group it belongs to.
     */
    public static final int OCR_NETWORKING = 0;
    public static final int OCR_NETWORK_COMPLETE = 1;
    public static final int OCR_NETWORK_RETRY = 2;
    public static final int OCR_RESET_PSW = 1;
    public static final int OCR_DELETE_BANK_CARD = 2;
    public static final int OCR_CHANGE_ACCOUNT = 3;
    public static final int OCR_ADVANCE_VERIFY = 0;
    public static final int OCR_LIVENESS_CHALLENGE = 4;
    /**
     * CANCEL and FINISH are the two end reasons destroy treats as non-failures; any other reason
     * string passed to destroy also triggers onFail.
     */
    public final static String CANCEL = "cancel";
    public final static String FINISH = "finish";
    public static final String POST_OCR_INFO_REQUEST_FAIL = "post ocr info request fail";
    public static final String POST_OCR_INFO_RESPONSE_ERROR = "post ocr info response error";
    public static final String AUTH_PARAM_REQUEST_FAIL = "auth param request fail";
    public static final String AUTH_PARAM_RESPONSE_ERROR = "auth param response error";
    public static final String ALI_PARAM_ERROR = "ali param error";
    public static final String GET_RESULT_RETRY_FAIL = "get result retry fail";
    public static final String UNKNOWN_RESULT_CODE = "unknown result code";
    public static final String UNKNOWN_CHANNEL = "unknown channel";
    public static final String ALI_UNKNOWN_ERROR = "ali unknown error";
    public static final String UD_TASK_RECEIVE_UUID_ERROR = "ud task receive uuid error";
    public final static int LICENSE_SUCCESS = 1;
    public final static int LICENSE_FAIL = 2;
    public final static int REQUEST_CODE_TAKE_VIDEO = 0x000b;
    public static final int OCR_SPEED_ACCOUNT = 6;
    public static final int OCR_NOT_GO_RESULT_PAGE = 7;
    /**
     * Rebuilds a task through the Parcel constructor, so fields that are not in the parcel
     * (handler, unBinder, statusCallback, channelList, quickOcr) come back null or false.
     */
    public static final Creator<FaceAuthTask> CREATOR = new Creator<FaceAuthTask>() {
        @Override
        public FaceAuthTask createFromParcel(Parcel in) {
            return new FaceAuthTask(in);
        }

        @Override
        public FaceAuthTask[] newArray(int size) {
            return new FaceAuthTask[size];
        }
    };
    /**
     * Holds the bus subscriptions; it is null after destroy, and appPreAuth binds again when it
     * finds it null.
     */
    private transient UnBinder unBinder;
    /**
     * Result polling is posted through this Handler; when it is null, as in a task rebuilt from a
     * Parcel, retryOcrAuthResult skips scheduling.
     */
    private transient Handler handler;
    /**
     * Random per instance; compared with the uuid of the "UDUN" answer in postUdAuthInfo, and
     * appended to every devliu log line.
     */
    private String uuid;
    /**
     * Set from the parameters' auth_no in ready2SDK and sent with both the report and the result
     * requests.
     */
    private String pay_no;
    /**
     * Number of result requests made since the last report; postOcrAuthInfo resets it,
     * getOcrAuthResult raises it and retryOcrAuthResult caps it at 4.
     */
    private int getResultRetryTimes;
    private OcrAuthParamEntity ocrAuthParam;
    private String call_back;
    private String ocrInfo;
    private boolean getResult;
    private boolean success;
    private String errorType;
    private String signUrl = "";//签约地址
    private ArrayList<String> channelList;
    private int scenario;
    private String id_no;
    private String user_name;
    private OcrStatusCallBack statusCallback;
    private boolean quickOcr;
    private boolean cancelable;
    private String fromPage;
    private String psw;
    private String phone_number;
    private long old_cid;
    private int result_status;
    private String result_reason;

    public FaceAuthTask() {
        // The no-argument Handler constructor takes the current thread's Looper and throws on a
        // thread without one, so tasks must be built on a Looper thread such as the main thread.
        handler = new Handler();
        uuid = UUID.randomUUID().toString();
        // Subscribes this task to "lazyPluginLoaded" and "postUdAuthInfo" at construction, before
        // start is ever called.
        unBinder = RxEvents.getInstance().binding(this);
    }

    /**
     * Same setup as the no-argument constructor, plus the scenario, identity fields and callback
     * that the flow reads.
     */
    public FaceAuthTask(int scenario, String id_no, String user_name, OcrStatusCallBack statusCallBack) {
        this.scenario = scenario;
        this.id_no = id_no;
        this.user_name = user_name;
        this.statusCallback = statusCallBack;
        handler = new Handler();
        uuid = UUID.randomUUID().toString();
        unBinder = RxEvents.getInstance().binding(this);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field needs
     * the same change in both places.
     */
    protected FaceAuthTask(Parcel in) {
        uuid = in.readString();
        scenario = in.readInt();
        id_no = in.readString();
        user_name = in.readString();
        pay_no = in.readString();
        getResultRetryTimes = in.readInt();
        ocrAuthParam = in.readParcelable(OcrAuthParamEntity.class.getClassLoader());
        call_back = in.readString();
        ocrInfo = in.readString();
        getResult = in.readByte() != 0;
        success = in.readByte() != 0;
        errorType = in.readString();
        signUrl = in.readString();
        cancelable = in.readByte() != 0;
        fromPage = in.readString();
        old_cid = in.readLong();
        result_status = in.readInt();
        result_reason = in.readString();
        psw = in.readString();
        phone_number = in.readString();
    }

    public void start() {

        // Presence is judged only by whether PluginManager returns a plugin object for this name.
        boolean isPluginDownloaded = PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.ocr") != null;
        if (!isPluginDownloaded) {
            // If the plugin is absent, the load page is opened and the flow resumes only when the
            // bus delivers "lazyPluginLoaded" for this plugin to onLazyPluginLoaded, which calls
            // start again.
            devliu("ocr lazyPlugin none");
            PluginWorkHelper.go2LazyPluginLoadPage("com.cyrotec.app.mass.ocr", "活体认证模块正在加载, 请稍候...", 3759);
            return;
        }
        // channelList is null when setChannelList was never called; appPreAuth passes it on as it
        // is unless the SDK returns no meta info.
        appPreAuth(channelList);

    }

    public void onLazyPluginLoaded(String pluginName) {
        // Events for other plugin names are ignored, so only the OCR plugin restarts the flow.
        if (pluginName.equals("com.cyrotec.app.mass.ocr")) {
            devliu("ocr lazy plugin loaded");
            start();
        }
    }


    private void appPreAuth() {
        appPreAuth(null);
    }

    private void appPreAuth(ArrayList<String> channels) {
        // Rebinding lets a task that was destroyed, or rebuilt from a Parcel, receive bus events
        // again when it is restarted.
        if (unBinder == null) {
            LogUtil.d("id", hashCode(), "rebind");
            unBinder = RxEvents.getInstance().binding(this);
        }
        // Registers this task as the current one before any request; destroy sets it back to null.
        FaceAuthManager.setTask(this);
        devliu("app pre auth");
        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORKING);

        ZIMFacade.install(BaseYMTApp.getApp().getCurrentActivity());
        String metaInfos = ZIMFacade.getMetaInfos(BaseYMTApp.getApp().getCurrentActivity());
        LogUtil.i("sdk_ocr", "mateInfos:" + metaInfos);

        // Example: with null or empty meta info, a caller list such as ["ALI", "UDUN"] is replaced
        // by ["UDUN"], so only that channel is requested.
        if (metaInfos == null || "".equals(metaInfos)) {
            channels = new ArrayList<>();
            channels.add("UDUN");
        }

        // The request carries scenario, old_cid, client time, name, ID number, meta info and
        // channels; ready2SDK then dispatches on the parameters that come back.
        API.fetch(new OcrApi.OcrAuthParamRequest(this.scenario, this.old_cid, getClientTime(), this.user_name, this.id_no, metaInfos, channels), "uc/identity/ocr/app_pre_auth.json?client_time=" + getClientTime(), new APICallback<OcrApi.OcrAuthParamResponse>() {
            @Override
            public void completedResponse(IAPIRequest iRequest, IAPIResponse ir) {
                handleAuthParamResponse(iRequest, (OcrApi.OcrAuthParamResponse) ir);
            }

            public void handleAuthParamResponse(IAPIRequest iRequest, OcrApi.OcrAuthParamResponse ocrAuthParamResponse) {
                // A null response, a status error or missing data each hide the dialog and end the
                // task with AUTH_PARAM_RESPONSE_ERROR.
                if (ocrAuthParamResponse != null && !ocrAuthParamResponse.isStatusError() && ocrAuthParamResponse.data != null) {
                    ready2SDK(ocrAuthParamResponse.data);
                } else {
                    showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
                    destroy(AUTH_PARAM_RESPONSE_ERROR);
                }
            }

            @Override
            public void failedResponse(int statuscode, String content, Header[] headers) {
                super.failedResponse(statuscode, content, headers);
                // A transport failure hides the dialog, shows the retry toast and ends the task.
                showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_RETRY);
                destroy(AUTH_PARAM_REQUEST_FAIL);
            }
        }, "");
    }

    /**
     * Stores the parameters and dispatches on them; the entity passed in is changed in place so it
     * carries this task's name and ID number.
     */
    final void ready2SDK(OcrAuthParamEntity ocrAuthParamEntity) {
        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
        ocrAuthParamEntity.setReal_name(this.user_name);
        ocrAuthParamEntity.setId_no(this.id_no);
        this.ocrAuthParam = ocrAuthParamEntity;
        this.pay_no = ocrAuthParamEntity.getAuth_no();
        // The degrade flag is checked first and takes priority over channel_supplier.
        if (this.ocrAuthParam.isDegrade()) {
            ocrDegrade();
        } else {
            //使用渠道下发，动态切换
            String channel_supplier = ocrAuthParamEntity.getChannel_supplier();
            devliu(channel_supplier);
            // Because the literal is on the left of equals, a null supplier falls through to
            // UNKNOWN_CHANNEL.
            if ("UDUN".equals(channel_supplier)) {
                devliu("ocr udun");
                goUdAuth();
            } else if ("ALI".equals(channel_supplier)) {
                goAliAuth(ocrAuthParamEntity);
            } else {
                destroy(UNKNOWN_CHANNEL);
            }
        }
    }

    /**
     * Starts ZIMFacade verification with the server's certify id; a null or empty id ends the task
     * with ALI_PARAM_ERROR and makes no SDK call.
     */
    private void goAliAuth(OcrAuthParamEntity ocrAuthParamEntity) {
        devliu("ocr ali");
        ZIMFacade.install(BaseYMTApp.getApp().getCurrentActivity());
        String certifyId = ocrAuthParamEntity.getCertify_id();
        if (certifyId != null && certifyId.length() > 0) {
            ZIMFacadeBuilder.create(BaseYMTApp.getApp().getCurrentActivity()).verify(certifyId, true, new ZIMCallback() {
                @Override
                public boolean response(ZIMResponse response) {
                    String ocrMsg = JsonHelper.toJson(response);
                    if (response != null) {
                        // Code 1003 is handled as a user cancel: the response is still reported,
                        // but with getResult false so no result polling follows, and the task ends
                        // as CANCEL, which does not call onFail.
                        if (1003 == response.code) {
                            devliu("aliyun cancel");
                            postOcrAuthInfo(ocrMsg, false);
                            ToastUtil.show("取消认证");
                            destroy(CANCEL);
                        } else {
                            //实名
                            devliu("result get");
                            // Any other code is reported with getResult true, which starts result
                            // polling once the report is accepted; onFinish is called at once,
                            // before any result is known.
                            postOcrAuthInfo(ocrMsg, true);
                            statusCallback.onFinish(FaceAuthTask.this);
                        }
                    } else {
                        // With no response, the same report is sent with polling requested, and
                        // the task is ended with ALI_UNKNOWN_ERROR, which calls onFail.
                        postOcrAuthInfo(ocrMsg, true);
                        destroy(ALI_UNKNOWN_ERROR);
                    }

                    LogUtil.d("sdk_ocr:" + JSON.toJSONString(response));
                    return true;
                }
            });
        } else {
            destroy(ALI_PARAM_ERROR);
        }
    }

    /**
     * Degrade path: keeps the server's call_back for the caller, hands over through onStart and
     * ends as CANCEL, so onFail is not called.
     */
    private void ocrDegrade() {
        devliu("ocr degrade");
        this.call_back = this.ocrAuthParam.getCall_back();
        statusCallback.onStart(this);
        destroy(CANCEL);
    }

    private void goUdAuth() {
        // Sends the whole task, serialised to JSON, to the "goUdAuth" topic; the answer arrives as
        // a JSON task on "postUdAuthInfo".
        RxEvents.getInstance().post("goUdAuth", JsonHelper.toJson(this));
    }

    public void postUdAuthInfo(String auth) {
        // The payload is a JSON copy of a task; its uuid, ocrInfo and getResult fields carry the
        // answer.
        FaceAuthTask uTask = JsonHelper.fromJson(auth, FaceAuthTask.class);
        // The copy only carries the answer: unbound, it takes no later task's answer as its own.
        uTask.unBinder.unbind();
        LogUtil.d("receive json", "equals", uTask.getUuid().equals(uuid));
        // Every bound task is subscribed to this same topic, so an answer whose uuid differs from
        // this task's ends this task with UD_TASK_RECEIVE_UUID_ERROR.
        if (uTask.getUuid().equals(uuid)) {
            devliu("post UD");
            String ocrInfo = uTask.getOcrInfo();
            // An empty ocrInfo skips the report, but a true getResult still calls onFinish.
            if (!TextUtils.isEmpty(ocrInfo)) {
                postOcrAuthInfo(ocrInfo, uTask.isGetResult());
            }
            if (uTask.isGetResult()) {
                //实名
                statusCallback.onFinish(this);
            }
        } else {
            destroy(UD_TASK_RECEIVE_UUID_ERROR);
        }
    }

    /**
     * Reports the captured data under pay_no; once the report is accepted, getResult decides
     * between polling for the result and just hiding the dialog.
     */
    public void postOcrAuthInfo(String ocrInfo, final boolean getResult) {
        devliu("post ocr auth info", ocrInfo, "get result", getResult);
        // Resetting the counter gives every report a fresh budget of four result requests.
        this.getResultRetryTimes = 0;
        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORKING);
        API.fetch(new OcrApi.OcrAuthInfoRequest(this.pay_no, ocrInfo, getClientTime()), "uc/identity/ocr/identify_report.json?client_time=" + getClientTime(), new APICallback<OcrApi.OcrAuthInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest iRequest, IAPIResponse ir) {
                handleAuthInfoResponse(iRequest, (OcrApi.OcrAuthInfoResponse) ir);
            }

            public void handleAuthInfoResponse(IAPIRequest iRequest, OcrApi.OcrAuthInfoResponse ocrAuthInfoResponse) {
                if (ocrAuthInfoResponse != null && !ocrAuthInfoResponse.isStatusError()) {
                    if (getResult) {
                        retryOcrAuthResult();
                    } else {
                        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
                    }
                } else {
                    // A null or status-error response ends the task with
                    // POST_OCR_INFO_RESPONSE_ERROR.
                    destroy(POST_OCR_INFO_RESPONSE_ERROR);
                }
            }

            @Override
            public void failedResponse(int statuscode, String content, Header[] headers) {
                super.failedResponse(statuscode, content, headers);
                showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_RETRY);
                destroy(POST_OCR_INFO_REQUEST_FAIL);
            }
        }, "");
    }

    /**
     * Schedules the next result request with a growing delay, or gives up. Trace from a reset
     * counter: delays of 1000, 2000, 3000 and 4000 ms come before requests 1 to 4, and each
     * request raises the counter; after the fourth the counter is 4, so the next call hides the
     * dialog and ends with GET_RESULT_RETRY_FAIL, after about 10 s of waiting in all.
     */
    final void retryOcrAuthResult() {
        devliu("retry get ocr result", getResultRetryTimes);
        if (this.getResultRetryTimes < 4) {
            if (handler != null) {
                // The delay is computed before getOcrAuthResult raises the counter, so a counter
                // of 0 waits 1000 ms.
                handler.postDelayed(this::getOcrAuthResult, (this.getResultRetryTimes + 1) * 1000);
            }
        } else {
            showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
            destroy(GET_RESULT_RETRY_FAIL);
        }
    }

    /**
     * 获取认证结果
     */
    private void getOcrAuthResult() {
        devliu("get ocr auth result");
        // The counter is raised before the request, so every attempt uses up budget whether it
        // succeeds, fails or stays pending.
        this.getResultRetryTimes++;
        API.fetch(new OcrApi.OcrAuthResultRequest(this.pay_no, getClientTime()), "uc/identity/ocr/identify_result.json?client_time=" + getClientTime(), new APICallback<OcrApi.OcrAuthResultResponse>() {
            @Override
            public void completedResponse(IAPIRequest iRequest, IAPIResponse ir) {
                handleAuthResult(iRequest, (OcrApi.OcrAuthResultResponse) ir);
            }

            public void handleAuthResult(IAPIRequest iRequest, OcrApi.OcrAuthResultResponse ocrAuthResultResponse) {
                if (ocrAuthResultResponse != null && !ocrAuthResultResponse.isStatusError() && ocrAuthResultResponse.data != null) {
                    // result 1 and 2 are final: 1 sets success, 2 clears it and keeps err_msg in
                    // result_reason; 3 polls again; any other value ends the task with
                    // UNKNOWN_RESULT_CODE.
                    int i = ocrAuthResultResponse.data.result;
                    devliu("result", i);
                    if (i == 2) {
                        result_reason = ocrAuthResultResponse.data.err_msg;
                    }
                    if (i == 1 || i == 2) {
                        // destroy runs before the fields are set and before onSuccess fires, so
                        // the callback sees a task that is already unbound and cleared from
                        // FaceAuthManager, with errorType FINISH.
                        destroy(FINISH);
                        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
                        success = (i == 1);
                        signUrl = ocrAuthResultResponse.data.signUrl;
                        statusCallback.onSuccess(FaceAuthTask.this);
                    } else if (i == 3) {
                        retryOcrAuthResult();
                    } else {
                        showOcrNetworkStatus(FaceAuthTask.OCR_NETWORK_COMPLETE);
                        destroy(UNKNOWN_RESULT_CODE);
                    }
                } else {
                    // A null, status-error or data-less response is treated as another pending
                    // attempt rather than as a failure.
                    retryOcrAuthResult();
                }
            }


            @Override
            public void failedResponse(int statuscode, String content, Header[] headers) {
                super.failedResponse(statuscode, content, headers);
                // Transport failures also retry and draw on the same four-request budget.
                retryOcrAuthResult();
            }
        }, "");
    }

    /**
     * Takes an Integer that is unboxed for the switch; only the three OCR_NETWORK constants have
     * an effect, and any other value does nothing.
     */
    final void showOcrNetworkStatus(Integer i) {
        switch (i) {
            case FaceAuthTask.OCR_NETWORKING:
                // The dialog is shown on whichever activity is current at the time of the call.
                DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                break;
            case FaceAuthTask.OCR_NETWORK_RETRY:
                DialogHelper.dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后再试");
                break;
            case FaceAuthTask.OCR_NETWORK_COMPLETE:
                DialogHelper.dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Each call reads the clock again, so the body and the query string of one request can carry
     * slightly different times.
     */
    private String getClientTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Logs the arguments followed by this task's uuid, so all lines from one attempt can be
     * grouped.
     */
    final void devliu(Object... args) {
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(Arrays.asList(args));
        objects.add(uuid);
        LogUtil.d(objects.toArray());
    }

    /**
     * Ends the task: records the reason, calls onFail unless the reason is FINISH or CANCEL,
     * clears FaceAuthManager's task and unbinds from the bus.
     */
    public void destroy(String error) {
        this.errorType = error;
        if (!error.equals(FINISH) && !error.equals(CANCEL)) {
            statusCallback.onFail(this);
            devliu("ocr error type", error);
        }
        FaceAuthManager.setTask(null);
        // The null check means only the first destroy unbinds; later calls still update errorType
        // and may call onFail again.
        if (unBinder != null) {
            LogUtil.d("id", hashCode(), "unbind");
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * Reruns the whole flow from the plugin check; appPreAuth rebinds the bus if destroy had
     * unbound it.
     */
    public void restart() {
        start();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; handler, unBinder, statusCallback,
        // channelList and quickOcr are not written.
        dest.writeString(uuid);
        dest.writeInt(scenario);
        dest.writeString(id_no);
        dest.writeString(user_name);
        dest.writeString(pay_no);
        dest.writeInt(getResultRetryTimes);
        dest.writeParcelable(ocrAuthParam, flags);
        dest.writeString(call_back);
        dest.writeString(ocrInfo);
        dest.writeByte((byte) (getResult ? 1 : 0));
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(errorType);
        dest.writeString(signUrl);
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeString(fromPage);
        dest.writeLong(old_cid);
        dest.writeInt(result_status);
        dest.writeString(result_reason);
        dest.writeString(psw);
        dest.writeString(phone_number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getScenario() {
        return scenario;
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

    public String getPayno() {
        // Null until ready2SDK stores the auth number.
        return pay_no;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCall_back() {
        return call_back;
    }

    public String getOcrInfo() {
        return ocrInfo;
    }

    public boolean isGetResult() {
        return getResult;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSignUrl() {
        // Empty until a final result (1 or 2) replaces it with the server's signUrl, which may be
        // null.
        return signUrl;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setChannelList(ArrayList<String> channelList) {
        // start passes this list to appPreAuth, but it is replaced by a list holding only "UDUN"
        // when the SDK returns no meta info.
        this.channelList = channelList;
    }


    /**
     * 设置scenario
     *
     * @param scenario
     */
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

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public long getOld_cid() {
        return old_cid;
    }

    public void setOld_cid(long old_cid) {
        this.old_cid = old_cid;
    }

    public String getPhonenumber() {
        return phone_number;
    }

    public void setPhonenumber(String phoneNumber) {
        this.phone_number = phoneNumber;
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

    public void setOcrStatusCallBack(OcrStatusCallBack ocrStatusCallBack) {
        // Must be set before start when the no-argument constructor is used, since the flow calls
        // the callback without a null check.
        this.statusCallback = ocrStatusCallBack;
    }

    @Override
    public String toString() {
        // Lists every field, including the transient handler and unBinder that the parcel leaves
        // out.
        return "FaceAuthTask{" +
                "unBinder=" + unBinder +
                ", handler=" + handler +
                ", uuid='" + uuid + '\'' +
                ", pay_no='" + pay_no + '\'' +
                ", getResultRetryTimes=" + getResultRetryTimes +
                ", ocrAuthParam=" + ocrAuthParam +
                ", call_back='" + call_back + '\'' +
                ", ocrInfo='" + ocrInfo + '\'' +
                ", getResult=" + getResult +
                ", success=" + success +
                ", signUrl='" + signUrl + '\'' +
                ", errorType='" + errorType + '\'' +
                ", channelList=" + channelList +
                ", scenario=" + scenario +
                ", id_no='" + id_no + '\'' +
                ", user_name='" + user_name + '\'' +
                ", statusCallback=" + statusCallback +
                ", quickOcr=" + quickOcr +
                ", cancelable=" + cancelable +
                ", fromPage='" + fromPage + '\'' +
                ", psw='" + psw + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", old_cid=" + old_cid +
                ", result_status=" + result_status +
                ", result_reason='" + result_reason + '\'' +
                '}';
    }
}
