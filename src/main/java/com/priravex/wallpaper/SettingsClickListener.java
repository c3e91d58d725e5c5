/*
 * Preference click handler that hands the settings screen to the ModuleRegistry singleton's
 * onSettingsClick and returns true, marking the click as handled.
 */
package com.priravex.wallpaper;

import android.preference.Preference;

import com.priravex.module.ModuleRegistry;

class SettingsClickListener implements Preference.OnPreferenceClickListener
{
    final WallpaperSettings settings;

    SettingsClickListener(WallpaperSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference)
    {
        ModuleRegistry.getInstance().onSettingsClick(settings);
        return true;
    }
}
