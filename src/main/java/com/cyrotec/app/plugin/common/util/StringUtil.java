package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers of the plug-in kit: signatures, numbers and money as text, and the names of
 * units by code (the app's "units" config: {"<code>": "<name>"}).
 */
public class StringUtil {

    /** The SHA-1 of the text's UTF-8 bytes, as 40 lower-case hex digits; requests sign with it. */
    public static String sha_1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // text must not be null.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes exactly two hex digits, including negative ones: -1 gives
                // "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /** The number without trailing zeros: 12.5, 3. */
    public static String valueOf(double number) {
        // The number must be finite. 12.50 gives "12.5", 3.0 gives "3", and 1e20 is written out in
        // full with no exponent.
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /** A price without trailing zeros: 12.50 gives 12.5. */
    public static String numFormat(double price) {
        return valueOf(price);
    }

    /** An amount of money in cents as yuan: 1250 gives 12.5. */
    public static String getFormatMoney(double cents) {
        // 1250 gives "12.5", and 7 gives "0.07".
        return valueOf(cents / 100);
    }

    /** The unit's name by code ("斤" ...), or "" for a code the config doesn't name. */
    public static String getUnit(int code) {
        JSONObject units = UniversalConfigManager.getInstance().getYmtConfigJsonObj("units");
        // No units config, or a code it does not name, gives "".
        return units == null ? "" : units.optString(String.valueOf(code), "");
    }

    /** The same, for the code as text. */
    public static String getPriceUnit(String code) {
        try {
            // Spaces around the code are ignored. A null or non-numeric code is caught and gives
            // plain "元".
            return getPriceUnit(Integer.parseInt(code.trim()));
        } catch (RuntimeException e) {
            return "元";
        }
    }

    /** The price unit by the unit's code: "元/斤". */
    public static String getPriceUnit(int code) {
        String unit = getUnit(code);
        // A unit named "斤" gives "元/斤". An unknown code gives plain "元".
        return unit.isEmpty() ? "元" : "元/" + unit;
    }
}
