/*
 * Hides or shows the app's launcher entry by changing the enabled state of the activity that
 * ActivityHost's config names as the launcher. DONT_KILL_APP asks the system not to kill the app's
 * process when the setting changes.
 */
package com.priravex.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.priravex.activities.ActivityHost;

/**
 * Toggle the launch icon on and off by enabling and disabling the launcher activity
 */
public class LauncherToggle {

	public static void hideLauncher(Context context) {
		context.getPackageManager().setComponentEnabledSetting(
				launcherComponent(context),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}
	
	public static void showLauncher(Context context) {
		// DEFAULT restores whatever enabled state the manifest declares rather than forcing the
		// component on.
		context.getPackageManager().setComponentEnabledSetting(
				launcherComponent(context),
				PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
				PackageManager.DONT_KILL_APP);
	}
	
	public static boolean isLauncherHidden(Context context) {
        boolean hidden = false;
        int s = context.getPackageManager().getComponentEnabledSetting(
                        launcherComponent(context));
        // Only an explicit DISABLED setting counts as hidden; DEFAULT and ENABLED both give false.
        switch (s) {
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                hidden = true;
                break;
        }
        return hidden;
    }
	
	private static ComponentName launcherComponent(Context context) {
		return new ComponentName(context.getPackageName(),
				ActivityHost.getInstance().getActivityConfig().getLauncherActivity().getName());
	}
}
