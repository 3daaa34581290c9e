/*
 * Backs the settings screen of an official-account conversation: it loads the account's setting
 * detail, switches do-not-disturb on or off through network requests, and pins or unpins the
 * conversation through the chat core's conversation handle. The view can be detached at any time,
 * so every view call is guarded by a null check on mView. The network calls show loading before
 * the request and hide it in both the completion and failure callbacks. After a do-not-disturb
 * change succeeds, saveDisturbState writes the new flag to the local conversation table on the io
 * scheduler and broadcasts it as an event. The pin change and the disturb save are Rx
 * subscriptions handed to addDispose from BasePresenter.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.plugin.common.entity.ChatMoreConfigEntity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.interfaces.IConversionHandle;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.OfficialAccountSettingsContract;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OfficialAccountSettingsPresenter extends BasePresenter<OfficialAccountSettingsContract.View> implements OfficialAccountSettingsContract.Presenter {

    /**
     * Stored as the local disturb flag, and also reused by setTopStatus as the pin value sent to
     * the conversation handle (1 pins, 0 unpins).
     */
    private static final int DISTURB_ENABLED = 1;
    private static final int DISTURB_DISABLED = 0;

    @Override
    public void fetchOfficialSettingDetail(long userId, String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        // The request carries both the dialog id and the user id, and the callback is tagged with
        // the app's current page tag.
        API.fetch(new CommonApi.GetOfficialAccountSettingDetailRequest(dialogId, userId), new APICallback<CommonApi.GetOfficialAccountSettingDetailResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                // The cast relies on the API layer delivering the response type named in the
                // callback's type parameter.
                CommonApi.GetOfficialAccountSettingDetailResponse rsp = (CommonApi.GetOfficialAccountSettingDetailResponse) response;
                handleDetailResponse(request, rsp);
            }

            public void handleDetailResponse(IAPIRequest request, CommonApi.GetOfficialAccountSettingDetailResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The view hears of the result only when the response exists, reports no status
                // error, has a non-null result and the view is still attached; any other case just
                // ends with loading hidden.
                if (response != null && !response.isStatusError() && null != response.result && mView != null) {
                    mView.fetchOfficialSettingDetailSuccess(response.result);
                    return;
                }
            }

            @Override
            public void failedResponse(int statusCode, String rspString, org.apache.http.Header[] headers) {
                // The base failure handling runs first, and the loading indicator is hidden
                // afterwards so it does not stay on screen.
                super.failedResponse(statusCode, rspString, headers);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }


    /**
     * 开启免打扰  接口
     *
     * @param dialogId
     */
    @Override
    public void openDisturb(long userId, String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        // openDisturb and closeDisturb share one pattern and differ only in the request type, the
        // flag saved and the success callback.
        API.fetch(new NativeChatUserApi.SetDisturbSwitchOnRequest(userId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                YmtResponse rsp = (YmtResponse) response;
                handleEnableDisturbResponse(request, rsp);


            }

            public void handleEnableDisturbResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // saveDisturbState only schedules the database write on the io thread, so the
                // success callback below usually runs before the local flag is actually stored.
                if (response != null && !response.isStatusError()) {
                    saveDisturbState(dialogId, DISTURB_ENABLED);
                    if (mView != null) {
                        mView.fetchOpenDisturbSuccess();
                    }
                    return;
                } else {
                    if (mView != null) {
                        mView.showErrorToast("\u5f00\u542f\u514d\u6253\u6270\u5931\u8d25");
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String rspString, org.apache.http.Header[] headers) {
                // The same error toast shows for a transport failure and for a response that
                // carries a status error.
                super.failedResponse(statusCode, rspString, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("\u5f00\u542f\u514d\u6253\u6270\u5931\u8d25");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * 关闭  免打扰 接口
     *
     * @param dialogId
     */
    @Override
    public void closeDisturb(long userId, String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetDisturbSwitchOffRequest(userId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                YmtResponse rsp = (YmtResponse) response;
                handleDisableDisturbResponse(request, rsp);

            }

            public void handleDisableDisturbResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The view is notified before the save is scheduled, which is the reverse of
                // openDisturb; because the save is asynchronous, the local write finishes after
                // the notification in both methods.
                if (response != null && !response.isStatusError()) {
                    if (mView != null) {
                        mView.fetchCloseDisturbSuccess();
                    }
                    saveDisturbState(dialogId, DISTURB_DISABLED);
                    return;
                } else {
                    if (mView != null) {
                        mView.showErrorToast("\u5173\u95ed\u514d\u6253\u6270\u5931\u8d25");
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String rspString, org.apache.http.Header[] headers) {
                super.failedResponse(statusCode, rspString, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("\u5173\u95ed\u514d\u6253\u6270\u5931\u8d25");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    @Override
    public void setTopStatus(String dialogId, boolean top) {

        // Observable.just takes the conversation handle when setTopStatus is called, not when the
        // chain is subscribed.
        addDispose(Observable.just(YmtChatCoreManager.getInstance().getConversionHandle())
                .map(new Func1<IConversionHandle, Integer>() {
                    @Override
                    public Integer call(IConversionHandle iConversionHandle) {
                        // The handle returns a flag, and the following steps treat -1 as failure;
                        // for example, top = true sends 1 and, on success, yields 1.
                        return iConversionHandle.setTopConversionSync(dialogId, top ? DISTURB_ENABLED : DISTURB_DISABLED);
                    }
                })
                .map(new Func1<Integer, Integer>() {//更新本地status
                    @Override
                    public Integer call(Integer flag) {
                        // The local table is updated only after the handle succeeds; for example,
                        // a returned flag of 1 becomes updateConversionTop(dialogId, 1), while -1
                        // leaves the stored pin state unchanged.
                        if (flag != -1) {
                            YmtChatDbManager.getInstance().getConversionDao().updateConversionTop(dialogId, flag);
                        }
                        return flag;

                    }
                })
                .subscribeOn(Schedulers.io()) //事件产生线程为io
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                })
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer flag) {
                                   if (mView != null) {
                                       // Success passes both the requested state and the flag the
                                       // handle returned, while a -1 flag gets the same toast as a
                                       // thrown error, worded from the value of top.
                                       if (flag != -1) {
                                           mView.fetchSetTopStatusSuccess(top, flag);
                                           return;
                                       }
                                       mView.showErrorToast((!top ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876\u804a\u5929") + "\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An exception thrown inside either map step, such as one from the
                                // synchronous handle call or the database update, ends up here.
                                if (mView != null) {
                                    mView.showErrorToast((!top ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876\u804a\u5929") + "\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                }

                            }
                        }));


    }

    /**
     * 设置 更新本地免打扰状态 发送全局 event 消息
     *
     * @param dialogId
     */
    private void saveDisturbState(String dialogId, int flag) {
        // fromCallable delays the database write and the event until subscription, which
        // subscribeOn places on the io thread.
        addDispose(Observable.fromCallable(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        YmtChatDbManager.getInstance().getConversionDao().updateConversionDisturb(dialogId, flag);
                        ChatMoreConfigEntity chatMoreConfigEntity = new ChatMoreConfigEntity();
                        chatMoreConfigEntity.dialogId = dialogId;
                        chatMoreConfigEntity.chageId = 1;
                        // refuseMsg is true only for DISTURB_ENABLED, so the event reports whether
                        // messages from this dialog are now muted.
                        chatMoreConfigEntity.refuseMsg = flag == DISTURB_ENABLED;
                        // The event is posted after the database update, so listeners that react
                        // by reading the conversation table see the new disturb flag.
                        RxEvents.getInstance().post("more_chat_settings", chatMoreConfigEntity);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe());
    }
}
