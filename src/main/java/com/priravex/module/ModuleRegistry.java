package com.priravex.module;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each call on to the registered modules, in the order they were registered. A module alone
 * can refuse authorization; any one module can turn on the other answers.
 */
public class ModuleRegistry {
    private static final ModuleRegistry instance = new ModuleRegistry();

    private final List<BaseModule> modules = new ArrayList<>();

    public static ModuleRegistry getInstance() {
        return instance;
    }

    public void register(BaseModule module) {
        modules.add(module);
    }

    public void onCreate(Context context) {
        for (BaseModule m : modules) m.onCreate(context);
    }

    public void onDestroy(Context context) {
        for (BaseModule m : modules) m.onDestroy(context);
    }

    public void onPause(Activity activity) {
        for (BaseModule m : modules) m.onPause(activity);
    }

    public void onResume(Activity activity) {
        for (BaseModule m : modules) m.onResume(activity);
    }

    public void onFinish(Activity activity) {
        for (BaseModule m : modules) m.onFinish(activity);
    }

    public void onSettingsClick(Activity activity) {
        for (BaseModule m : modules) m.onSettingsClick(activity);
    }

    public void onSettingsReady(Activity activity) {
        for (BaseModule m : modules) m.onSettingsReady(activity);
    }

    public void onWallpaperShown(Context context) {
        for (BaseModule m : modules) m.onWallpaperShown(context);
    }

    public void onWallpaperHidden(Context context) {
        for (BaseModule m : modules) m.onWallpaperHidden(context);
    }

    public boolean isAuthorized(Context context) {
        for (BaseModule m : modules) if (!m.isAuthorized(context)) return false;
        return true;
    }

    public boolean isEnabled() {
        for (BaseModule m : modules) if (m.isEnabled()) return true;
        return false;
    }

    public boolean isShareEnabled(Context context) {
        for (BaseModule m : modules) if (m.isShareEnabled(context)) return true;
        return false;
    }

    public boolean isRateEnabled() {
        for (BaseModule m : modules) if (m.isRateEnabled()) return true;
        return false;
    }

    public boolean hasStartupAction() {
        for (BaseModule m : modules) if (m.hasStartupAction()) return true;
        return false;
    }

    public boolean isAdvanceLocked() {
        for (BaseModule m : modules) if (m.isAdvanceLocked()) return true;
        return false;
    }
}
