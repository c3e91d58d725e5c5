/*
 * Reports screen size and orientation from the default display of ActivityHost's window service.
 * getScreenWidth and getScreenHeight compute a size in landscape order once, on first use, and
 * cache it in static fields; 0 means not yet computed. getDisplayWidth, getDisplayHeight and
 * isLandscape query the display on every call, so they follow the current rotation.
 */
package com.priravex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.priravex.activities.ActivityHost;

public class ScreenUtil {

	private static int screenWidth = 0;
	private static int screenHeight = 0;

	public static int getScreenHeight() {
		if (screenHeight == 0) {
			updateScreenSize();
		}
		return screenHeight;
	}
	
	private static boolean isDisplayLandscape(Display display) {
		boolean landscape = false;
        // Up to API level 7 the display's getOrientation value is compared with
        // ORIENTATION_LANDSCAPE; later levels count 90 and 270 degree rotations as landscape.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
        	landscape = (display.getOrientation() == Configuration.ORIENTATION_LANDSCAPE);
        } else {
            int rot = display.getRotation();
            switch (rot) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                landscape = false;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                landscape = true;
                break;
            }
        }
        return landscape;
	}

	public static int getScreenWidth() {
		if (screenWidth == 0) {
			updateScreenSize();
		}
		return screenWidth;
	}

    public static int getDisplayWidth() {
        // Unlike getScreenWidth, this is uncached and returns the width for the current rotation
        // as it is.
        WindowManager wm = (WindowManager) ActivityHost.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getDisplayHeight() {
        WindowManager wm = (WindowManager) ActivityHost.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        return metrics.heightPixels;
    }

	public static boolean isLandscape() {
        WindowManager wm = (WindowManager) ActivityHost.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        return isDisplayLandscape(d);
    }

	private static void updateScreenSize() {
		WindowManager wm = (WindowManager) ActivityHost.getInstance().getSystemService(
				Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);
		
		int w = 0;
		int h = 0;
		// In portrait the two metrics are swapped, so a portrait 1080 x 1920 display caches width
		// 1920 and height 1080.
		if (isDisplayLandscape(d)) {
			w = metrics.widthPixels;
			h = metrics.heightPixels;
		} else {
			h = metrics.widthPixels;
			w = metrics.heightPixels;
		}
		// These values are kept for the life of the process, and a later rotation does not refresh
		// them.
		screenHeight = h;
		screenWidth = w; 

	}
}
