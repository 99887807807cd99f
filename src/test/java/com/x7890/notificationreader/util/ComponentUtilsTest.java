/*
 * Runs ComponentUtils against Robolectric's shadow package and activity managers. Packages are
 * registered through the static install helper, which NotificationInfoTest also reuses. The tests
 * then check label lookup, the enabled state that toggleComponent leaves behind, and
 * running-service matching by class name. Each test sets up its own shadow state before it calls
 * the utility.
 */
package com.x7890.notificationreader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ComponentUtilsTest {

    /**
     * Both fields come from the same Robolectric application, so this package manager is the one
     * the shadow installs packages into.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = context.getPackageManager();

    /**
     * The helper is static and takes the application's package manager directly, so other test
     * classes can register a package with a fixed non-localized label without creating an
     * instance.
     */
    static void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void getAppLabelOfInstalledAndMissingPackage() {
        install("com.example.mail", "Mail");
        assertEquals("Mail", ComponentUtils.getAppLabel(packageManager, "com.example.mail"));
        // An unknown package gives an empty string rather than an exception.
        assertEquals("", ComponentUtils.getAppLabel(packageManager, "com.example.none"));
    }

    @Test
    public void toggleComponentLeavesItEnabled() {
        ComponentName component = new ComponentName(context, Messages.class);
        // The component is forced to disabled first, so the assertion shows that toggleComponent
        // ends in ENABLED from a disabled start; the flags value 0 asks for nothing extra.
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        ComponentUtils.toggleComponent(context, Messages.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(component));
    }

    @Test
    public void isServiceRunningMatchesClassName() {
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example", "com.example.ReaderService");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow's running-service list holds only this one entry, so the second lookup can
        // fail on the class name alone.
        shadowOf(activityManager).setServices(Collections.singletonList(service));
        assertTrue(ComponentUtils.isServiceRunning(context, "com.example.ReaderService"));
        assertFalse(ComponentUtils.isServiceRunning(context, "com.example.OtherService"));
    }
}
