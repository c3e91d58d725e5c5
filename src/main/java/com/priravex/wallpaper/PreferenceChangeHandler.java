/*
 * Lets a preference change through only when PreferenceUtil reports the advanced feature enabled;
 * in that case the settings screen updates its dependent preferences and true is returned.
 * Otherwise an unlock prompt is shown and false is returned, so the preference keeps its old
 * value.
 */
package com.priravex.wallpaper;

import android.os.Handler;
import android.preference.Preference;

import com.priravex.module.UnlockPrompt;
import com.priravex.util.PreferenceUtil;

class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener
{
    final WallpaperSettings settings;
    final Handler handler;

    PreferenceChangeHandler(WallpaperSettings settings, Handler handler)
    {
        this.settings = settings;
        this.handler = handler;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        boolean result = false;

        if (PreferenceUtil.isAdvanceEnabled())
        {
            settings.updateDependencies();
            result = true;
        }
        else
        {
            UnlockPrompt.show(settings, new PreferenceCallback(this));
        }

        return result;
    }
}
