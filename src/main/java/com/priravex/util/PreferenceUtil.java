/*
 * Builds the settings entry that hands clicks to RateUsClickListener, and decides whether advanced
 * settings are available.
 */
package com.priravex.util;

import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;


import com.priravex.activities.ActivityHost;
import com.priravex.module.ModuleRegistry;
import com.priravex.wallpaper.R;

public class PreferenceUtil {

    public static PreferenceScreen createRateUsScreen(
            PreferenceActivity activity) {
        PreferenceScreen rateUsScreen = activity.getPreferenceManager()
                .createPreferenceScreen(activity);
        rateUsScreen.setTitle(R.string.setting_rateUs);
        rateUsScreen.setSummary(R.string.setting_rateUs_summary);
        rateUsScreen.setOnPreferenceClickListener(new RateUsClickListener(activity));
        return rateUsScreen;
    }
    
    public static boolean isAdvanceEnabled() {
        // If the registry reports advanced features as not locked, this returns true at once.
        // Otherwise the stored "isAdvanceEnabled" flag decides, and it is false if never set.
        if(!ModuleRegistry.getInstance().isAdvanceLocked()) return true;
        
        boolean advance = PrefsCounter.getFlag(ActivityHost.getInstance(),
                "isAdvanceEnabled", false);
        return advance;
    }
}
