package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Tapping the bottom input scrolls to the end after a delay.
 */
class PrivateLetterActivity$3$6 implements View.OnClickListener {
			final PrivateLetterActivity$3 outer;
			
            PrivateLetterActivity$3$6(PrivateLetterActivity$3 o) {
            	outer = o;
            }
            		
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                // The 200 ms delay gives the keyboard time to resize the list before scrolling.
                outer.activity.etInputMsgBottom.postDelayed(new PrivateLetterActivity$3$6$1(PrivateLetterActivity$3$6.this), 200);
            }
        }
