/*
 * Backs the auto-reply settings screen: it loads reply items from the server, applies the view's
 * add, remove and edit actions to a list the view passes in, and validates and saves that list.
 * Requests go through API.fetch, and the callbacks report back through mView. mView can be null
 * once the view detaches, so every view call is guarded. The repository field does each conversion
 * between server data, items and save beans. Each path that calls showLoading later reaches
 * hideLoading, whether the request succeeds, fails or is never sent.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import android.text.TextUtils;

import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.AutoReplyApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplySaveBean;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.AutoReplySettingContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.repository.AutoReplyRepository;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.List;

public class AutoReplySettingPresenter extends BasePresenter<AutoReplySettingContract.View> implements AutoReplySettingContract.Presenter {

    /**
     * One instance serves both the network callbacks and the list edits, so conversions and edits
     * all go through the same object.
     */
    AutoReplyRepository repository = new AutoReplyRepository();

    @Override
    public void loadAutoReplyItems() {

        if (mView != null) {
            mView.showLoading();
        }

        AutoReplyApi.AutoReplyInfoRequest mAutoReplyInfoRequest = new AutoReplyApi.AutoReplyInfoRequest();
        // The tag page is read when the request is sent, not when the response arrives.
        API.fetch(mAutoReplyInfoRequest, new APICallback<AutoReplyApi.AutoReplyInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse apiResponse) {
                handleInfoResponse(apiRequest, (AutoReplyApi.AutoReplyInfoResponse) apiResponse);
            }

            @Override
            public void failedResponse(int statusCode, String errorMessage, Header[] headers) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            public void handleInfoResponse(IAPIRequest apiRequest, AutoReplyApi.AutoReplyInfoResponse apiResponse) {
                // A null response, an error status or a missing result changes nothing on screen;
                // only the loading indicator is cleared below.
                if (apiResponse == null || apiResponse.isStatusError() || apiResponse.result == null) {
                } else {

                    List<AutoReplyItem> items = repository.toItems(apiResponse.result);

                    // An empty conversion leaves the view's current list in place. The status
                    // handed to the view comes from the result's nested status object.
                    if (items != null && !items.isEmpty() && mView != null) {
                        mView.requestDataSuccess(items, apiResponse.result.getStatus().getStatus());
                    }
                }

                // This runs after both branches, so a completed response never leaves the
                // indicator showing.
                if (mView != null) {
                    mView.hideLoading();
                }

            }
        }, getStagPage());
    }

    @Override
    public void addAutoReplyItems(List<AutoReplyItem> items) {
        if (items != null) {

            // The repository's boolean result chooses the scroll, and the list is refreshed before
            // either scroll.
            boolean items_scroll = repository.addQuestion(items);

            if (mView != null) {
                mView.notifyDataSetChanged();

                if (items_scroll) {
                    mView.scrollBottom();
                } else {
                    // This scrolls to the last index of the caller's list; for example, a
                    // five-item list scrolls to position 4.
                    mView.scrollToPosition(items.size() - 1);
                }
            }
        }
    }

    @Override
    public void removeAutoReplyItemAt(List<AutoReplyItem> items, int position) {
        if (items != null) {
            // The position goes to the repository unchanged; the view is refreshed only after the
            // removal.
            repository.removeItem(items, position);

            if (mView != null) {
                mView.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void editAutoReplyItems(List<AutoReplyItem> items, int status) {
        List<AutoReplyItem> result = repository.convertSuccessToIdle(items, status);
        if (mView != null) {
            // Status 1 is passed to the view after converting the items to status; an empty or
            // null result skips the refresh.
            if (result != null && !result.isEmpty()) {
                mView.requestDataSuccess(result, 1);
            }
        }
    }

    @Override
    public void saveAutoReplyItems(List<AutoReplyItem> items) {

        // 校验完整性
        if (!validateItems(items)) {
            return;
        }

        if (mView != null) {
            mView.showLoading();
        }

        List<AutoReplySaveBean> saveBeans = repository.toSaveBeans(items);

        // If no save beans are produced, no request is sent and the else branch clears the
        // indicator.
        if (saveBeans != null && !saveBeans.isEmpty()) {
            AutoReplyApi.AutoReplySaveRequest mAutoReplySaveRequest = new AutoReplyApi.AutoReplySaveRequest(saveBeans);
            API.fetch(mAutoReplySaveRequest, new APICallback<YmtResponse>() {
                @Override
                public void completedResponse(IAPIRequest apiRequest, IAPIResponse apiResponse) {
                    handleSaveResponse(apiRequest, (YmtResponse) apiResponse);
                }

                @Override
                public void failedResponse(int statusCode, String errorMessage, Header[] headers) {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                public void handleSaveResponse(IAPIRequest apiRequest, YmtResponse apiResponse) {
                    if (apiResponse == null || apiResponse.isStatusError()) {
                    } else {

                        // The server reply is read only for its status. On success, the same items
                        // passed to save are converted again and sent to the view with status 2.
                        List<AutoReplyItem> result = repository.toAuditItems(items);
                        if (result != null && !result.isEmpty() && mView != null) {
                            mView.requestDataSuccess(result, 2);
                        }
                    }
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            }, getStagPage());
        } else {
            if (mView != null) {
                mView.hideLoading();
            }
        }

    }

    /**
     * Items of type 1 need content, and items of type 6 need both a question and an answer. Other
     * types pass unchecked. The first failing item shows a toast built from its title, and the
     * check stops there.
     */
    private boolean validateItems(List<AutoReplyItem> items) {

        for (AutoReplyItem item : items) {
            if (item.getItemType() == 1) {
                if (TextUtils.isEmpty(item.getContent())) {
                    ToastUtil.show("请输入" + item.getTitle());
                    return false;
                }
            } else if (item.getItemType() == 6) {
                if (TextUtils.isEmpty(item.getQuestion())) {
                    ToastUtil.show("请选择" + item.getTitle() + "的问题");
                    return false;
                }
                if (TextUtils.isEmpty(item.getAnswer())) {
                    ToastUtil.show("请输入" + item.getTitle() + "的答案");
                    return false;
                }
            }
        }

        return true;
    }

    private IStagPage getStagPage() {
        // When the view has detached, the app's current tag page is used, so callbacks still get a
        // page after the screen is gone.
        if (mView == null) {
            return YMTSupportApp.getApp().getCurrentStagPage();
        }

        return mView.getStagPage();
    }

}
