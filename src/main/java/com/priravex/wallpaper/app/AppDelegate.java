/*
 * Supplies the application's main activity class and lazily built analytics and feedback-toggle
 * objects. It reacts to application and connectivity events once registerCallbacks has added it to
 * an ActivityHost. The analytics instance is created on first use and then reused, so init and
 * onResume in initAppComponents and onPause in onUiHidden all act on the same object. A
 * connectivity broadcast calls MyService.start only when it carries the connectivity-change action
 * while a connection is available.
 */
package com.priravex.wallpaper.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.priravex.activities.ActivityHost;
import com.priravex.activities.ApplicationCallbacks;
import com.priravex.activities.ConnectivityListener;
import com.priravex.activities.MainClassProvider;
import com.priravex.activities.MyService;
import com.priravex.analytics.AnalyticsApi;
import com.priravex.analytics.FeatureToggle;
import com.priravex.config.AppInitializer;
import com.priravex.analytics.impl.AnalyticsImpl;
import com.priravex.analytics.noop.NoopFeatureToggle;
import com.priravex.util.ConnectionChecker;
import com.priravex.wallpaper.activities.MainActivity;

public class AppDelegate implements MainClassProvider, ApplicationCallbacks, ConnectivityListener {
    private AnalyticsApi analytics;
    private FeatureToggle feedbackToggle;

    private void setup() {

    }

    @Override
    public Class<?> getMainClass() {
        return MainActivity.class;
    }

    @Override
    public void initAppComponents(Application app) {
        AnalyticsApi api = getAnalytics();

        // Analytics is initialized, then told the application resumed; onUiHidden reports the
        // pause on the same instance.
        api.init(app);
        api.onResume(app);
    }

    @Override
    public void startUp(Context context) {
        setup();
        AppInitializer.registerModules(context);
    }

    @Override
    public void onConnectivityChanged(Context context, Intent intent) {
        final String action = intent.getAction();
        // The intent's action may be null; comparing from the constant's side yields false instead
        // of throwing.
        final boolean connectivityChange = "android.net.conn.CONNECTIVITY_CHANGE".equals(action);

        if (connectivityChange && ConnectionChecker.isConnected(context)) {
            MyService.start(context, false);
        }
    }

    @Override
    public void registerCallbacks(ActivityHost host) {
        host.addApplicationCallbacks(this);
        host.addConnectivityListener(this);
    }

    @Override
    public FeatureToggle getFeedbackToggle() {
        // Built on the first call, so repeated calls return the same no-op toggle.
        if (feedbackToggle == null) {
            feedbackToggle = new NoopFeatureToggle();
        }

        return feedbackToggle;
    }

    @Override
    public void onUiHidden(Application app) {
        getAnalytics().onPause(app);
    }

    @Override
    public AnalyticsApi getAnalytics() {
        if (analytics == null) {
            analytics = new AnalyticsImpl();
        }

        return analytics;
    }
}
