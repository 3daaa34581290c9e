package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.manager.MessageSender;

/**
 * Send result for chat-room messages. Both success and failure refresh the list so the message
 * status shows.
 */
class PrivateLetterActivity$6 extends MessageSender.SendMessageCallBack {
		final PrivateLetterActivity activity;

		         PrivateLetterActivity$6(PrivateLetterActivity activity) {
		            this.activity = activity;
		        }
		            	
		        @Override
		        public void onSendSuccess(YmtMessage ymtMessage) {
		            super.onSendSuccess(ymtMessage);
		            // Success re-fetches the init info, because the input state and coupon count
		            // may change after a send.
		            activity.api.fetch(new NativeChatApi.InitPrivateLetterRequest(activity.peerUid), new PrivateLetterActivity$6$1(PrivateLetterActivity$6.this));
		            activity.adapter.notifyDataSetChanged();

		        }

		        @Override
		        public void onSendFail(YmtMessage ymtMessage) {
		            super.onSendFail(ymtMessage);
		            activity.adapter.notifyDataSetChanged();
		        }

		    }
