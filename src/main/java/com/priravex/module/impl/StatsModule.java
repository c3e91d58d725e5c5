/*
 * Routes each activity's resume and pause through ActivityHost to the analytics object of the
 * first registered callbacks.
 */
package com.priravex.module.impl;

import android.app.Activity;

import com.priravex.activities.ActivityHost;
import com.priravex.module.BaseModule;

/**
 * Page statistics: hands the screens' resume and pause to the analytics.
 */
public class StatsModule extends BaseModule {
    @Override
    public void onResume(Activity activity) {
        // Needs ActivityHost created and at least one callbacks object registered, or the lookup
        // fails.
        ActivityHost.getInstance().getComponents().getAnalytics().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        ActivityHost.getInstance().getComponents().getAnalytics().onPause(activity);
    }
}
