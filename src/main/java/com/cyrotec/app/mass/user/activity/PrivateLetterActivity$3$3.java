package com.cyrotec.app.mass.user.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;

/**
 * Keeps the template page in step with the input text. Whitespace-only text counts as empty.
 */
class PrivateLetterActivity$3$3 implements TextWatcher {
			final PrivateLetterActivity$3 outer;
			
            PrivateLetterActivity$3$3(PrivateLetterActivity$3 o) {
            	outer = o;
            }
            		
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                    // The clear chip is looked up by its tag, so at most one is added.
                    if (outer.activity.flowTemplates.findViewWithTag("清空") == null) {
                        TextView clearInput = (TextView) outer.activity.getLayoutInflater().inflate(R.layout.view_private_templete_clear, null);
                        clearInput.setText("清空");
                        clearInput.setTag("清空");
                        clearInput.setOnClickListener(new PrivateLetterActivity$3$3$1(PrivateLetterActivity$3$3.this));
                        outer.activity.flowTemplates.addView(clearInput);
                    }
                    outer.activity.etInputMsgInit.setSelection(s.length());
                    outer.activity.btnSendBig.setVisibility(View.VISIBLE);
                    outer.activity.tvEditInputMsgSize.setVisibility(View.VISIBLE);
                    int length = s.toString().length();
                    // Shows the raw length, including spaces, against 300, for example "12/300".
                    outer.activity.tvEditInputMsgSize.setText(length + "/300");
                } else {
                    outer.activity.tvEditInputMsgSize.setVisibility(View.GONE);
                    outer.activity.flowTemplates.removeView(outer.activity.flowTemplates.findViewWithTag("清空"));
                    outer.activity.btnSendBig.setVisibility(View.GONE);
                    // Emptying the input deselects the highlighted template, so no chip looks
                    // chosen over an empty field.
                    if (!TextUtils.isEmpty(outer.activity.selectedTemplete)) {
                        TextView tvTag = (TextView) outer.activity.flowTemplates.findViewWithTag(outer.activity.selectedTemplete);
                        tvTag.setBackgroundResource(R.drawable.bg_private_letter_templete_normal);
                        tvTag.setTextColor(Color.parseColor("#17C4AB"));
                    }
                    outer.activity.selectedTemplete = "";
                }
            }
        }
