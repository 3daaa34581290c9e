/*
 * Drives a chat settings screen for one contact and dialog, where each public method starts a
 * phone-book plugin call, a network request through API.fetch, or an RxJava job, and reports the
 * outcome to the attached view mView. Phone-book calls keep their Subscription in
 * checkSubscription, addSubscription or removeSubscription. The matching handle method
 * unsubscribes and clears that field when the result comes back, and detachView cancels any that
 * are still live. Network calls show loading first, hide it in both completedResponse and
 * failedResponse, and then either call a view success method or show an error toast. Mute changes
 * are also written to the local conversation table and posted on the "more_chat_settings" RxEvents
 * channel, while pinning goes through the chat core and then the database. Most view calls are
 * wrapped in a null check because a reply can arrive after the view has been detached.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.entity.ChatMoreConfigEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.MoreContactsChatSettingsContract;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreContactsChatSettingsPresenter extends BasePresenter<MoreContactsChatSettingsContract.View> implements MoreContactsChatSettingsContract.Presenter {
    /**
     * SWITCH_ON and SWITCH_OFF are the values sent in requests and written to the local
     * conversation row for mute, pin and call refusal, so a true request maps to 1 and a false one
     * to 0.
     */
    private static final int SWITCH_ON = 1;
    private static final int SWITCH_OFF = 0;
    private static final int NO_CHANGE = 0;
    /**
     * A status returned by the server is turned into a boolean by comparing it with ON_FLAG, so 1
     * means on and every other value means off.
     */
    private static final int ON_FLAG = 1;

    /**
     * Asks the phone-book plugin whether userId is saved. The callback casts its data to Boolean,
     * so the plugin has to deliver a Boolean or null. The handle is kept so that both the result
     * handler and detachView can cancel the lookup.
     */
    @Override
    public void fetchFocusStatus(long userId) {
        checkSubscription = PluginWorkHelper.checkInPhoneBook(userId, new SimpleEventCallback() {
            @Override
            public void onCallback(Object data) {
                Boolean status = (Boolean) data;
                handleFocusStatus(status);
            }
        });
    }

    /**
     * Clears checkSubscription before it reports, so detachView later finds nothing stale to
     * cancel. mView is not null-checked here. Any throwable from the unsubscribe or from the view
     * call is caught and logged under a fixed tag and does not propagate out of the plugin
     * callback.
     */
    public void handleFocusStatus(Boolean status) {
        try {
            if (checkSubscription != null) {
                checkSubscription.unsubscribe();
                checkSubscription = null;
            }
            mView.getFocusStatusSuccess(status);
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/MoreContactsChatSettingsPresenter$1");
        }

    }

    /**
     * There is one Subscription per kind of phone-book operation. Starting a second operation of
     * the same kind overwrites the field, so only the latest one is cancelled by its handler or by
     * detachView.
     */
    Subscription checkSubscription;
    Subscription removeSubscription;
    Subscription addSubscription;

    /**
     * Shows loading and asks the plugin to save customerId with the given remark. The Boolean
     * outcome arrives in handleAddResult.
     */
    @Override
    public void addInPhoneBook(long customerId, String remark) {
        if (mView != null) {
            mView.showLoading();
        }
        addSubscription = PluginWorkHelper.addInPhoneBook(customerId, remark, new SimpleEventCallback() {
            @Override
            public void onCallback(Object data) {
                Boolean status = (Boolean) data;
                handleAddResult(status);
            }
        }, "");

    }

    /**
     * Reports status to the view whether or not the unsubscribe throws. The catch branch logs,
     * reports and returns, and the normal path reports after the try, so the view is told exactly
     * once. This path never calls hideLoading, so ending the loading state is left to the view's
     * addInPhoneBookSuccess.
     */
    public void handleAddResult(Boolean status) {
        try {
            if (addSubscription != null) {
                addSubscription.unsubscribe();
                addSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/MoreContactsChatSettingsPresenter$2");
            if (mView != null) {
                mView.addInPhoneBookSuccess(status);
            }
            return;
        }
        if (mView == null) return;
        mView.addInPhoneBookSuccess(status);
    }

    /**
     * Shows loading and asks the plugin to delete customerId from the phone book. The Boolean
     * outcome arrives in handleRemoveResult.
     */
    @Override
    public void removeInPhoneBook(long customerId) {
        if (mView != null) {
            mView.showLoading();
        }
        removeSubscription = PluginWorkHelper.removeInPhoneBook(customerId, new SimpleEventCallback() {
            @Override
            public void onCallback(Object data) {
                Boolean status = (Boolean) data;
                handleRemoveResult(status);
            }
        });
    }

    /**
     * Follows the same pattern as handleAddResult for removal: the field is cleared, and the view
     * hears the status exactly once, even when unsubscribe throws.
     */
    public void handleRemoveResult(Boolean status) {
        try {
            if (removeSubscription != null) {
                removeSubscription.unsubscribe();
                removeSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/MoreContactsChatSettingsPresenter$3");
            if (mView != null) {
                mView.removeInPhoneBookSuccess(status);
            }
            return;
        }
        if (mView == null) return;
        mView.removeInPhoneBookSuccess(status);
    }

    /**
     * Loads the mute, refuse-message and pin states for one dialog. dialogId is final because the
     * anonymous callback captures it to sync the local mute flag.
     */
    @Override
    public void fetchMoreSettingStatus(long customerId, final String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.GetSwicthStatusRequest(customerId, dialogId), new APICallback<NativeChatUserApi.GetSwitchStatusResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleSwitchStatusResponse(request, (NativeChatUserApi.GetSwitchStatusResponse) response);
            }

            // Loading is hidden first so that every exit leaves the view idle. A null or
            // error-status response shows a toast. A successful response with a null result does
            // nothing more, so the view gets neither a toast nor values. Otherwise the server's
            // mute_status is written locally and broadcast before the three statuses go to the
            // view.
            public void handleSwitchStatusResponse(IAPIRequest request, NativeChatUserApi.GetSwitchStatusResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response == null || response.isStatusError()) {
                    if (mView != null) {
                        mView.showErrorToast("获取开关状态失败");
                    }
                    return;
                }

                if (response.result != null) {
                    updateDisturbSwitch(dialogId, response.result.mute_status);

                    if (mView != null) {
                        mView.fetchMoreSettingStatusSuccess(response.result.mute_status,
                                response.result.refuse_status,
                                response.result.sticky_on_top_status);
                    }
                }
            }

            // Runs the base class handling first, then hides loading and shows the same toast as
            // for an error status, all under one null check.
            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("获取开关状态失败");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }


    /**
     * Queries whether calls from customerId are refused, passing the logged-in user's id from
     * UserInfoManager as the second argument. No loading indicator is shown and failedResponse is
     * not overridden, so this presenter gives the view no error feedback for this query.
     */
    @Override
    public void fetchCallStatus(long customerId) {
        API.fetch(new NativeChatUserApi.GetRefuseCallRequest(customerId, UserInfoManager.getInstance().getCustomerId()), new APICallback<NativeChatUserApi.GetRefuseCallRequestResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleRefuseCallStatusResponse(request, (NativeChatUserApi.GetRefuseCallRequestResponse) response);
            }

            // A null or error-status response returns silently and leaves the view's current call
            // state unchanged.
            public void handleRefuseCallStatusResponse(IAPIRequest request, NativeChatUserApi.GetRefuseCallRequestResponse response) {
                if (response == null || response.isStatusError()) {
                    return;
                }
                // Because the status is compared with ON_FLAG, a refuse_status of 1 gives true,
                // and 0 or any other value gives false.
                int refuse_status = response.refuse_status;
                if (mView != null) {
                    mView.fetchCallStatusSuccess(refuse_status == ON_FLAG);
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Turns mute on for the dialog on the server. On success, the local row and the broadcast are
     * updated before the view is told.
     */
    @Override
    public void openDisturb(long customerId, final String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetDisturbSwitchOnRequest(customerId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleOpenDisturbResponse(request, (YmtResponse) response);
            }

            // Has the same shape as the other switch handlers: loading is hidden, failure shows a
            // toast and returns, and success records SWITCH_ON through updateDisturbSwitch.
            public void handleOpenDisturbResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response == null || response.isStatusError()) {
                    if (mView != null) {
                        mView.showErrorToast("开启免打扰失败");
                    }
                    return;
                }
                // updateDisturbSwitch only queues the database write and event on an IO thread, so
                // the row may not be updated yet when fetchOpenDisturbSuccess runs.
                updateDisturbSwitch(dialogId, SWITCH_ON);

                if (mView != null) {
                    mView.fetchOpenDisturbSuccess();
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("开启免打扰失败");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Turns mute off for the dialog on the server, then mirrors the result into the local
     * conversation row as SWITCH_OFF.
     */
    @Override
    public void closeDisturb(long customerId, final String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetDisturbSwitchOffRequest(customerId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleCloseDisturbResponse(request, (YmtResponse) response);
            }

            public void handleCloseDisturbResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response == null || response.isStatusError()) {
                    if (mView != null) {
                        mView.showErrorToast("关闭免打扰失败");
                    }
                    return;
                }
                if (mView != null) {
                    mView.fetchCloseDisturbSuccess();
                }
                // This method tells the view before scheduling the local write, which is the
                // opposite order to openDisturb. Since the write is asynchronous either way, the
                // view cannot count on the row having changed inside its callback.
                updateDisturbSwitch(dialogId, SWITCH_OFF);
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("关闭免打扰失败");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Turns message refusal on for the dialog. Unlike the mute calls, nothing local is written and
     * no RxEvents event is posted; only the view is told.
     */
    @Override
    public void openRefuseMessage(long customerId, final String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetRefuseSwitchOnRequest(customerId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleOpenRefuseMsgResponse(request, (YmtResponse) response);
            }

            public void handleOpenRefuseMsgResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response == null || response.isStatusError()) {
                    if (mView != null) {
                        mView.showErrorToast("开启拒收消息失败");
                    }
                    return;
                }
                if (mView != null) {
                    mView.fetchOpenRefuseMsgSuccess();
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("开启拒收消息失败");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Turns message refusal off. As with openRefuseMessage, the only effect on success is the view
     * callback.
     */
    @Override
    public void closeRefuseMessage(long customerId, final String dialogId) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetRefuseSwitchOffRequest(customerId, dialogId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleCloseRefuseMsgResponse(request, (YmtResponse) response);
            }

            public void handleCloseRefuseMsgResponse(IAPIRequest request, YmtResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response == null || response.isStatusError()) {
                    if (mView != null) {
                        mView.showErrorToast("关闭拒收消息失败");
                    }
                    return;
                }
                if (mView != null) {
                    mView.fetchCloseRefuseMsgSuccess();
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showErrorToast("关闭拒收消息失败");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Pins or unpins a dialog through the chat core, then stores the result locally.
     * Observable.just evaluates getConversionHandle() on the calling thread when the chain is
     * built, and only setTopConversionSync and the database write run on the IO scheduler.
     */
    @Override
    public void setTopStatus(String dialogId, final boolean top) {
        addDispose(Observable.just(YmtChatCoreManager.getInstance().getConversionHandle())
                .map(conversationEntryHandle -> conversationEntryHandle.setTopConversionSync(dialogId, top ? SWITCH_ON : SWITCH_OFF))
                .map(flag -> {
                    // -1 from the core means failure, and only other flags are stored. The stored
                    // flag, and the one handed to the view, is whatever the core returned rather
                    // than the requested value. For example, top=true sends 1; if the core returns
                    // 1, the row gets 1 and the view gets (true, 1).
                    if (flag != -1) {
                        YmtChatDbManager.getInstance().getConversionDao().updateConversionTop(dialogId, flag);
                    }
                    return flag;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (mView != null) {
                        mView.showLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }).subscribe(flag -> {
                    if (mView != null) {
                        if (flag != -1) {
                            mView.fetchSetTopStatusSuccess(top, flag);
                        } else {
                            // A -1 flag and a thrown error both end in the same retry toast, whose
                            // first words depend on whether a pin or an unpin was asked for.
                            mView.showErrorToast((top ? "置顶聊天" : "取消置顶") + "失败" + "，请稍后再试");
                        }
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.showErrorToast((top ? "置顶聊天" : "取消置顶") + "失败" + "，请稍后再试");
                    }
                }));
    }

    /**
     * Sends SWITCH_ON to refuse calls from customerId or SWITCH_OFF to allow them again. Unlike
     * fetchCallStatus, no id for the logged-in user is passed.
     */
    @Override
    public void setRefuseCallStatus(long customerId, final boolean refuse) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.SetRefuseCallRequest(customerId, refuse ? SWITCH_ON : SWITCH_OFF),
                new APICallback<YmtResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        handleRefuseCallResponse(request, (YmtResponse) response);
                    }

                    public void handleRefuseCallResponse(IAPIRequest request, YmtResponse response) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        if (response == null || response.isStatusError()) {
                            if (mView != null) {
                                mView.showErrorToast((refuse ? "拒接" : "取消拒接") + "电话失败");
                            }
                            return;
                        }
                        // refuse decides which of the two view success methods runs. It also
                        // decides the wording of the failure toast in both failure paths.
                        if (refuse) {
                            if (mView != null) {
                                mView.fetchRefuseCallSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.fetchCancelRefuseCallSuccess();
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String content, Header[] headers) {
                        super.failedResponse(statusCode, content, headers);
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showErrorToast((refuse ? "拒接" : "取消拒接") + "电话失败");
                        }
                    }
                }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Writes the avatar, remark and description to the local conversation rows matching customerId
     * on an IO thread. The job is fire-and-forget: the view is not told, and the callable's null
     * result is ignored.
     */
    @Override
    public void updateContactRemark(String avatarUrl, String remark, String description, String customerId) {

        addDispose(
                Observable.fromCallable(() -> {
                    YmtChatDbManager.getInstance().getConversionDao().updateConversionByCustomerId(avatarUrl, remark, description, customerId);
                    return null;
                }).subscribeOn(Schedulers.io())
                        .subscribe());

    }

    /**
     * Runs on an IO thread. It writes disturbStatus to the conversation row, then posts a
     * ChatMoreConfigEntity on "more_chat_settings" with chageId 1 and refuseMsg set from
     * disturbStatus == ON_FLAG, so SWITCH_ON posts true and SWITCH_OFF posts false. If the
     * database write throws, the event is not posted.
     */
    private void updateDisturbSwitch(String dialogId, int disturbStatus) {
        addDispose(Observable.fromCallable(() -> {
            YmtChatDbManager.getInstance().getConversionDao().updateConversionDisturb(dialogId, disturbStatus);
            ChatMoreConfigEntity chatMoreConfigEntity = new ChatMoreConfigEntity();
            chatMoreConfigEntity.dialogId = dialogId;
            chatMoreConfigEntity.chageId = 1;
            chatMoreConfigEntity.refuseMsg = disturbStatus == ON_FLAG;
            RxEvents.getInstance().post("more_chat_settings", chatMoreConfigEntity);
            return null;
        }).subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * Calls the base detach first, then unsubscribes any phone-book operation that is still live
     * and nulls its field. A subscription that has already ended stays in its field until the next
     * operation of that kind replaces it.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (checkSubscription != null && !checkSubscription.isUnsubscribed()) {
            checkSubscription.unsubscribe();
            checkSubscription = null;
        }
        if (removeSubscription != null && !removeSubscription.isUnsubscribed()) {
            removeSubscription.unsubscribe();
            removeSubscription = null;
        }
        if (addSubscription != null && !addSubscription.isUnsubscribed()) {
            addSubscription.unsubscribe();
            addSubscription = null;
        }
    }
}
