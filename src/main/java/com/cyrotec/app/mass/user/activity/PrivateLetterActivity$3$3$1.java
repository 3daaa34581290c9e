package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Clear chip click. Setting empty text makes the watcher remove this chip and reset the selection.
 */
class PrivateLetterActivity$3$3$1 implements View.OnClickListener {
                final PrivateLetterActivity$3$3 outer;

                    PrivateLetterActivity$3$3$1(PrivateLetterActivity$3$3 o) {
                        outer = o;
                    }
                	
                    @Override
                    public void onClick(View view) {
                        LocalLog.log(view);
                        outer.outer.activity.etInputMsgInit.setText("");
                    }
                }
