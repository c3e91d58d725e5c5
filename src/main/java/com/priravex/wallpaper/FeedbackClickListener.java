/*
 * Preference click handler that calls FeedbackAgent.startFeedback with the settings screen and the
 * app name.
 */
package com.priravex.wallpaper;

import android.preference.Preference;

import com.priravex.feedback.FeedbackAgent;

class FeedbackClickListener implements Preference.OnPreferenceClickListener
{
    final WallpaperSettings settings;

    FeedbackClickListener(WallpaperSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        FeedbackAgent.startFeedback(settings, settings.getString(R.string.app_name));
        // Returning true marks the click handled.
        return true;
    }
}
