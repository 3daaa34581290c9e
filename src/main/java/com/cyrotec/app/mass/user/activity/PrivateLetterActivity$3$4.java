package com.cyrotec.app.mass.user.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.PrivateLetterTemplete;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Template chip click. It un-highlights the previous chip, found by its name tag, then highlights
 * this one.
 */
class PrivateLetterActivity$3$4 implements View.OnClickListener {
				final PrivateLetterActivity$3 outer;
				final PrivateLetterTemplete templete;
				final TextView view;

                PrivateLetterActivity$3$4(PrivateLetterActivity$3 o, PrivateLetterTemplete templete, TextView view) {
                    this.outer = o;this.templete = templete;this.view = view;
                }
            		
            		@Override
                    public void onClick(View v) {
                        LocalLog.log(v);
                        if (!TextUtils.isEmpty(outer.activity.selectedTemplete)) {
                            TextView tvTag = (TextView) outer.activity.flowTemplates.findViewWithTag(outer.activity.selectedTemplete);
                            tvTag.setBackgroundResource(R.drawable.bg_private_letter_templete_normal);
                            tvTag.setTextColor(Color.parseColor("#17C4AB"));
                        }
                        outer.activity.selectedTemplete = templete.name;
                        view.setBackgroundResource(R.drawable.bg_private_letter_templete_select);
                        view.setTextColor(Color.WHITE);

                        // Setting the content triggers the watcher, which shows the send button
                        // and the length counter.
                        outer.activity.etInputMsgInit.setText(templete.content);
                    }
                }
