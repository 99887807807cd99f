/*
 * Wraps hand-made Notifications in StatusBarNotification objects and checks that NotificationInfo
 * copies the id, flags, tag and package. It also checks the installed app's label, the formatted
 * post and when times, and the text extras. Styled CharSequences must come out as their plain
 * characters. Notifications with null or default extras must give empty strings instead of
 * failing.
 */
package com.x7890.notificationreader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every notification is posted as package com.example.chat with id 7, tag "tag1", uid and pid
     * 0, and a post time of 1000 ms.
     */
    private static StatusBarNotification posted(Notification notification) {
        return new StatusBarNotification("com.example.chat", "com.example.chat", 7, "tag1", 0, 0,
                notification, Process.myUserHandle(), null, 1000L);
    }

    @Test
    public void snapshotsPostedNotification() {
        // Formatted times follow the default time zone; in UTC, 1000 ms prints as one second past
        // the epoch and 2000 ms as two seconds past it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Registering the package supplies the "Chat" label for lookup; without it, appLabel would
        // be empty, as ComponentUtilsTest shows for unknown packages.
        ComponentUtilsTest.install("com.example.chat", "Chat");
        Notification notification = new Notification.Builder(context, "channel")
                .setContentTitle("Title").setContentText("Text").setSubText("Sub")
                .setTicker("Ticker").setWhen(2000L).setOngoing(true).build();

        NotificationInfo info = new NotificationInfo(context, posted(notification));

        assertEquals(7, info.notificationId);
        // setOngoing(true) sets the ongoing flag, and StatusBarNotification reports ongoing
        // notifications as not clearable.
        assertFalse(info.clearable);
        assertTrue(info.ongoing);
        assertEquals("tag1", info.tag);
        assertEquals("com.example.chat", info.packageName);
        assertEquals("Chat", info.appLabel);
        assertEquals("1970-01-01 00:00:01.000", info.postTime);
        assertEquals("1970-01-01 00:00:02.000", info.whenTime);
        assertEquals("Ticker", info.ticker);
        assertEquals("Title", info.title);
        assertEquals("Text", info.text);
        assertEquals("Sub", info.subText);
    }

    @Test
    public void keepsStyledTexts() {
        SpannableString bold = new SpannableString("Bold");
        // The bold span covers all four characters; in the assertion, string concatenation turns
        // each field into plain text.
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        Notification notification = new Notification.Builder(context, "channel")
                .setContentTitle(bold).setContentText(bold).setSubText(bold).build();

        NotificationInfo info = new NotificationInfo(context, posted(notification));

        assertEquals("BoldBoldBold", info.title + info.text + info.subText);
    }

    @Test
    public void missingExtrasGiveEmptyTexts() {
        Notification noExtras = new Notification();
        // A null extras bundle and a default notification with no text keys are the two
        // missing-text cases, and both must give empty strings.
        noExtras.extras = null;
        Notification absentExtras = new Notification();
        for (Notification notification : new Notification[]{noExtras, absentExtras}) {
            NotificationInfo info = new NotificationInfo(context, posted(notification));
            assertEquals("", info.title + info.text + info.subText);
        }
    }
}
