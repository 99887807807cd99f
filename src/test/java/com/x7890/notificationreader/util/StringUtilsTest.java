/*
 * Pins the string helpers used to build log lines: time formatting in the default zone, null
 * handling, and newline rules.
 */
package com.x7890.notificationreader.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void formatsTextForLogLines() {
        // In UTC, 0 ms formats as the epoch and 86400000 ms, one day, formats as the next calendar
        // day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("1970-01-01 00:00:00.000", StringUtils.formatTime(0));
        assertEquals("1970/01/02", StringUtils.formatTimeWithPattern(86400000L, "yyyy/MM/dd"));
        assertEquals("", StringUtils.charSequenceToString(null));
        assertEquals("ab", StringUtils.charSequenceToString(new StringBuilder("ab")));
        assertEquals("a\tb\tc", StringUtils.replaceNewlinesWithTabs("a\nb\rc"));
        assertEquals("true", StringUtils.booleanToString(true));
        assertEquals("false", StringUtils.booleanToString(false));
        // toLogLine turns inner newlines into tabs and ends the line with exactly one newline.
        assertEquals("a\tb\n", StringUtils.toLogLine("a\nb"));
        assertEquals("ab", StringUtils.trimTrailingNewlines("ab\n\n"));
        assertEquals("", StringUtils.nullToEmpty(null));
        assertEquals("x", StringUtils.nullToEmpty("x"));
    }

    @Test
    public void commentedRules() {
        // null is treated as empty, which leaves only the terminating newline.
        assertEquals("\n", StringUtils.toLogLine(null));
        // A string made up of only a newline comes back unchanged rather than empty.
        assertEquals("\n", StringUtils.trimTrailingNewlines("\n"));
        // Carriage return and line feed are each replaced on their own, so CRLF becomes two tabs.
        assertEquals("a\t\tb", StringUtils.replaceNewlinesWithTabs("a\r\nb"));
    }
}
