/*
 * Looks up app labels, re-registers an app component by disabling and then enabling it, and checks
 * whether a service class appears among the running services. Each helper gets its context or
 * package manager from the caller and keeps no state.
 */
package com.x7890.notificationreader.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ComponentUtils {

    public static String getAppLabel(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return packageManager.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            // Any lookup failure, such as a package that is not installed, gives an empty label
            // instead of an exception.
            return "";
        }
    }

    public static void toggleComponent(Context context, Class<?> cls) {
        ComponentName compName = new ComponentName(context, cls);
        PackageManager packageManager = context.getPackageManager();
        // The component ends up enabled after passing through the disabled state. DONT_KILL_APP
        // keeps the app process alive through both changes.
        packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares against the full class name of each running service, so serviceName must be
        // fully qualified. Returns false if none match.
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceName.equals(service.service.getClassName()))
                return true;
        return false;
    }

}
