package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Avatar click on the header; it only logs the view.
 */
class PrivateLetterActivity$2 implements View.OnClickListener {
		final PrivateLetterActivity activity;
		
		PrivateLetterActivity$2(PrivateLetterActivity activity) {
			this.activity = activity;
		}
		
            @Override
            public void onClick(View view) {
                LocalLog.log(view);
            }
        }
