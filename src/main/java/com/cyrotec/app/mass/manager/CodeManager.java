package com.cyrotec.app.mass.manager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the verification code in an SMS from the captcha sender, and keeps the last one found.
 */
public class CodeManager {
    /** The number the captcha SMS comes from; a setting, since the gateway is the host's. */
    public static final String YUANMAITONG_VERIFY_CODE_NUMBER = System.getProperty("sms.captcha.sender", "");

    /**
     * The lookarounds stop a longer digit run from matching. "order 1234567" yields nothing, while
     * "code 482913." yields 482913.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    private static String code = "";

    /** The code in the message (4 to 6 digits standing alone), or null when it holds none. */
    public static String justMessageContainMatch(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = CODE.matcher(message);
        if (!matcher.find()) {
            return null;
        }
        // Only the first match is kept. It stays in a static field for getCode.
        code = matcher.group(1);
        return code;
    }

    /** The last code found in an SMS, or "". */
    public static String getCode() {
        return code;
    }
}
