/*
 * Contract for the app's callbacks: ActivityHost calls initAppComponents and startUp once in
 * onCreate and onUiHidden on UI-hidden trimming, and reads analytics and the feedback toggle from
 * the first one registered.
 */
package com.priravex.activities;

import android.app.Application;
import android.content.Context;

import com.priravex.analytics.AnalyticsApi;
import com.priravex.analytics.FeatureToggle;

/**
 * What the app registers with ActivityHost and the host drives through the application's life.
 */
public interface ApplicationCallbacks {
    void registerCallbacks(ActivityHost host);

    void initAppComponents(Application app);

    void startUp(Context context);

    void onUiHidden(Application app);

    AnalyticsApi getAnalytics();

    FeatureToggle getFeedbackToggle();
}
