/*
 * Preference click handler that sends an ACTION_VIEW market link built from the running app's
 * package name.
 */
package com.priravex.util;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Opens the app's store page.
 */
public class RateUsClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceActivity activity;

    public RateUsClickListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        // True tells the preference framework the click is handled, so no default action follows.
        return true;
    }
}
