package com.alvivan.kan.general.utils;

import java.util.regex.Pattern;

/**
 * Turns the English date and time labels built by UtilDateTime and FileUtils into Myanmar text
 * (Unicode). The results are shown through FontUtils.setEmbed, which does the Zawgyi conversion.
 */
public class FontConverter {

    // Myanmar digits U+1040 to U+1049, indexed by the ASCII digit they replace.
    private static final char[] MYANMAR_DIGITS = {
            '\u1040', '\u1041', '\u1042', '\u1043', '\u1044',
            '\u1045', '\u1046', '\u1047', '\u1048', '\u1049'};

    // Month abbreviations as SimpleDateFormat "MMM" writes them with Locale.ENGLISH. Some
    // platforms write "Sept", so the optional t is matched too.
    private static final Pattern[] MONTH_PATTERNS = {
            Pattern.compile("\\bJan\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bFeb\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bMar\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bApr\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bMay\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bJun\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bJul\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bAug\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bSept?\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bOct\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bNov\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\bDec\\b", Pattern.CASE_INSENSITIVE)};

    private static final String[] MYANMAR_MONTHS = {
            "\u1007\u1014\u103A\u1014\u101D\u102B\u101B\u102E",                 // January
            "\u1016\u1031\u1016\u1031\u102C\u103A\u101D\u102B\u101B\u102E",     // February
            "\u1019\u1010\u103A",                                               // March
            "\u1027\u1015\u103C\u102E",                                         // April
            "\u1019\u1031",                                                     // May
            "\u1007\u103D\u1014\u103A",                                         // June
            "\u1007\u1030\u101C\u102D\u102F\u1004\u103A",                       // July
            "\u1029\u1002\u102F\u1010\u103A",                                   // August
            "\u1005\u1000\u103A\u1010\u1004\u103A\u1018\u102C",                 // September
            "\u1021\u1031\u102C\u1000\u103A\u1010\u102D\u102F\u1018\u102C",     // October
            "\u1014\u102D\u102F\u101D\u1004\u103A\u1018\u102C",                 // November
            "\u1012\u102E\u1007\u1004\u103A\u1018\u102C"};                      // December

    /**
     * Replaces every ASCII digit with the Myanmar digit of the same value. Other characters,
     * letters included, keep their case, so convertUniMonths can still run afterwards.
     */
    public static String convertUniNumber(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            result.append(ch >= '0' && ch <= '9' ? MYANMAR_DIGITS[ch - '0'] : ch);
        }
        return result.toString();
    }

    /**
     * Replaces the English month abbreviations (any case, whole words only) with the Myanmar
     * month names, e.g. "05 Dec 2020" becomes "05 ဒီဇင်ဘာ 2020".
     */
    public static String convertUniMonths(String str) {
        if (str == null) {
            return "";
        }
        String result = str;
        for (int i = 0; i < MONTH_PATTERNS.length; i++) {
            result = MONTH_PATTERNS[i].matcher(result).replaceAll(MYANMAR_MONTHS[i]);
        }
        return result;
    }

    /**
     * Translates the relative labels of UtilDateTime.CalculateTimestamp ("N days ago",
     * "N hours ago", "N min ago", "N sec ago", "just now"); the number itself is left for
     * convertUniNumber. Text without such a label is returned unchanged.
     */
    public static String convertUniTime(String str) {
        if (str == null) {
            return "";
        }
        return str
                .replaceAll("(?i)\\s*days ago", " \u101B\u1000\u103A\u1000")                  // ရက်က
                .replaceAll("(?i)\\s*hours ago", " \u1014\u102C\u101B\u102E\u1000")            // နာရီက
                .replaceAll("(?i)\\s*min ago", " \u1019\u102D\u1014\u1005\u103A\u1000")        // မိနစ်က
                .replaceAll("(?i)\\s*sec ago", " \u1005\u1000\u1039\u1000\u1014\u1037\u103A\u1000") // စက္ကန့်က
                .replaceAll("(?i)just now", "\u1021\u1001\u102F\u101C\u1031\u1038\u1010\u1004\u103A"); // အခုလေးတင်
    }
}
