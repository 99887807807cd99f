/*
 * Drives Messages inside Robolectric. A toast is read back through ShadowToast. Snackbars are
 * shown in a real activity's content view and found by scanning its children after the main looper
 * advances. The first snackbar checks that the default action dismisses it, and the second checks
 * that a caller-supplied action runs its listener.
 */
package com.x7890.notificationreader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void showToastShowsMessage() {
        Messages.showToast(RuntimeEnvironment.getApplication(), "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    private static ViewGroup contentView() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup so that Snackbar inflation finds the AppCompat attributes
        // it needs.
        controller.get().setTheme(android.support.design.R.style.Theme_AppCompat_Light);
        return controller.setup().get().findViewById(android.R.id.content);
    }

    private static SnackbarContentLayout shown(ViewGroup content) {
        // Idling the main looper for 500 ms lets show and dismiss transitions finish, so the scan
        // sees the settled child list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof Snackbar.SnackbarLayout)
                return (SnackbarContentLayout) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
        // A null result means no snackbar is attached, and the test uses this to assert the
        // dismissal.
        return null;
    }

    @Test
    public void snackbarActionDismissesOrRunsListener() {
        ViewGroup content = contentView();
        Messages.showSnackbar(content, "copied");
        SnackbarContentLayout layout = shown(content);
        assertEquals("copied", layout.getMessageView().getText().toString());
        // The expected text is the default action label that showSnackbar applies when no action
        // text is given.
        assertEquals("\u9690\u85cf", layout.getActionView().getText().toString());
        layout.getActionView().performClick();
        assertNull(shown(content));

        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] clicked = {false};
        Messages.showSnackbarAction(content, "deleted", "Undo", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicked[0] = true;
            }
        });
        shown(content).getActionView().performClick();
        assertTrue(clicked[0]);
    }
}
