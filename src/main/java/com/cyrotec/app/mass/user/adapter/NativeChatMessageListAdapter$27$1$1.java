/*
 * Response handler for the recall request. A non-error response publishes the message on RxEvents
 * under "update_message_delete" and shows a success toast, while an error status is ignored here.
 * A transport failure runs the base handling and then shows a service-unavailable toast.
 */
package com.cyrotec.app.mass.user.adapter;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class NativeChatMessageListAdapter$27$1$1 extends APICallback<NativeChatApi.UpdateMessageStatusResponse> {
    final NativeChatMessageListAdapter$27$1 clickListener;

    NativeChatMessageListAdapter$27$1$1(NativeChatMessageListAdapter$27$1 clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void completedResponse(IAPIRequest request, NativeChatApi.UpdateMessageStatusResponse response) {
        //撤回
        if (!response.isStatusError()) {
            // The message is reached back through the click-listener chain to the one captured by
            // NativeChatMessageListAdapter$27.
            RxEvents.getInstance().post("update_message_delete", clickListener.listener.message);
            ToastUtil.show("撤回成功");
        }
    }

    @Override
    public void onFailure(int resultCode, String content, Header[] headers) {
        super.onFailure(resultCode, content, headers);
        ToastUtil.show("服务暂不可用，请稍后重试");
    }
}
