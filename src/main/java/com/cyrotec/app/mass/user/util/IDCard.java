package com.cyrotec.app.mass.user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rules of a resident identity card: the 18-character number (region, birth date, sequence and
 * the ISO 7064 MOD 11-2 check character) and the holder's name. Each check returns an empty message
 * when the value passes, else what is wrong with it.
 */
public class IDCard {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARACTERS = "10X98765432";
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65", "71", "81", "82");

    /** Expects the number upper-cased, so that the check character is X. */
    public String getIdNumberError(String number) {
        if (number == null || number.isEmpty()) {
            return "请输入身份证号";
        }
        // Only an upper-case X passes as the last character; the steps below rely on the first 17
        // characters being digits.
        if (!number.matches("\\d{17}[\\dX]")) {
            return "身份证号应为18位数字，最后一位可为X";
        }
        // The first two digits are the province code.
        if (!PROVINCES.contains(number.substring(0, 2))) {
            return "身份证号地区码不正确";
        }
        // Characters 7 to 14 are the birth date, as yyyyMMdd.
        if (!isBirthDate(number.substring(6, 14))) {
            return "身份证号出生日期不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' gives the digit's value.
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // The check character is CHECK_CHARACTERS at sum % 11; a sum of 189 gives 189 % 11 = 2, so
        // X.
        if (number.charAt(17) != CHECK_CHARACTERS.charAt(sum % 11)) {
            return "身份证号校验位不正确";
        }
        return "";
    }

    /** Chinese characters, at least two, parts of a minority name joined by a middle dot. */
    public String getNameError(String name) {
        if (name == null || name.isEmpty()) {
            return "请输入姓名";
        }
        // A dot may be U+00B7 or U+2022 and must stand between characters, never at an end or
        // doubled.
        if (!name.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*")) {
            return "姓名只能是汉字";
        }
        // Only a single character fails here; a name with a dot is at least three characters long.
        if (name.length() < 2) {
            return "姓名至少2个字";
        }
        return "";
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing: a day past the month's end fails instead of rolling into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Future dates fail. The string comparison rejects years before 1900.
            return !date.after(new Date()) && yyyyMMdd.compareTo("1900") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
