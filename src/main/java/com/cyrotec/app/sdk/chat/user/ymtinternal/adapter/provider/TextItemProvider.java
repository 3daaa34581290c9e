package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.emoji.EmojiUtils;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.controller.YmtpageTagHandler;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.ChattingManager;

import java.lang.ref.WeakReference;

public class TextItemProvider extends BaseItemProvider {

    private final ChattingManager chattingManager;
    /**
     * Owning adapter: it supplies the dialog id, the multi-select flag and the search keyword, and
     * it is refreshed after the highlight delay.
     */
    final NativeChatMessageListAdapter listAdapter;

    public TextItemProvider(ChattingManager chattingManager, NativeChatMessageListAdapter chatMessageListAdapter) {
        this.chattingManager = chattingManager;
        this.listAdapter = chatMessageListAdapter;
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{1001, 2001};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_text_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage msg, int position) {
        try {
            String content = msg.getContent();
            long dialogId = listAdapter.getDialogId();
            //进入搜索状态
            boolean isMultiSelect = listAdapter.isMultiSelect();
            String searchKeyWord = listAdapter.getSessionId();
            if (!isMultiSelect && dialogId == msg.getMsgId()) {

                if (null != searchKeyWord && !TextUtils.isEmpty(searchKeyWord) && !TextUtils.isEmpty(content) && content.contains(searchKeyWord)) {
                    int start = content.indexOf(searchKeyWord);
                    int end = start + searchKeyWord.length();

                    StringBuilder stringBuilder = new StringBuilder(content);

                    // 20 is the length of the opening tag, so the end index shifts by it. For
                    // content "abcXYZdef" and keyword "XYZ", start is 3 and end is 6. The open tag
                    // goes in at 3, pushing the original end to 26, where the close tag goes.
                    int extraAdd = 20;//插入的<font color=#ff7901>标签长度
                    stringBuilder.insert(start, "<font color=#ff7901>");
                    stringBuilder.insert(end + extraAdd, "</font>");
                    content = stringBuilder.toString();

                    // Turning multi-select on makes the condition above false, so the highlight
                    // shows for about two seconds and disappears on the refresh.
                    BaseYMTApp.getApp().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listAdapter.setMultiSelect(true);
                            listAdapter.notifyDataSetChanged();
                        }
                    }, 2000);
                }
            }

            TextView msgText = (TextView) holder.findView(R.id.tv_msg_body_txt);
            if (msgText != null) {
                renderContent(msgText, content);
                // Linkify and emoji run after renderContent because they work on the text it has
                // set. The emoji pass receives that rendered text as a plain string, with the view
                // held by weak reference.
                chattingManager.linkifyPhoneNumbers(msgText);

                WeakReference<TextView> weakTextView = new WeakReference<TextView>(msgText);


                EmojiUtils.setEmojiText(context, weakTextView, msgText.getText().toString());

            }
        } catch (Exception e) {
            // Any exception while binding is printed and traced, and the view keeps whatever had
            // been set before the failure.
            e.printStackTrace();
            Trace.d("chat text error", "String index out of range: -1", "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/TextItemProvider");
        }
    }

    private void renderContent(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }
        // HTML parsing treats raw line breaks as whitespace, so they are turned into br tags
        // first.
        content = content.replace("\n", "<br>");
        if (content.contains("ymtpage://")) {
            String html = content;
            // Android's Html parser passes only tags it does not recognise to the TagHandler.
            // Anchors are therefore renamed yp so YmtpageTagHandler receives them.
            html = html.replace("<a ", "<yp ").replaceAll("</a>", "</yp>");

            // When the text begins with a link, one non-breaking space is prepended before parsing
            // and the first character of the result is cut off afterwards. The shown text
            // therefore still starts with the link.
            boolean zeroSpace = html.startsWith("<yp");
            if (zeroSpace) {
                html = "&nbsp;" + html;
            }
            Spanned spanned = Html.fromHtml(html, null, new YmtpageTagHandler(context));

            CharSequence cs = spanned;
            if (zeroSpace) {
                cs = spanned.subSequence(1, spanned.length());
            }
            textView.setText(cs);
            // LinkMovementMethod lets taps reach the clickable spans produced by the tag handler.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(Html.fromHtml(content));
        }
    }
}
