/*
 * Turns custom yp tags in HTML text into clickable spans that open a native page. Html calls
 * handleTag for each tag. Every call first copies the current element's attributes into a shared
 * map. An opening yp then records where its text starts, and the closing yp wraps the text
 * appended since then in a span holding the href. A click builds an intent for that href and
 * starts it with the constructor's context.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 * 解析处理html文本，处理自定义标签yp。
 */
public class YmtpageTagHandler implements Html.TagHandler {
    public static final String TAG_NAME = "yp";
    /**
     * Output length at the last opening yp tag. The closing tag uses it as the span start, so the
     * opening tag must be handled first.
     */
    private int spanStart = 0;
    private Context context;

    public YmtpageTagHandler(Context context) {
        this.context = context;
    }

    /**
     * Attribute name to value pairs filled by readAttributes; entries are added or overwritten and
     * never removed.
     */
    final HashMap<String, String> attributes = new HashMap<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        readAttributes(xmlReader);


        // Matched case-insensitively, so YP is handled too; other tags only get their attributes
        // read.
        if (tag.toLowerCase().equals(TAG_NAME)) {
            if (opening) {
                recordSpanStart(tag, output, xmlReader);
            } else {
                applySpan(tag, output, xmlReader);
            }
        }
    }

    public void recordSpanStart(String tag, Editable output, XMLReader xmlReader) {
        spanStart = output.length();
    }

    public void applySpan(String tag, Editable output, XMLReader xmlReader) {
        // For example, if output held 3 characters at the opening tag and "link" was then
        // appended, the span covers 3 to 7.
        int end = output.length();

        String pageUrl = attributes.get("href");
        output.setSpan(new YMTTextSpan(pageUrl), spanStart, end, 33);
    }

    private void readAttributes(final XMLReader xmlReader) {
        try {
            // Reads the parser's current element through private fields because the tag handler is
            // given no attributes; any missing field or wrong type throws and is caught below.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            for (int i = 0; i < len; i++) {
                // 每个属性占5个元素，取第2项作属性名、第5项作属性值
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/controller/YmtpageTagHandler");
            Log.d(TAG_NAME, "Exception: " + e);
        }
    }

    private class YMTTextSpan extends ClickableSpan implements View.OnClickListener {

        private String pageUrl;

        public YMTTextSpan(String pageUrl) {
            super();
            this.pageUrl = pageUrl;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // A repeated fast tap returns early, still closing the instrumentation event opened
            // above.
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/controller/YmtpageTagHandler$YMTTextSpan");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            try {
                // The extra marks the jump as coming from chat; when no intent can be built, the
                // exception is logged and nothing starts.
                Intent intent = NativePageJumpManager.getInstance().createIntent(context, pageUrl);
                intent.putExtra("jumpsFromChatting", true);
                context.startActivity(intent);
            } catch (NativePageJumpManager.NullReturnException e) {
                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/controller/YmtpageTagHandler$YMTTextSpan");
                e.printStackTrace();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
