/*
 * Accumulates time passed since a first checkpoint, kept in the "wallpaper" preferences.
 * timeRecord holds the last checkpoint's wall-clock time, timeRecord2 the elapsed realtime at that
 * point, and timePass the running total. getUsageTime runs updateUsage first, so the total
 * advances only when it is queried. A single instance is held weakly and rebuilt from the stored
 * values if collected.
 */
package com.priravex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * Track app usage time
 */
public class UsageTimeTracker {

    private SharedPreferences prefs;
    private long wallRecord;
    private long elapsedRecord;
    private long pendingDelta;
    private long totalPassed;

    private static WeakReference<UsageTimeTracker> instance; 

	private UsageTimeTracker(final Context context) {
        prefs = context.getSharedPreferences("wallpaper",
                Context.MODE_PRIVATE);
        wallRecord = prefs.getLong("timeRecord", 0L);
        elapsedRecord = prefs.getLong("timeRecord2", 0L);
        totalPassed = prefs.getLong("timePass", 0L);
        // A zero timeRecord means no checkpoint exists, so both clocks are stamped now and the
        // total starts at 0.
        if(wallRecord == 0L){
            SharedPreferences.Editor editor = prefs.edit();
            wallRecord = System.currentTimeMillis();
            editor.putLong("timeRecord", wallRecord);
            elapsedRecord = SystemClock.elapsedRealtime();
            editor.putLong("timeRecord2", elapsedRecord);
            totalPassed = 0L;
            editor.putLong("timePass", 0L);
            editor.commit();
        }
    }

    public static UsageTimeTracker getInstance(Context appContext) {
        UsageTimeTracker t = null;
        if(instance != null) {
            t = instance.get();
            if(t != null) return t;
        }
        t = new UsageTimeTracker(appContext);
        instance = new WeakReference<UsageTimeTracker>(t);
        return t;
    }

    public static long queryUsageTime(Context context) {
        UsageTimeTracker t = getInstance(context);
        return t.getUsageTime();
    }
	
    private void updateUsage(){
        long cur = System.currentTimeMillis();
        boolean resetRecord = false;
        long delta = cur - wallRecord;
        long elapsedDelta = 0;
        // Only while the total is under a day (86,400,000 ms) is the gap checked against elapsed
        // realtime, and only then does isRuntimeChanged run and possibly write "code". Example:
        // the wall clock jumped 2 h ahead while 10 min passed. The 6,600,000 ms mismatch exceeds
        // 300,000, so 600,000 is counted.
        if(totalPassed < 24 * 60 * 60 * 1000 && !isRuntimeChanged()){
            elapsedDelta = SystemClock.elapsedRealtime() - elapsedRecord;
            if(Math.abs(delta - elapsedDelta) > 5 * 60 * 1000){
                resetRecord = true;
                // wall clock and elapsed realtime disagree: count the elapsed realtime
                delta = elapsedDelta;
            }
        }

        // Gaps of one minute or less are neither counted nor re-based, so they grow until a call
        // sees over 60,000 ms. Calls at 30 s, 60 s and 90 s after a checkpoint save only on the
        // third, adding 90,000.
        if(resetRecord || delta > 1 * 60 * 1000 || pendingDelta != 0){ 
            wallRecord = cur;
            this.totalPassed += (delta + pendingDelta);
            elapsedRecord = SystemClock.elapsedRealtime();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("timeRecord", wallRecord);
            editor.putLong("timePass", this.totalPassed);
            editor.putLong("timeRecord2", elapsedRecord);
            editor.commit();
            pendingDelta = 0L;
        } else if(delta < 0L){
            wallRecord = cur;
            SharedPreferences.Editor editor = prefs.edit();
            wallRecord = System.currentTimeMillis();
            editor.putLong("timeRecord", wallRecord);
            elapsedRecord = SystemClock.elapsedRealtime();
            editor.putLong("timeRecord2", elapsedRecord);
            editor.commit();
        }
    }

    /**
     * Walks to the root class loader and compares its hash with the stored "code". The first store
     * returns false, and a new hash is saved and reported as true once. A hash of 0 reads as never
     * stored.
     */
    private boolean isRuntimeChanged() {
        ClassLoader cl = getClass().getClassLoader();
        while(true){
            if(cl.getParent() == null){
                break;
            }
            cl = cl.getParent();
        }

        int code = cl.hashCode();
        int old = prefs.getInt("code", 0);
        if(old == 0){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("code", code);
            editor.commit();
            return false;
        }
        if(old == code){
            return false;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("code", code);
            editor.commit();
            return true;
        }
    }

    public static boolean isWithinOneDay(Context context) {
        UsageTimeTracker tracker = getInstance(context);
        return tracker.getUsageTime() < 24 * 60 * 60 * 1000;
    }

    public long getUsageTime() {
        updateUsage();
        return totalPassed;
    }
}
