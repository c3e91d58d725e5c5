/*
 * Reads the app's version from the package manager and falls back to built-in values for code 186
 * when the lookup fails. isVersionUnchanged and saveVersion work as a pair around a key chosen by
 * the caller in the "wallpaper" preferences. saveVersion stores the current version name, and
 * isVersionUnchanged later compares it with the live one.
 */
package com.priravex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * Convenience util to get app version.
 */
public class AppVersionUtil {

	public static String getChannel()
	{
		return "anzhuo";
	}
	
	private static String formatVersion(int code) {
		// Splits a three-digit code into its digits: for 186, 186 / 100 = 1, 186 % 100 = 86, 86 %
		// 10 = 6 and 86 / 10 = 8, giving "1.8.6".
		int level1 = code / 100;
		int level2 = code % 100;
		int level3 = level2 % 10;
		level2 = level2 / 10;
		
		return level1 + "." + level2 + "." + level3;
	}
	
	public static String getVersionName(Context context) {
		String version;

		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any lookup failure yields "1.8.6", which matches getVersionCode's fallback of 186.
			version = formatVersion(186);
		}

		return version;
	}

    // true when no version is stored under the key yet, or the stored one equals the current one
    public static boolean isVersionUnchanged(Context appContext, String key) {
        String newest = getVersionName(appContext);
        String oldest = appContext.getSharedPreferences("wallpaper",
                Context.MODE_PRIVATE).getString(key, null);
        if (oldest == null) {
            return true;
        }
        if (newest.equals(oldest)) {
            return true;
        }
        return false;
    }
 
    public static int getVersionCode(Context context) {
        int c = 186;
        try {
            c = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }
    
    public static void saveVersion(Context appContext, String key) {
        String newest = getVersionName(appContext);
        SharedPreferences sp = appContext.getSharedPreferences("wallpaper",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString(key, newest);
        // commit writes synchronously, so a later isVersionUnchanged call with the same key sees
        // this value.
        e.commit();
    }
}
