package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.NativeChatApi;

/**
 * Applies the re-fetched state and rebinds the send listener with the new response.
 */
class PrivateLetterActivity$6$1 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
		                final PrivateLetterActivity$6 outer;
		                
		                 PrivateLetterActivity$6$1(PrivateLetterActivity$6 o) { outer= o; }
		                
		                @Override
		                public void completedResponse(IAPIRequest iapiRequest, NativeChatApi.InitPrivateLetterResponse initPrivateLetterResponse) {
		                    if (initPrivateLetterResponse.result.publish_button) {
		                        outer.activity.updateInputState(2);
		                    } else {
		                        outer.activity.updateInputState(1);
		                    }
		                    outer.activity.btnSendSmall.setOnClickListener(outer.activity.createSendClickListener(initPrivateLetterResponse));
		                }
		            }
