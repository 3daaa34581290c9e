/*
 * Text helpers for the chat UI: they cut strings short with an ellipsis, join the first two
 * numbers of a list, turn full-width characters and brackets into half-width ones, split a text
 * into two HTML lines that fit a TextView, and format a contact time relative to now. In
 * measureFilterText, the trailing keyword 去看看 is appended to the text and the result is
 * normalized. A Runnable posted to the view then sums per-character widths from the view's Paint
 * to fill two lines and reports HTML with the keyword coloured through FilterTextCallback. The
 * other helpers are independent static functions with no shared state.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.TimeUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class MeasureUtils {
    /**
     * Tag for the debug line that measureFilterText logs after splitting the text.
     */
    public static final String TAG = MeasureUtils.class.getSimpleName();
    /**
     * 缩略文本到固定长度，超过添加省略号显示.
     */
    public static String abbreviateToThree(String keyword) {
        String trimStr = TextUtils.isEmpty(keyword) ? "" : keyword;

        // Only strings longer than 4 characters are cut, keeping 3 plus "...": "abcde" gives
        // "abc...", while "abcd" comes back unchanged.
        if (trimStr.length() > 4) {
            trimStr = keyword.substring(0, 3) + "...";
        }

        return trimStr;
    }

    public static String truncateTo(String keyword, int maxWords) {
         String trimStr = TextUtils.isEmpty(keyword) ? "" : keyword;

         // Keeps maxWords - 1 characters plus "...": with maxWords 5, "abcdefg" gives "abcd...".
         // maxWords must be at least 1 whenever the text is non-empty, or substring gets a
         // negative end.
         if (trimStr.length() > maxWords) {
             trimStr = keyword.substring(0, maxWords - 1) + "...";
         }

         return trimStr;
     }

    public static String truncateToSix(String keyword) {
        String trimStr = TextUtils.isEmpty(keyword) ? "" : keyword;

        // Longer than 6 characters keeps the first 5 plus "...": "abcdefgh" gives "abcde...".
        if (trimStr.length() > 6) {
            trimStr = keyword.substring(0, 5) + "...";
        }

        return trimStr;
    }

    public static String joinFirstTwo(List<Integer> damageLengths) {
        if (damageLengths == null || damageLengths.isEmpty()) {
            return "";
        }

        // Only the first two entries are joined, so [3, 5, 8] gives "3,5" and [3] gives "3"; only
        // the local reference is reassigned, not the caller's list.
        if (damageLengths.size() > 2) {
            damageLengths = damageLengths.subList(0, 2);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < damageLengths.size(); i++) {
            builder.append(damageLengths.get(i));
            if (i != damageLengths.size() - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    public static String removeSpaces(String text) {
        // Removes only the ASCII space; text must not be null.
        return text.replace(" ", "");
    }

    private static String removeBrackets(String text) throws PatternSyntaxException {
        // replaceAll reads its first argument as a regex, and these single characters have no
        // special meaning in one. The full-width 【】 become [] and ！ becomes !, then 『 and 』 are
        // removed and the ends trimmed.
        String result = text
                .replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!");
        Pattern pattern = Pattern.compile("[『』]");
        Matcher matcher = pattern.matcher(result);
        result = matcher.replaceAll("").trim();

        return result;
    }

    public static String normalizeFullWidth(String input) {
        // 全角转半角
        char[] c = input.toCharArray();
        // Input must not be null. U+3000 becomes an ASCII space, and characters strictly between
        // U+FF00 and U+FF5F move down by 65248: full-width 'Ａ' (U+FF21) becomes 'A' (U+0041).
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }

        String result = new String(c);

        //中文全角括号转为中括号
        result = removeBrackets(result);

        return result;
    }

    /**
     * isMore is true once the measured text reached the view width on the first line; firstLine
     * and secondLine carry HTML snippets, and secondLine may be empty.
     */
    public interface FilterTextCallback {
        void onResult(boolean isMore, String firstLine, String secondLine);
    }

    /**
     * 过滤文字是否将过多换行.(此方法为省略号)
     */
    public static void measureFilterText(final WeakReference<TextView> viewRef, String textContent, final FilterTextCallback callback) {
        // Always appended to the end of the text, and shown in blue in every result built below.
        final String fangshi = "去看看";

        if (TextUtils.isEmpty(textContent)) {
            textContent = "";
        }

        textContent += fangshi;

        // The measured string is normalized, but the keyword search below compares against the raw
        // keyword.
        final String moreFangshi = normalizeFullWidth(textContent);

        // 第二行用
        final String secondFangshi = normalizeFullWidth(fangshi + ".");
        final float[] fangshiWidths = new float[secondFangshi.length()];
        // Sized from the raw text; normalization only ever removes characters (『』 and trimmed
        // spaces), so some trailing slots may stay 0 and the loop guards charAt with j <
        // moreFangshi.length().
        final float[] values = new float[textContent.length()];
        final StringBuffer firstLine = new StringBuffer();
        final StringBuffer secondLine = new StringBuffer();

        try {
            // If the view is already gone, the method returns without ever calling the callback.
            if (viewRef == null || viewRef.get() == null)
                return;

            // Measuring happens later in this Runnable, so the callback fires asynchronously;
            // exceptions thrown inside run are outside the surrounding try.
            viewRef.get().post(new Runnable() {
                @Override
                public void run() {
                    if (viewRef == null || viewRef.get() == null)
                        return;

                    TextView textView = viewRef.get();
                    boolean moreThanTwoLine = false;
                    float viewWidth = textView.getMeasuredWidth();
                    Layout layout = textView.getLayout();
                    // Without a layout or paint the callback is never called.
                    if (layout == null || layout.getPaint() == null)
                        return;

                    boolean hasAppendDot = false;
                    Paint paint = textView.getLayout().getPaint();
                    paint.getTextWidths(secondFangshi, 0, secondFangshi.length(), fangshiWidths);
                    paint.getTextWidths(moreFangshi, 0, moreFangshi.length(), values);
                    float moreValue = 0;
                    float dotValue = 0;
                    float firstMoreValue = 0;
                    float firstDotValue = 0;

                    if (fangshiWidths.length > 0) {
                        dotValue = fangshiWidths[fangshiWidths.length - 1];

                        if (fangshiWidths.length > 1) {
                            moreValue = fangshiWidths[fangshiWidths.length - 2];
                        }
                    }

                    // Characters go to the first line while the running width stays below
                    // viewWidth. From the first character that reaches it, moreThanTwoLine stays
                    // true and every later character counts toward the second line, including that
                    // one.
                    for (int j = 0; j < values.length; j++) {
                        float charValue = values[j];
                        firstMoreValue = firstMoreValue + charValue;

                        if (firstMoreValue < viewWidth) {
                            if (j < moreFangshi.length()) {
                                // 第一行文本
                                firstLine.append(moreFangshi.charAt(j));
                            }
                        } else {
                            moreThanTwoLine = true;
                        }

                        if (moreThanTwoLine) {
                            firstDotValue = firstDotValue + charValue;

                            // Space is held back for three keyword-character widths and three
                            // dots. With viewWidth 300, moreValue 14 and dotValue 4, 54 is
                            // reserved, so second-line characters stop once their sum reaches 246.
                            float otherDotValue = firstDotValue + 3 * moreValue + 3 * dotValue;

                            if (otherDotValue < viewWidth) {
                                if (j < moreFangshi.length()) {
                                    // 第二行文本
                                    secondLine.append(moreFangshi.charAt(j));
                                }
                            } else {
                                // 文本超过第二行
                                hasAppendDot = true;
                                // Breaking here leaves the rest of the text, the appended keyword
                                // included, out of both lines; the final else branch adds the
                                // keyword back.
                                break;
                            }
                        }
                    }

                    if (hasAppendDot) {
                        secondLine.append("...");
                    }

                    String firstLineStr = firstLine.toString();
                    String secondLineStr = secondLine.toString();

                    Log.d(TAG, " 第一行：" + firstLineStr + " | 第二行：" + secondLineStr);

                    // 第一行关键词存在
                    int fangshiIndex = firstLineStr.indexOf(fangshi);
                    // The whole keyword fit on the first line: the text before it is grey, the
                    // keyword is blue and the second line is empty.
                    if (fangshiIndex != -1) {
                        // 第一行包含关键词，第二行为空

                        String firstHtml = "<p><font color='#333333'>" + firstLineStr.substring(0, fangshiIndex) + "</font><font color='#5EA7FF'>去看看</font></p>";

                        if (callback != null) {
                            callback.onResult(moreThanTwoLine, firstHtml, "");
                        }
                        return;
                    }

                    int fangshiIndex2 = secondLineStr.indexOf(fangshi);
                    // The keyword sits wholly on the second line, so the first line is all grey.
                    if (fangshiIndex2 != -1) {
                        // 第一行 完整文本
                        String firstHtml = "<p><font color='#333333'>" + firstLineStr + "</font></p>";
                        // 第二行一个关键词
                        String secondHtml = "<p><font color='#333333'>" + secondLineStr.substring(0, fangshiIndex2) + "</font><font color='#5EA7FF'>去看看</font></p>";

                        if (callback != null) {
                            callback.onResult(moreThanTwoLine, firstHtml, secondHtml);
                        }
                        return;
                    }

                    // A match only in the concatenation means the keyword starts on the first line
                    // and ends on the second: a first line ending in "去" with a second line "看看"
                    // matches at the position of "去".
                    int index = (firstLineStr + secondLineStr).indexOf(fangshi);

                    String firstHtml;
                    String secondHtml;

                    // 关键词跨第一行和第二行
                    if (index != -1) {
                        String firstKeyword = firstLineStr.substring(0, index);
                        // The keyword's start on the first line is coloured blue, and the whole
                        // second line below is blue as well.
                        String secondKeyword = firstLineStr.substring(index, firstLineStr.length());
                        firstHtml = "<p><font color='#333333'>" + firstKeyword + "</font><font color='#5EA7FF'>" + secondKeyword + "</font></p>";

                        secondHtml = "<p> </font><font color='#5EA7FF'>" + secondLineStr.substring(0, secondLineStr.length()) + "</font></p>";
                    } else {
                        // 两行都不包含完整关键词, 在第二行末尾补上关键词
                        firstHtml = "<p><font color='#333333'>" + firstLineStr + "</font></p>";

                        // The keyword was cut off, so it is added again in blue after the second
                        // line, which may end in "...", for example "abc..." followed by 去看看.
                        secondHtml = "<p><font color='#333333'>" + secondLineStr.substring(0, secondLineStr.length()) + "</font><font color='#5EA7FF'>去看看</font></p>";
                    }

                    if (callback != null) {
                        callback.onResult(moreThanTwoLine, firstHtml, secondHtml);
                    }
                }
            });
        } catch (Exception ex) {
            // Only failures while scheduling land here; they report no overflow and two empty
            // lines.
            LocalLog.log(ex, "com/ymt360/app/sdk/chat/user/ymtinternal/utils/MeasureUtils");
            if (callback != null)
                callback.onResult(false, "", "");
        }
    }

    /**
     * 格式化聊天时间: 当天显示 HH:mm, 昨天和一周内加前缀, 其余显示 yyyy/MM/dd HH:mm
     */
    public static String formatChatTime(Context context, long lastContactTime) {
        // Day checks use calendar fields in the default time zone, not elapsed hours.
        Calendar currentCalendar = Calendar.getInstance();
        String timeStr = null;
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(lastContactTime);
        DateFormat df = new SimpleDateFormat("HH:mm", Locale.CHINA);

        if (mCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            // Same day of the same year shows only "HH:mm", for example "09:05".
            if (mCalendar.get(Calendar.DAY_OF_YEAR) == (currentCalendar.get(Calendar.DAY_OF_YEAR))) {
                timeStr = df.format(new Date(lastContactTime));
            } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) == 1) {
                timeStr = context.getString(R.string.message_dialogs_yesterday) + " " + df.format(new Date
                        (lastContactTime));
            } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) - mCalendar.get(Calendar.DAY_OF_YEAR) <= 7) {
                timeStr = TimeUtil.getWhatDay(lastContactTime) + " " + df.format(new Date(lastContactTime));
            }
        } else {
            // Across a year boundary, whole elapsed 24-hour periods are used instead: under one
            // period counts as yesterday and under seven shows the weekday.
            if ((System.currentTimeMillis() - lastContactTime) / (24L * 3600 * 1000) == 0) {
                timeStr = context.getString(R.string.message_dialogs_yesterday) + " " + df.format(new Date
                        (lastContactTime));
            } else if ((System.currentTimeMillis() - lastContactTime) / (24L * 3600 * 1000) < 7) {
                timeStr = TimeUtil.getWhatDay(lastContactTime)+" "+df.format(new Date
                        (lastContactTime));
            }

        }

        // Everything no branch matched, older messages included, falls back to the full yyyy/MM/dd
        // HH:mm form.
        if (timeStr == null) {
            df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
            timeStr = df.format(new Date(lastContactTime));
        }

        return timeStr;
    }
}
