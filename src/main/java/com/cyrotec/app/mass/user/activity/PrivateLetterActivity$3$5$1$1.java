package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Small send click after the first letter. Empty or whitespace-only text is ignored.
 */
class PrivateLetterActivity$3$5$1$1 implements View.OnClickListener {
                                        final PrivateLetterActivity$3$5$1 outer;

                                         PrivateLetterActivity$3$5$1$1(PrivateLetterActivity$3$5$1 o) {
                                            outer = o;
                                        }
                                        
                                        @Override
                                        public void onClick(View v) {
                                            LocalLog.log(v);
                                            String message = outer.outer.outer.activity.etInputMsgBottom.getText().toString().trim();
                                            if (!TextUtils.isEmpty(message)) {
                                                outer.outer.outer.activity.sendMessage(message);

                                            }
                                        }
                                    }
