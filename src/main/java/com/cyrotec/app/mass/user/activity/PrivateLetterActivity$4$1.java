package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Confirm click. It sends when coupons remain and otherwise opens the buy url. The count comes
 * from the response this listener was built with.
 */
class PrivateLetterActivity$4$1 implements View.OnClickListener {
                        final PrivateLetterActivity$4 outer;
                        final String message;

                         PrivateLetterActivity$4$1(PrivateLetterActivity$4 o, String message) {
                            outer = o;this.message = message;
                        }
                        
                        @Override
                        public void onClick(View v) {
                            LocalLog.log(v);
                            if (outer.response.result.privacy_rights_num > 0) {
                                outer.activity.sendMessage(message);
                            } else {
                                PluginWorkHelper.jump(outer.response.result.buy_url);
                            }
                        }
                    }
