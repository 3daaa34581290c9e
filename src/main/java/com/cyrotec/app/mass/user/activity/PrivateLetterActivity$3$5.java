package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Big send button on the template page. It sends the trimmed initial text as the first letter.
 */
class PrivateLetterActivity$3$5 implements View.OnClickListener {
				final PrivateLetterActivity$3 outer;
				final NativeChatApi.InitPrivateLetterResponse response;

                PrivateLetterActivity$3$5(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
                    this.outer = o;this.response = response;
                }
            		
            		@Override
                    public void onClick(View v) {
                        LocalLog.log(v);
                        YmtMessage ymtMessage = outer.activity.messageSender.createMessage(outer.activity.etInputMsgInit.getText().toString().trim(), 1, "");
                        outer.activity.messages.add(ymtMessage);
                        outer.activity.adapter.setMessages(outer.activity.messages);
                        outer.activity.adapter.notifyDataSetChanged();
                        // Clearing the field runs the watcher's empty branch and hides the big
                        // send button.
                        outer.activity.etInputMsgInit.setText("");
                        outer.activity.messageSender.send(ymtMessage, new PrivateLetterActivity$3$5$1(PrivateLetterActivity$3$5.this));
                        return;
                    }
                }
