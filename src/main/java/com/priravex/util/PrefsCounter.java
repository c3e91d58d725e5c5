/*
 * Keeps per-key counters in the "wallpaper" SharedPreferences. recordEvent and getDailyCount share
 * two derived entries, key + "Count" and key + "LastTime". getCount and putCount read and write
 * the bare key instead.
 */
package com.priravex.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class PrefsCounter {
    /**
     * Reads the bare key, not key + "Count", so it sees recordEvent's counter only when the caller
     * adds that suffix.
     */
    public static int getCount(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void recordEvent(Context context, String key) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);
        // There is no day check here: one is added to whatever Count holds, so the daily reset
        // happens only when getDailyCount runs.
        int oldEventCount = sp.getInt(key + "Count", 0);
        SharedPreferences.Editor e = sp.edit();
        e.putLong(key + "LastTime", c.getTimeInMillis());
        e.putInt(key + "Count", oldEventCount + 1);
        e.commit();
    }

    private static void resetCount(SharedPreferences sp, String key) {
        SharedPreferences.Editor e = sp.edit();
        e.putInt(key + "Count", 0);
        e.commit();
    }

    public static boolean getFlag(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }
    
    public static int getDailyCount(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);

        // With no record, LastTime defaults to 0, the 1970 epoch, so the year differs and the
        // first call stores and returns 0.
        long lastTimeInMillis = sp.getLong(key + "LastTime", 0L);
        Calendar lastTime = Calendar.getInstance();
        lastTime.setTimeInMillis(lastTimeInMillis);
        
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        
        // A stamp later than now, as after the clock is set back, also resets the count and
        // returns 0.
        if(lastTime.after(now)) {
            resetCount(sp, key);
            return 0;
        }

        // The day of year and the year are compared. On a new day the stored count is reset to 0,
        // and 0 is returned.
        if (lastTime.get(Calendar.DAY_OF_YEAR) != 
                now.get(Calendar.DAY_OF_YEAR)
                || lastTime.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            // reset count.
            resetCount(sp, key);
            return 0;
        }

        // Two recordEvent calls today followed by getDailyCount today return 2; the same call
        // tomorrow stores and returns 0.
        return sp.getInt(key + "Count", 0);
    }

    public static void putCount(Context context, String key, int count) {
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(key, count);
        e.commit();
    }

    public static long getLastTime(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                "wallpaper", Context.MODE_PRIVATE);
        return sp.getLong(key + "LastTime", 0L);
    }
}
