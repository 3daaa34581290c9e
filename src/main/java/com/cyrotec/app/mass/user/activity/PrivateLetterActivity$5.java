package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.NativeChatApi;

/**
 * Re-fetch after a pay result: true allows input, false locks the bar. The send listener is
 * rebound to the new response.
 */
class PrivateLetterActivity$5 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
			final PrivateLetterActivity activity;
			
            PrivateLetterActivity$5(PrivateLetterActivity activity) {
            	this.activity = activity;
            }
            
            @Override
            public void completedResponse(IAPIRequest iapiRequest, NativeChatApi.InitPrivateLetterResponse initPrivateLetterResponse) {
                if (initPrivateLetterResponse.result.publish_button) {
                    activity.updateInputState(2);
                } else {
                    activity.updateInputState(1);
                }
                activity.btnSendSmall.setOnClickListener(activity.createSendClickListener(initPrivateLetterResponse));
            }
        }
