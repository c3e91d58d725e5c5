/*
 * Base that ModuleRegistry fans its calls out to: lifecycle, settings and wallpaper-visibility
 * hooks, plus yes/no answers that the registry combines across modules. Subclasses override only
 * what they change.
 */
package com.priravex.module;

import android.app.Activity;
import android.content.Context;

/**
 * A module registered with ModuleRegistry. Every hook does nothing by default, and every answer is
 * the one that asks nothing of the app.
 */
public abstract class BaseModule {
    public void onCreate(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onFinish(Activity activity) {
    }

    public void onSettingsClick(Activity activity) {
    }

    public void onSettingsReady(Activity activity) {
    }

    public void onWallpaperShown(Context context) {
    }

    public void onWallpaperHidden(Context context) {
    }

    public boolean isAuthorized(Context context) {
        // True by default because the registry needs every module to agree; a false default would
        // refuse for all modules.
        return true;
    }

    public boolean isEnabled() {
        // The false defaults fit the registry's any-match, so a module that overrides nothing
        // never turns a feature on.
        return false;
    }

    public boolean isShareEnabled(Context context) {
        return false;
    }

    public boolean isRateEnabled() {
        return false;
    }

    public boolean hasStartupAction() {
        return false;
    }

    public boolean isAdvanceLocked() {
        return false;
    }
}
