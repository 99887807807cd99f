/*
 * Formats timestamps and converts text for display and single-line log output. Null-tolerant
 * helpers turn missing values into empty strings.
 */
package com.x7890.notificationreader.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String formatTime(long timestamp) {
        return formatTimeWithPattern(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String formatTimeWithPattern(long timestamp, String pattern) {
        // Builds a new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String charSequenceToString(CharSequence cs) {
        return cs == null ? "" : cs.toString();
    }

    public static String replaceNewlinesWithTabs(String inputString) {
        return inputString
                .replaceAll("\n", "\t")
                .replaceAll("\r", "\t");
    }

    public static String booleanToString(boolean isOk) {
        return isOk ? "true" : "false";
    }

    /**
     * Turns a string into one tab-separated line ending in "\n". For example, "a\r\nb" gives
     * "a\t\tb\n", and null gives just "\n".
     */
    public static String toLogLine(String inputString) {
        return inputString == null ? "\n" : replaceNewlinesWithTabs(inputString) + "\n";
    }

    public static String trimTrailingNewlines(String inputString) {
        int end = inputString.length();
        // Stops at length 1, so a lone "\n" is kept, while "ab\n\n" becomes "ab".
        while (end > 1 && inputString.charAt(end - 1) == '\n')
            end--;
        return inputString.substring(0, end);
    }

    public static String nullToEmpty(String inputString) {
        if (null == inputString) return "";
        return inputString;
    }
}
