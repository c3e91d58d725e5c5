/*
 * Sets itself as the static instance, lets AppDelegate register its callbacks, then runs each
 * callback's feedback toggle, component setup and startup in registration order. Afterwards it
 * relays every connectivity broadcast to the registered listeners. Components and ActivityConfig
 * are inner classes that read the host's callback list and main-class provider, so they only
 * answer after onCreate. Services holds objects created along with the host.
 */
package com.priravex.activities;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.priravex.ads.main.AppWallPanel;
import com.priravex.analytics.AnalyticsApi;
import com.priravex.analytics.FeatureToggle;
import com.priravex.wallpaper.app.AppDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Application: makes the AppDelegate, drives the callbacks it registers and hands the
 * connectivity broadcasts to the listeners.
 */
public class ActivityHost extends Application {
    /**
     * Null until onCreate runs, so getInstance callers must come after that.
     */
    private static ActivityHost instance;

    private final List<ApplicationCallbacks> applicationCallbacks = new ArrayList<>();
    private final List<ConnectivityListener> connectivityListeners = new ArrayList<>();
    private MainClassProvider mainClassProvider;
    private final Components components = new Components();
    private final Services services = new Services();
    private final ActivityConfig activityConfig = new ActivityConfig();

    public static ActivityHost getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any callbacks run, so code reached during startup can already use
        // getInstance.
        instance = this;

        AppDelegate app = new AppDelegate();
        mainClassProvider = app;
        // Callbacks and listeners must be added during this call, because the loop below sees only
        // what is in the list by then.
        app.registerCallbacks(this);

        for (ApplicationCallbacks callbacks : applicationCallbacks) {
            // For each callback the order is fixed: the feedback toggle is initialised, then the
            // app components, then startUp.
            callbacks.getFeedbackToggle().initialize(this);
            callbacks.initAppComponents(this);
            callbacks.startUp(this);
        }

        // Registered after startup, so listeners added during startup get every later broadcast,
        // in the order they were added.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (ConnectivityListener listener : connectivityListeners) {
                    listener.onConnectivityChanged(context, intent);
                }
            }
        }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * The app's UI is hidden: the callbacks report the session's pause.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Every other trim level is passed to super only.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            for (ApplicationCallbacks callbacks : applicationCallbacks) {
                callbacks.onUiHidden(this);
            }
        }
    }

    public void addApplicationCallbacks(ApplicationCallbacks callbacks) {
        applicationCallbacks.add(callbacks);
    }

    public void addConnectivityListener(ConnectivityListener listener) {
        connectivityListeners.add(listener);
    }

    public Components getComponents() {
        return components;
    }

    public Services getServices() {
        return services;
    }

    public ActivityConfig getActivityConfig() {
        return activityConfig;
    }

    public class Components {
        public AnalyticsApi getAnalytics() {
            // The first registered callbacks answer. With none registered, get(0) throws
            // IndexOutOfBoundsException.
            return applicationCallbacks.get(0).getAnalytics();
        }

        public FeatureToggle getFeedback() {
            return applicationCallbacks.get(0).getFeedbackToggle();
        }
    }

    public static class Services {
        private final EngineTracker engineTracker = new EngineTracker();
        private final AppWallPanel panel = new AppWallPanel();

        public EngineTracker getEngineTracker() {
            return engineTracker;
        }

        public AppWallPanel getPanel() {
            return panel;
        }
    }

    /**
     * The names of the wallpaper engines that are running.
     */
    public static class EngineTracker {
        /**
         * A set, so registering a name twice keeps one entry, and removing an absent name changes
         * nothing.
         */
        final Set<String> running = new HashSet<>();

        public void register(String name) {
            running.add(name);
        }

        public void unregister(String name) {
            running.remove(name);
        }
    }

    public class ActivityConfig {
        public Class<?> getLauncherActivity() {
            // Reads the provider set in onCreate, which is null before that.
            return mainClassProvider.getMainClass();
        }
    }
}
