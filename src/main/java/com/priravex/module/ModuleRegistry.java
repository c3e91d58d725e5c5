/*
 * Process-wide fan-out point: modules are added with register, hook calls reach each one in list
 * order, and the boolean questions combine their answers with allMatch or anyMatch streams.
 */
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
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ModuleRegistry instance = new ModuleRegistry();

    /**
     * There is no duplicate check, so a module registered twice receives every hook twice.
     */
    private final List<BaseModule> modules = new ArrayList<>();

    public static ModuleRegistry getInstance() {
        return instance;
    }

    public void register(BaseModule module) {
        modules.add(module);
    }

    public void onCreate(Context context) {
        // Runs on the caller's thread; an exception in one module stops the rest of the list.
        modules.forEach(m -> m.onCreate(context));
    }

    public void onDestroy(Context context) {
        modules.forEach(m -> m.onDestroy(context));
    }

    public void onPause(Activity activity) {
        modules.forEach(m -> m.onPause(activity));
    }

    public void onResume(Activity activity) {
        modules.forEach(m -> m.onResume(activity));
    }

    public void onFinish(Activity activity) {
        modules.forEach(m -> m.onFinish(activity));
    }

    public void onSettingsClick(Activity activity) {
        modules.forEach(m -> m.onSettingsClick(activity));
    }

    public void onSettingsReady(Activity activity) {
        modules.forEach(m -> m.onSettingsReady(activity));
    }

    public void onWallpaperShown(Context context) {
        modules.forEach(m -> m.onWallpaperShown(context));
    }

    public void onWallpaperHidden(Context context) {
        modules.forEach(m -> m.onWallpaperHidden(context));
    }

    public boolean isAuthorized(Context context) {
        // allMatch stops at the first refusal, so later modules are not asked. With no modules it
        // returns true.
        return modules.stream().allMatch(m -> m.isAuthorized(context));
    }

    public boolean isEnabled() {
        // anyMatch stops at the first true and returns false with no modules. For example, modules
        // answering false, true, false give true after two are asked.
        return modules.stream().anyMatch(m -> m.isEnabled());
    }

    public boolean isShareEnabled(Context context) {
        return modules.stream().anyMatch(m -> m.isShareEnabled(context));
    }

    public boolean isRateEnabled() {
        return modules.stream().anyMatch(m -> m.isRateEnabled());
    }

    public boolean hasStartupAction() {
        return modules.stream().anyMatch(m -> m.hasStartupAction());
    }

    public boolean isAdvanceLocked() {
        return modules.stream().anyMatch(m -> m.isAdvanceLocked());
    }
}
