package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Guide click opens the native chat with this peer. The name and icon url are put into the route
 * as they are, without escaping.
 */
class PrivateLetterActivity$3$1 implements View.OnClickListener {
				final PrivateLetterActivity$3 outer;
				final NativeChatApi.InitPrivateLetterResponse response;

                PrivateLetterActivity$3$1(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
                    this.outer = o;this.response = response;
                }
            		
            		@Override
                    public void onClick(View v) {
                        LocalLog.log(v);
                        PluginWorkHelper.jump("native_chat?dialog_id=&dialog_type=0&peer_uid=" + outer.activity.peerUid + "&peer_type=0&peer_name=" + response.result.peer_name + "&peer_icon_url=" + response.result.peer_icon_url + "&service_source=PRIVATE_LETTER");
                    }
                }
