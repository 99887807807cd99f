/*
 * Takes a snapshot of a posted status-bar notification as plain strings and flags. The constructor
 * reads the id and flags, resolves the app label through ComponentUtils, formats the post and when
 * times through StringUtils, and takes title, text and subtext from the extras bundle. Every
 * string field ends up non-null, defaulting to "", so readers need no null checks.
 */
package com.x7890.notificationreader.util;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

public class NotificationInfo {
    public int notificationId = 0;
    public boolean clearable = false;
    public boolean ongoing = false;

    public String packageName = "";
    public String appLabel = "";
    public String postTime = "";
    public String whenTime = "";
    public String ticker = "";
    public String title = "";
    public String text = "";
    public String subText = "";
    public String tag = "";

    /**
     * Leaves every field at its default: zero, false or an empty string.
     */
    public NotificationInfo() {
    }

    public NotificationInfo(Context context, StatusBarNotification statusBarNotification) {

        notificationId = statusBarNotification.getId();
        clearable = statusBarNotification.isClearable();
        ongoing = statusBarNotification.isOngoing();
        tag = StringUtils.nullToEmpty(statusBarNotification.getTag());

        packageName = StringUtils.nullToEmpty(statusBarNotification.getPackageName());
        appLabel = StringUtils.nullToEmpty(ComponentUtils.getAppLabel(context.getPackageManager(), packageName));
        // The post time comes from the StatusBarNotification, while whenTime below comes from the
        // notification's own when field, so the two can differ.
        postTime = StringUtils.nullToEmpty(StringUtils.formatTime(statusBarNotification.getPostTime()));

        Notification notification = statusBarNotification.getNotification();
        whenTime = StringUtils.nullToEmpty(StringUtils.formatTime(notification.when));
        ticker = StringUtils.charSequenceToString(notification.tickerText);

        Bundle extras = notification.extras; //might be null;
        if (extras == null) {
            title = text = subText = "";
        } else {
            title = StringUtils.charSequenceToString(extras.getCharSequence(Notification.EXTRA_TITLE));
            text = StringUtils.charSequenceToString(extras.getCharSequence(Notification.EXTRA_TEXT));
            subText = StringUtils.charSequenceToString(extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
        }
    }
}
