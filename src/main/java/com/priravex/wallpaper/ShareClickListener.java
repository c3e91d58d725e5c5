/*
 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the target
 * app on each share.
 */
package com.priravex.wallpaper;

import android.content.Intent;
import android.preference.Preference;

/**
 * Shares the app's name and store link through a chooser.
 */
class ShareClickListener implements Preference.OnPreferenceClickListener
{
    final WallpaperSettings settings;

    ShareClickListener(WallpaperSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // share_text is formatted with two arguments in order: the app name, then a market link to
        // this package.
        send.putExtra(Intent.EXTRA_TEXT, settings.getString(R.string.share_text,
                settings.getString(R.string.app_name),
                "market://details?id=" + settings.getPackageName()));
        settings.startActivity(Intent.createChooser(send, settings.getString(R.string.share_title)));
        return true;
    }
}
