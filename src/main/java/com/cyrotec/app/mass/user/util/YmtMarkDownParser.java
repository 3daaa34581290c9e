package com.cyrotec.app.mass.user.util;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;

public class YmtMarkDownParser {
    private static final char LEFT_BRACKET = '[';
    private static final char RIGHT_BRACKET = ']';
    private static final char DIVIDER = '|';
    /**
     * Both fields are rebuilt on every parse call; parseLinksFrom writes them and parse reads them
     * afterwards.
     */
    private static ArrayList<ClickPosition> clickPositions = new ArrayList<>();
    private static String text = "";

    public static synchronized Spanned parse(String string) {
        if (TextUtils.isEmpty(string)) {
            return new SpannableString("");
        }
        clickPositions = new ArrayList<>();
        text = string;
        parseLinks(text);
        // Each recorded position already points into the final text, because later rewrites only
        // change characters after earlier names, so reversing only changes the order in which
        // spans are attached.
        Collections.reverse(clickPositions);
        // Built from the static text field, which holds the last rewrite, not from the original
        // argument.
        SpannableString spannableString = new SpannableString(text);
        for (final ClickPosition position : clickPositions) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user/util/YmtMarkDownParser$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    LogUtil.d("click url:" + position.url);
                    // Jumps to the url string exactly as written in the marker, not to the parsed
                    // Uri.
                    PluginWorkHelper.jump(position.url);
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            // start is inclusive and end is exclusive, so the span covers exactly the link name.
            spannableString.setSpan(clickableSpan, position.start, position.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private static void parseLinks(String string) {
        parseLinksFrom(string, 0);
    }

    private static void parseLinksFrom(String string, int from) {
        int start = -1, end = -1;
        String newText = "";
        for (int i = from; i < string.length(); i++) {
            if (string.charAt(i) == RIGHT_BRACKET) {
                // A ']' closes a link only after a '[' has been seen; a ']' that comes before any
                // '[' is skipped.
                if (start != -1 && start < i) {
                    end = i;
                }
            } else if (string.charAt(i) == LEFT_BRACKET) {
                // A later '[' moves start forward, so in "[a[b|u]" only "[b|u]" is parsed.
                start = i;
            }
            if (start != -1 && end != -1) {
                LogUtil.d("start:" + start);
                LogUtil.d("end:" + end);
                String substr = string.substring(start + 1, end);
                LogUtil.d("substr:" + substr);
                // lastIndexOf splits at the final '|', so a name may contain '|' while the url
                // cannot.
                int divider_pos = substr.lastIndexOf(DIVIDER);
                LogUtil.d("divider_pos:" + divider_pos);
                if (divider_pos != -1) {
                    String linkname = substr.substring(0, divider_pos);
                    String linkurl = substr.substring(divider_pos + 1);
                    LogUtil.d("linkname:" + linkname);
                    LogUtil.d("linkurl:" + linkurl);
                    Uri linkurl_uri = null;
                    try {
                        linkurl_uri = Uri.parse(linkurl);
                    } catch (Exception e) {
                        LocalLog.log(e, "com/ymt360/app/mass/user/util/YmtMarkDownParser");
                    }
                    // Uri.parse is used only as a check here; an empty name makes the marker fail.
                    if (!TextUtils.isEmpty(linkname) && linkurl_uri != null) {
                        // Joins the text before '[', the name, and everything after ']', which
                        // removes the brackets, the '|' and the url.
                        newText = string.substring(0, start) + linkname + (end >= string.length() ? "" : string.substring(end + 1));
                        LogUtil.d("newtext:" + newText);
                        //start的值不变，end则由原有的end值，变换为start的值加上linkname的长度
                        ClickPosition position = new ClickPosition();
                        position.start = start;
                        position.end = position.start + linkname.length();
                        position.url = linkurl;
                        clickPositions.add(position);
                        LogUtil.d("position:" + JsonHelper.toJson(position));
                        text = newText;
                        // Scanning continues on the rewritten text from the end of the inserted
                        // name, so the name is never scanned again; each link adds one level of
                        // recursion.
                        parseLinksFrom(text, position.end);
                        start = -1;
                        // Stops scanning the old string, because the recursive call has already
                        // handled the rest of the new text.
                        break;
                    } else {
                        LogUtil.d("newtext:" + string);
                        // An empty name ends all parsing here, leaving this marker and any later
                        // ones as raw text.
                        break;
                    }
                } else {
                    // A bracket pair without '|' also stops parsing, leaving later markers
                    // untouched.
                    LogUtil.d("newtext:" + string);
                    break;
                }
            }
        }
        if (start == -1) {
            LogUtil.d("start:" + start);
            return;
        }
        if (end == -1) {
            LogUtil.d("end:" + end);
            return;
        }
    }

    /**
     * start and end are offsets into the final rewritten text, and url is the raw string that
     * followed the last '|'.
     */
    static class ClickPosition {
        int start;
        int end;
        String url;

        private ClickPosition() {
        }
    }

}
