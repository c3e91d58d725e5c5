/*
 * Runnable that calls the ModuleRegistry singleton's onSettingsReady with the settings screen.
 */
package com.priravex.wallpaper;

import com.priravex.module.ModuleRegistry;

class SettingsRunnable implements Runnable
{
    final WallpaperSettings settings;

    SettingsRunnable(WallpaperSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public void run()
    {
        ModuleRegistry.getInstance().onSettingsReady(settings);
    }
}
