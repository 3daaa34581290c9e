/*
 * Renders a chat message that carries up to four quick-question chips. convert parses the message
 * meta JSON into AskQuickMsgMeta, hides all four chip views, then reveals one chip per question in
 * list order. Chips are tappable only when the adapter reports a row type above 2000. A tap
 * records a stat event and posts the question text on the "auto_send_message" RxEvents channel.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AskQuickEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AskQuickMsgMeta;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.JsonHelper;

import java.util.Locale;

public class AskQuickMsgItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        // convert compares the row's adapter type against 2000, and of these two ids only 2022 is
        // above it.
        return new int[]{1022, 2022};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_ask_quickly;
    }

    @Override
    public void convert(BaseViewHolder helper, final YmtMessage item, final int position) {
        try {
            AskQuickMsgMeta askQuickMsgMeta = JsonHelper.fromJson(item.getMeta(), AskQuickMsgMeta.class);

            if (askQuickMsgMeta != null) {
                TextView textView1 = (TextView) helper.findView(R.id.tv_quick_one);
                TextView textView2 = (TextView) helper.findView(R.id.tv_quick_two);
                TextView textView3 = (TextView) helper.findView(R.id.tv_quick_three);
                TextView textView4 = (TextView) helper.findView(R.id.tv_quick_four);
                // Rows are recycled, so all four chips are hidden first; otherwise a row with
                // fewer questions would keep chips from an earlier binding visible.
                resetView(textView1);
                resetView(textView2);
                resetView(textView3);
                resetView(textView4);
                if (askQuickMsgMeta.question != null) {
                    // Questions map to chips by index. With six questions, indexes 4 and 5 leave
                    // tv null and are skipped, so at most four show.
                    for (int i = 0; i < askQuickMsgMeta.question.size(); i++) {
                        final AskQuickEntity entity = askQuickMsgMeta.question.get(i);
                        TextView tv = null;
                        if (i == 0) {
                            tv = textView1;
                        } else if (i == 1) {
                            tv = textView2;
                        } else if (i == 2) {
                            tv = textView3;
                        } else if (i == 3) {
                            tv = textView4;
                        }
                        if (tv != null) {
                            tv.setVisibility(View.VISIBLE);
                            // For example, "Price?" is shown as "[Price?]".
                            tv.setText(String.format(Locale.ENGLISH, "[%s]", entity.question));
                            if (adapter.getItemViewType(position) > 2000) {
                                tv.setEnabled(true);
                                tv.setOnClickListener(v -> {
                                    // A tap always logs chat_quick tagged with the question id,
                                    // but posts only when the text is non-empty.
                                    StatServiceUtil.trackEvent("chat_quick", "function", "id_" + entity.id);
                                    if (!TextUtils.isEmpty(entity.question)) {
                                        RxEvents.getInstance().post("auto_send_message", entity.question);
                                    }
                                });
                            } else {
                                tv.setEnabled(false);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or binding failure is printed and swallowed, leaving the row as far as
            // binding got.
            e.printStackTrace();
        }
    }

    private void resetView(View view) {
        view.setVisibility(View.GONE);
    }

}
