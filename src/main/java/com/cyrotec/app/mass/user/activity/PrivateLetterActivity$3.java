package com.cyrotec.app.mass.user.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.apiEntity.PrivateLetterTemplete;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

/**
 * Handles the init response that decides between the template page and the chat room.
 */
class PrivateLetterActivity$3 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
		final PrivateLetterActivity activity;
		
		PrivateLetterActivity$3(PrivateLetterActivity activity) {
			this.activity = activity;
		}
		
        	@Override
            public void completedResponse(IAPIRequest iapiRequest, final NativeChatApi.InitPrivateLetterResponse response) {
                activity.dismissProgressDialog();
                // A status error or missing result closes the page.
                if (response.isStatusError() || response.result == null) {
                    activity.finish();
                    return;
                }
                activity.dialogId = response.result.dialog_id;
                // The sender is created here, so messageSender is null until this response
                // arrives. sendMessage and initChatData must not run before it.
                activity.messageSender = new MessageSender(response.result.dialog_id, 1, (int) activity.peerUid, 0, response.result.peer_name, response.result.peer_icon_url, activity.serviceSource, "");
                activity.adapter.setMessageSender(activity.messageSender);
                activity.adapter.notifyDataSetChanged();
                activity.initChatData();
                ImageLoadManager.loadAvatar(activity, response.result.peer_icon_url, activity.ivAvatarPrivate);
                activity.tvNamePrivate.setText(response.result.peer_name);
                activity.tvDescPrivate.setText(response.result.identity);
                activity.tvLeftMsg.setText(response.result.description);
                activity.viewGuideChat.setOnClickListener(new PrivateLetterActivity$3$1(PrivateLetterActivity$3.this, response));
                activity.viewAddFocus.setOnClickListener(new PrivateLetterActivity$3$2(PrivateLetterActivity$3.this, response));
                // Dialog status 0 means no letter has been sent yet, so the template picker and
                // big send button are shown.
                if (response.result.dialog_status == 0) { //展示私信模板
                    activity.viewFocus.setVisibility(View.GONE);
                    activity.viewTemplete.setVisibility(View.VISIBLE);
                    activity.viewBottomLayout.setVisibility(View.GONE);
                    activity.flowTemplates.removeAllViews();
                    // The watcher is added on every init response, so repeated responses stack
                    // watchers on the same field.
                    activity.etInputMsgInit.addTextChangedListener(new PrivateLetterActivity$3$3(PrivateLetterActivity$3.this));
                    for (final PrivateLetterTemplete templete : response.result.templetes) {
                        final TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.view_private_templete, null);
                        view.setText(templete.name);
                        view.setTag(templete.name);
                        view.setOnClickListener(new PrivateLetterActivity$3$4(PrivateLetterActivity$3.this, templete, view));
                        activity.flowTemplates.addView(view);
                    }
                    // Clicking the first template fills the input with its content.
                    if (activity.flowTemplates.getChildCount() > 0) {
                        activity.flowTemplates.getChildAt(0).performClick();
                    }
                    //初始化页面发消息
                    activity.btnSendBig.setOnClickListener(new PrivateLetterActivity$3$5(PrivateLetterActivity$3.this, response));
                } else { //展示聊天房间
                    // Focus status 0 or 2 offers add-focus, and 3 offers the guide to chat. Any
                    // other value hides the focus card.
                    if (response.result.focus_status == 2 || response.result.focus_status == 0) {
                        activity.viewFocus.setVisibility(View.VISIBLE);
                        activity.viewAddFocus.setVisibility(View.VISIBLE);
                        activity.viewGuideChat.setVisibility(View.GONE);
                    } else if (response.result.focus_status == 3) {
                        activity.viewFocus.setVisibility(View.VISIBLE);
                        activity.viewAddFocus.setVisibility(View.GONE);
                        activity.viewGuideChat.setVisibility(View.VISIBLE);
                    } else {
                        activity.viewFocus.setVisibility(View.GONE);
                    }
                    activity.viewTemplete.setVisibility(View.GONE);
                    // publish_button false locks the bar as sent; true allows input.
                    if (!response.result.publish_button) {
                        activity.updateInputState(1);
                    } else {
                        activity.updateInputState(2);
                    }
                    
                    activity.etInputMsgBottom.setOnClickListener(new PrivateLetterActivity$3$6(PrivateLetterActivity$3.this));
                    
                    activity.btnSendSmall.setOnClickListener(activity.createSendClickListener(response));
                }
            }

            /**
             * Any failure closes the page after a toast.
             */
            @Override
            public void onFailure(int i, String s, Header[] headers) {
                super.onFailure(i, s, headers);
                activity.dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后重试");
                activity.finish();
            }

        }
