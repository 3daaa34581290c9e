package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Add-focus click. Any pending phone-book request is cancelled first, so only one is ever active;
 * onDestroy releases the last one.
 */
class PrivateLetterActivity$3$2 implements View.OnClickListener {
				final PrivateLetterActivity$3 outer;
				final NativeChatApi.InitPrivateLetterResponse response;

                PrivateLetterActivity$3$2(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
                    this.outer = o;this.response = response;
                }
            		
            		@Override
                    public void onClick(View v) {
                        LocalLog.log(v);
                        if (outer.activity.subscription != null && !outer.activity.subscription.isUnsubscribed()) {
                            try {
                                outer.activity.subscription.unsubscribe();
                                outer.activity.subscription = null;
                            } catch (Throwable t) {
                                LocalLog.log(t);
                            }
                        }

                        outer.activity.subscription = PluginWorkHelper.addInPhoneBook(outer.activity.peerUid, response.result.peer_name, new PrivateLetterActivity$3$2$1(PrivateLetterActivity$3$2.this), "private_letter");
                    }
                }
