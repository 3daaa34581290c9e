package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the chat messages.
 */
public class StringUtil {
    /**
     * DOTALL lets the link text span several lines. The lazy group ends at the first </yp>, and
     * the href may be in single or double quotes.
     */
    private static final Pattern YP_TAG = Pattern.compile("<yp\\s[^>]*?href=[\"']([^\"']*)[\"'][^>]*>(.*?)</yp>", Pattern.DOTALL);

    /**
     * The groups of the first page link tag (&lt;yp href="..."&gt;text&lt;/yp&gt;) in the
     * content: the whole tag, its href and its text; empty when there is none.
     */
    public static ArrayList<String> extractTagGroups(String content) {
        ArrayList<String> groups = new ArrayList<>();
        // content must not be null, because the matcher rejects null input.
        Matcher matcher = YP_TAG.matcher(content);
        if (matcher.find()) {
            // The loop uses <= because group 0 is the whole tag. For example, <yp href="a">b</yp>
            // yields the whole tag, then "a", then "b".
            for (int i = 0; i <= matcher.groupCount(); i++) {
                groups.add(matcher.group(i));
            }
        }
        return groups;
    }
}
