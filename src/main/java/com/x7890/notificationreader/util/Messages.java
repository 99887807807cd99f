/*
 * Shows short toasts, and snackbars with one action button. showSnackbar and showSnackbarAction
 * both call showSnackbarFull with LENGTH_SHORT and differ only in the action label and listener.
 */
package com.x7890.notificationreader.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

public class Messages {

    public static void showToast(Context cxt, String msg) {
        Toast.makeText(cxt, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String msg) {
        // Passes a fixed action label and no listener, so the button only dismisses the snackbar.
        showSnackbarFull(view, msg, Snackbar.LENGTH_SHORT, "\u9690\u85cf", null);
    }

    public static void showSnackbarFull(View view, String msg, int duration, String actionText, final View.OnClickListener clickListener) {
        final Snackbar snackbar = Snackbar.make(view, msg, duration);
        // When the caller gives no listener, the fallback dismisses the snackbar. The variable is
        // final so the anonymous class can capture it.
        snackbar.setAction(actionText, clickListener != null ? clickListener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();

    }

    public static void showSnackbarAction(View view, String msg, String action, View.OnClickListener clickListener) {
        showSnackbarFull(view, msg, Snackbar.LENGTH_SHORT, action, clickListener);
    }

}
