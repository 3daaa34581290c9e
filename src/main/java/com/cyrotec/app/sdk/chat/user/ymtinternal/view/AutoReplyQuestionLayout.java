/*
 * Builds the tappable question list shown inside an auto-reply card message, one inflated row per
 * question. Row colors depend on whether the message is the user's own, and tapping a question
 * posts it on the app event bus only for messages not sent by the user.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyCardMsgMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class AutoReplyQuestionLayout extends LinearLayout {
    private LayoutInflater inflater;

    public AutoReplyQuestionLayout(Context context) {
        this(context, null);
    }

    public AutoReplyQuestionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoReplyQuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflater is kept for initData, which inflates one row per question.
        inflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void initData(final YmtMessage message, List<AutoReplyCardMsgMeta.Question> questionList) {
        // A null or empty list returns early, leaving any rows from an earlier call in place
        // instead of clearing them.
        if (questionList != null && !questionList.isEmpty()) {
            removeAllViews();
            for (final AutoReplyCardMsgMeta.Question question : questionList) {
                // Inflated without attaching; addView at the end of the loop adds each row in list
                // order.
                View questionView = inflater.inflate(R.layout.item_auto_reply_question, this, false);
                TextView questionTV = (TextView) questionView.findViewById(R.id.tv_question);
                View line = (View) questionView.findViewById(R.id.line);
                // Own messages get white text and a divider at 0x33 alpha; other messages get the
                // darker text color and a fully opaque divider.
                if (message.isIs_mine()) {
                    questionTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
                    line.setBackgroundColor(0x33F2F2F2);
                } else {
                    questionTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5F6A90));
                    line.setBackgroundColor(0xFFF2F2F2);
                }
                // A question with empty text still adds a row, but that row has no text set and no
                // click listener.
                if (!TextUtils.isEmpty(question.question)) {
                    questionTV.setText(question.question);
                    questionTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // hashCode() here is that of the anonymous listener, so the fast-click
                            // guard applies per row.
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {//防止快速点击
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/view/AutoReplyQuestionLayout$1");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            //只有kefu发来的消息才进行点击
                            if (!message.isIs_mine()) {
                                //发出自动回复点击提问
                                RxEvents.getInstance().post("auto_reply_send_question", question);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                // Runs for every question, including rows that got no click listener.
                addView(questionView);
            }
        }
    }
}
