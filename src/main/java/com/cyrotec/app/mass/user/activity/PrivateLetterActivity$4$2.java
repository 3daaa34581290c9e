package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * "Think again" click. It only logs; the typed text stays in the input.
 */
class PrivateLetterActivity$4$2 implements View.OnClickListener {
                        final PrivateLetterActivity$4 outer;

                        PrivateLetterActivity$4$2(PrivateLetterActivity$4 o) {
                            outer = o;
                        }
                        
                        @Override
                        public void onClick(View v) {
                            LocalLog.log(v);
                        }
                    }
