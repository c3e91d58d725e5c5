/*
 * Forwards the wallpaper's hide event to UsageTimeTracker.queryUsageTime with the given context.
 */
package com.priravex.wallpaper;

import android.content.Context;

import com.priravex.util.UsageTimeTracker;

/**
 * Brings the usage time up to the moment the wallpaper is hidden.
 */
class VisibilityRecorder
{
    void onHidden(Context context)
    {
        UsageTimeTracker.queryUsageTime(context);
    }
}
