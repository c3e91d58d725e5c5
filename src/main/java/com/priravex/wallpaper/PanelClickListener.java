/*
 * Preference click handler that shows the panel from ActivityHost's services over the settings
 * screen, returning true to mark the click handled.
 */
package com.priravex.wallpaper;

import android.preference.Preference;

import com.priravex.activities.ActivityHost;

class PanelClickListener implements Preference.OnPreferenceClickListener
{
    final WallpaperSettings settings;

    PanelClickListener(WallpaperSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference)
    {
        ActivityHost.getInstance().getServices().getPanel().show(settings);
        return true;
    }
}
