/*
 * Runs a face-verification flow as a process-wide singleton that callers configure with a scene, a
 * cancelable flag and a source before calling startAuth. startAuth makes sure the ocr plugin is
 * loaded, fetches real-name status and keeps any decrypted identity. It then opens the challenge
 * page or, in scene 4, jumps to a result page chosen by the trade-verification code. startOcrAuth
 * requests auth parameters and takes a degraded video or bank-card path, a "goUdAuth" RxBus post
 * or an in-process liveness check. Results are reported and then polled up to four times, and
 * progress and outcome are published as RxBus events.
 */
package com.cyrotec.app.mass.user;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.security.zim.api.ZIMCallback;
import com.alipay.mobile.security.zim.api.ZIMResponse;
import com.google.gson.Gson;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.mass.ZimLIvenessManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.activity.FaceOcrResultActivity;
import com.cyrotec.app.mass.user.apiEntity.OcrAuthParamEntity;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.api.UserInfoApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.util.SecurityUtil;
import com.cyrotec.app.util.ToastUtil;
import com.cyrotec.app.log.trace.Trace;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>人脸识别(OCR)</p>
 * 刷脸认证单例 使用时，先调用configure 配置父业务信息，然后 startAuth即可
 */
public class FaceOcrManager {


    /**
     * Scene codes set through configure. startAuth compares scene with the literal 3,
     * queryRealNameStatus compares it with SCENE_FOURTH, and the value is also sent in the
     * pre-auth request.
     */
    public static final int SCENE_NONE = 0;
    public static final int SCENE_FIRST = 1;
    public static final int SCENE_SECOND = 2;
    public static final int SCENE_THIRD = 3;
    public static final int SCENE_FOURTH = 4;
    public static final int SCENE_ELEVEN = 11;


    /**
     * STATUS_TWO is the id_verify_status_code that handleRealNameResponse treats as real-name
     * verified.
     */
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;


    /**
     * Set only when a pre-auth response is degraded, and null before that.
     */
    String callBackUrl;//底层降级中获取的回调使用


    /**
     * Taken from each successful pre-auth response; reportAuthInfo and queryAuthResult send it, so
     * they depend on startOcrAuth having completed first.
     */
    String authNo;//电子认证业务流水号

    /**
     * 是否可关闭
     */
    private boolean cancelable = true;
    /**
     * 认证结果轮询次数
     */
    private int retryCount;
    /**
     * Sent with the pre-auth request: startAuth sets it to pendingTime in scene 3 and to 0 in
     * every other scene.
     */
    private long requestTime;
    int scene;
    private String callbackText;
    /**
     * Read only through requestTime, so setPendingTime must be called before startAuth to take
     * effect.
     */
    private long pendingTime;
    private String extraInfo;
    private String source;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the singleton, and the
     * delayed result polls run on that thread.
     */
    private Handler handler;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile FaceOcrManager instance = null;

    /**
     * 是否已实名认证
     */
    boolean isRealNameVerified;
    /**
     * Filled by handleRealNameResponse, startOcrAuth or setUserInfo; openChallengePage adds them
     * to the URL only when both are non-empty.
     */
    public String idNo;
    public String userName;
    /**
     * Data from the last successful pre-auth response, serialised to JSON for the goUdPrePost and
     * goUdAuth events.
     */
    OcrAuthParamEntity authParam;
    /**
     * Set in scene 4 when the trade verification code is 2.
     */
    String tradeVerifyReason;


    /**
     * 电子认证结果轮询：无： 0， 初始状态
     * <p>
     * 认证成功： 1；
     * <p>
     * 认证不通过： 2；
     * <p>
     * 认证中：3；
     */
    private static final int RESULT_NONE = 0;
    private static final int RESULT_ONE = 1;
    private static final int RESULT_TWO = 2;
    private static final int RESULT_THREE = 3;


    private FaceOcrManager() {
        RxEvents.getInstance().binding(this);
        handler = new Handler();
    }

    /**
     * The unsynchronised first check avoids locking once the instance exists; the second check
     * stops two threads that both passed the first from each constructing one.
     */
    public static FaceOcrManager getInstance() {
        if (instance == null) {
            synchronized (FaceOcrManager.class) {
                if (instance == null) {
                    instance = new FaceOcrManager();
                }
            }
        }
        return instance;
    }

    /**
     * 父业务需要调用此方法
     * 1. 设置场景
     * 2. 是否可取消
     * 3. 设置来源
     */
    public void configure(int mScene, boolean cancelable, String source) {
        this.scene = mScene;
        this.cancelable = cancelable;
        this.source = source;
    }

    /**
     * If the plugin is absent, the user is sent to the lazy-load page and the method returns;
     * onLazyPluginLoaded calls startAuth again when the load event for that plugin arrives.
     */
    public void startAuth() {

        if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.ocr") == null) {
            PluginWorkHelper.go2LazyPluginLoadPage("com.cyrotec.app.mass.ocr", "活体认证模块正在加载, 请稍候...", 3759);
            return;
        }
        // The literal 3 equals SCENE_THIRD. For example, with pendingTime 5000 and scene 3 the
        // pre-auth request carries 5000, and any other scene carries 0.
        requestTime = scene == 3 ? pendingTime : 0;
        queryRealNameStatus();
    }


    /**
     * A null or error response ends the call with no status event. handleRealNameResponse runs
     * before the branch so that openChallengePage sees the fresh identity and verification flag.
     */
    public void queryRealNameStatus() {
        API.fetch(new UserInfoApi.GetRealNameVerifyRequest(), new APICallback<UserInfoApi.GetRealNameVerifyResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.GetRealNameVerifyResponse response) {
                if (response == null || response.isStatusError()) {
                    return;
                }
                handleRealNameResponse(response);
                //场景4按交易认证状态跳转结果页，其他场景进入刷脸页
                if (scene == SCENE_FOURTH) {
                    // Codes outside 0 to 3 do nothing. Code 2 stores the reason before the jump so
                    // it can be read through getTradeVerifyReason, and code 3 stores the
                    // response's name and card number as they arrive.
                    switch (response.trade_verify_status_code) {
                        case 0:
                            openChallengePage();
                            break;
                        case 1:
                            PluginWorkHelper.jump("page_face_result?status=1");
                            break;
                        case 2:
                            tradeVerifyReason = response.trade_verify_reason;
                            PluginWorkHelper.jump("page_face_result?status=2");
                            break;
                        case 3:
                            setUserInfo(response.getReal_name(), response.getId_card_number());
                            PluginWorkHelper.jump("page_face_result?status=3");
                            break;
                    }
                } else {
                    openChallengePage();
                }

            }

        }, "");
    }

    private void handleRealNameResponse(UserInfoApi.GetRealNameVerifyResponse response) {
        // The identity fields stay unchanged unless the user is verified and both the card number
        // and the name are present.
        isRealNameVerified = response.getId_verify_status_code() == STATUS_TWO;
        if (!isRealNameVerified || TextUtils.isEmpty(response.getId_card_number()) || TextUtils.isEmpty(response.getReal_name())) {
            return;
        }
        try {
            // The number is decrypted with the app secret key. Any exception is logged and shown
            // as a toast, and the earlier idNo and userName are kept.
            String idNo = new String(SecurityUtil.decrypt(response.getSfz_no().getBytes(), UserApp.getApp().getSecretKey().getBytes()));
            String userName = response.getReal_name();
            // Both values must be non-empty before either field is overwritten, so the pair stays
            // consistent.
            if (TextUtils.isEmpty(idNo) || TextUtils.isEmpty(userName)) {
                return;
            }
            this.idNo = idNo;
            this.userName = userName;
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            Trace.d("ymt bank account data error");
            ToastUtil.show("身份信息异常");
        }


    }


    /**
     * Stores the given name and number and reads liveness meta info before the request; the same
     * ZimLIvenessManager instance is used again later on the ANT path.
     */
    public void startOcrAuth(String userName, String idNo) {
        showNetworkLoading();
        ZimLIvenessManager zimLIvenessManager = new ZimLIvenessManager();
        zimLIvenessManager.install();

        this.userName = userName;
        this.idNo = idNo;
        // client_time is computed once for the body and once for the query, so the two values can
        // differ slightly.
        API.fetch(new com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthParamRequest(scene, requestTime, currentTimeString(), userName, idNo, zimLIvenessManager.getMetaInfo()), "uc/identity/ocr/app_pre_auth.json?client_time=" + currentTimeString(), new APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthParamResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthParamResponse response) {
                if (response == null || response.isStatusError()) {
                    // Besides the error status, an empty ocr_got_result event is posted on this
                    // branch.
                    showNetworkError();
                    RxEvents.getInstance().post("ocr_got_result", "");
                    return;
                }
                OcrAuthParamEntity responseData = response.data;
                if (null == responseData) return;
                showNetworkSuccess();
                // The requested name and number are copied into the entity so the JSON sent with
                // goUdPrePost and goUdAuth carries them.
                responseData.setReal_name(userName);
                responseData.setId_no(idNo);
                authParam = responseData;
                authNo = authParam.getAuth_no();
                // A degraded response skips the suppliers and queries the video verification
                // status instead.
                if (authParam.isDegrade()) {
                    checkVideoAuthStatus();
                    callBackUrl = authParam.getCall_back();
                } else {//底层返回提供方
                    String channelSupplier = response.data.getChannel_supplier();
                    LogUtil.log(new Object[]{channelSupplier});
                    // For suppliers other than UDUN and ANT the flow ends here after the success
                    // status, with no further event.
                    if (channelSupplier.equals("UDUN")) {
                        postUdAuth(userName, idNo);
                    } else if (channelSupplier.equals("ANT")) {
                        // The liveness response is serialised with Gson and reported with polling
                        // on. Code 1003 only shows a toast, and any other code jumps to the result
                        // page.
                        zimLIvenessManager.livenessAuth(response.data.getZim_id(), new ZIMCallback() {
                            @Override
                            public boolean response(ZIMResponse zimResponse) {
                                //上报刷脸结果
                                reportAuthInfo(new Gson().toJson(zimResponse), true);
                                //toast 展示提示
                                if (zimResponse.code == 1003) {
                                    ToastUtil.show("取消认证");
                                } else {
                                    //直接跳转结果页自行处理
                                    PluginWorkHelper.jump("page_face_result");
                                }
                                return true;
                            }
                        });
                    }
                }
            }

            @Override
            public void failedResponse(int httpCode, String error, Header[] headers) {
                super.failedResponse(httpCode, error, headers);
                showNetworkError();
            }
        }, "");
    }

    /**
     * 底层降级时查询视频认证状态，并跳转对应页面
     */
    void checkVideoAuthStatus() {
        API.fetch(new com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusRequest("video"), new APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse response) {
                if (response == null || response.isStatusError()) return;
                // Status 1 opens the result activity with "1" on the top activity. Otherwise
                // verified users go to video auth and unverified users to bank-card auth, with the
                // name and number in the query.
                if (response.verify_info.status == 1) {
                    YMTApp.getApp().getTopActivity().startActivity(FaceOcrResultActivity.getIntent2Me("1"));
                } else {
                    if (isRealNameVerified) {//去视频认证
                        PluginWorkHelper.jump("video_auth");
                    } else {
                        PluginWorkHelper.jump("bank_card_auth?user_name=" + userName + "&id_no=" + idNo);//银行卡认证
                    }
                }

            }
        }, "");
    }

    public String getCallBackUrl() {//底层降级中获取的回调使用
        return callBackUrl;
    }

    /**
     * 打开 weex 刷脸页
     */
    public void openChallengePage() {
        // info_anonymous is true only for a user who is not verified but has both a name and a
        // number, for example values kept from an earlier startOcrAuth or setUserInfo.
        boolean valid = !(TextUtils.isEmpty(idNo) || TextUtils.isEmpty(userName));
        StringBuilder url = new StringBuilder("ocr_challenge&info_anonymous=" + (!isRealNameVerified && valid) + "&cancelable=" + cancelable + "&from=" + source);
        if (!TextUtils.isEmpty(idNo) && !TextUtils.isEmpty(userName)) {
            url.append("&id_no=" + idNo);
            url.append("&user_name=" + userName);
        }
        PluginWorkHelper.goWeex(url.toString());
    }


    /**
     * 监听刷脸插件加载 直接执行一次刷脸
     */
    @Receive(tag = "lazyPluginLoaded", thread = 1)
    public void onLazyPluginLoaded(String code) {
        // Load events for other plugins are ignored.
        if (code.equals("com.cyrotec.app.mass.ocr")) {
            startAuth();
        }
    }

    private String currentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }


    public void postUdPreAuth(String username, String idNo) {
        setUserInfo(username, idNo);
        // Sends the authParam stored by the last successful pre-auth, so this must run after
        // startOcrAuth.
        RxEvents.getInstance().post("goUdPrePost", JsonHelper.toJson(authParam));
    }

    public void postUdAuth(String username, String idNo) {
        setUserInfo(username, idNo);
        RxEvents.getInstance().post("goUdAuth", JsonHelper.toJson(authParam));
    }

    public void setUserInfo(String username, String idNo) {
        this.idNo = idNo;
        this.userName = username;
    }


    @Receive(tag = "postUdAuthInfo")
    public void onPostUdAuthInfo(ArrayList<String> authInfo) {
        // Index 0 is the verify info and index 1 a boolean string. Boolean.parseBoolean treats
        // anything other than a case-insensitive "true" as false.
        if (null == authInfo || authInfo.size() < 2) {
            return;
        }
        reportAuthInfo(authInfo.get(0), Boolean.parseBoolean(authInfo.get(1)));
    }

    public void jumpToUrl(String url) {
        // The jump is dropped when the flow is not cancelable. URLDecoder.decode without a charset
        // uses the platform default encoding.
        if (isCancelable()) {
            PluginWorkHelper.jump(URLDecoder.decode(url));
        }
    }

    /**
     * 上报认证信息，needReport 为 true 时随后轮询认证结果
     */
    public void reportAuthInfo(String verifyInfo, boolean needReport) {
        // Resetting the counter gives each report a fresh budget of four polls.
        retryCount = 0;
        showNetworkLoading();
        API.fetch(new com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthInfoRequest(authNo, verifyInfo, currentTimeString()), "uc/identity/ocr/identify_report.json?client_time=" + currentTimeString(), new APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthInfoResponse response) {
                if (response == null || response.isStatusError()) {
                    showNetworkError();
                    return;
                }
                // With polling, the loading state stays up until the poll ends; without it, the
                // flow ends with success status and no result event.
                if (needReport) {
                    pollResultDelayed();
                } else {
                    showNetworkSuccess();
                }
            }

            @Override
            public void failedResponse(int httpCode, String error, Header[] headers) {
                super.failedResponse(httpCode, error, headers);
                showNetworkError();
            }
        }, "");
    }

    /**
     * 延迟时间   1 2 3 4 秒
     */
    void pollResultDelayed() {
        // retryCount counts queries already started, so the delays are 1, 2, 3 and 4 seconds.
        // After the third query the counter is 3 and the next wait is 4000 ms. After four queries,
        // polling stops and posts showOcrAuthResult false.
        if (retryCount < 4) {
            handler.postDelayed(() -> queryAuthResult(), (retryCount + 1) * 1000);
        } else {
            showNetworkSuccess();
            RxEvents.getInstance().post("showOcrAuthResult", false);
        }
    }

    /**
     * 查询电子认证结果，并通过 showOcrAuthResult 事件通知业务方
     */
    void queryAuthResult() {
        // Incremented before the request, so a failed, errored or pending answer still uses up one
        // attempt.
        retryCount++;
        API.fetch(new com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthResultRequest(authNo, currentTimeString()), "uc/identity/ocr/identify_result.json?client_time=" + currentTimeString(), new APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthResultResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, com.cyrotec.app.mass.user.api.UserInfoApi.OcrAuthResultResponse response) {
                if (response == null || response.isStatusError()) {
                    pollResultDelayed();
                    return;
                }
                // Throws if data is null. Unknown codes end polling without a status or result
                // event.
                switch (response.data.result) {
                    case RESULT_NONE:
                        pollResultDelayed();
                        break;
                    case RESULT_ONE:
                    case RESULT_TWO:
                        showNetworkSuccess();
                        // Posts true for RESULT_ONE and false for RESULT_TWO.
                        RxEvents.getInstance().post("showOcrAuthResult", response.data.result == RESULT_ONE);
                        break;
                    case RESULT_THREE:
                        pollResultDelayed();
                        break;
                }
            }

            @Override
            public void failedResponse(int httpCode, String error, Header[] headers) {
                super.failedResponse(httpCode, error, headers);
                pollResultDelayed();
            }
        }, "");
    }

    /**
     * Codes on showOcrNetworkStatus are 0 for loading, 1 for success and 2 for error.
     */
    private void showNetworkLoading() {
        RxEvents.getInstance().post("showOcrNetworkStatus", 0);
    }

    void showNetworkSuccess() {
        RxEvents.getInstance().post("showOcrNetworkStatus", 1);
    }

    void showNetworkError() {
        RxEvents.getInstance().post("showOcrNetworkStatus", 2);
    }


    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getAuthNo() {
        return authNo;
    }


    /**
     * 获取最顶部的activity
     *
     * @return Activity
     */
    private Activity getTopActivity() {
        return YMTApp.getApp().getTopActivity();
    }

    /**
     * Builds a one-key JSON object string: key "a" with value "b" gives {"a":"b"}. A JSONException
     * is logged and leaves the object as built so far.
     */
    public String buildJsonParam(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        return json.toString();
    }


    public void reportAuthInfoNoRetry(String verifyInfo) {
        reportAuthInfo(verifyInfo, false);
    }

    public String getCallbackText() {
        return callbackText;
    }

    public int getScene() {
        return scene;
    }

    /**
     * Read only by startAuth, and only in scene 3.
     */
    public void setPendingTime(long time) {
        this.pendingTime = time;
    }

    public void setCallbackText(String callbackText) {
        this.callbackText = callbackText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getTradeVerifyReason() {
        return tradeVerifyReason;
    }

    public void setTradeVerifyReason(String tradeVerifyReason) {
        this.tradeVerifyReason = tradeVerifyReason;
    }
}
