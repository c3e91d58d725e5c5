/*
 * A Preference that uses the layout_pref layout only when test mode is on, and otherwise keeps the
 * default preference layout.
 */
package com.priravex.wallpaper;

import android.content.Context;
import android.preference.Preference;

import com.priravex.config.BuildFlags;

public class LayoutPreference extends Preference
{
    
    public LayoutPreference(Context context)
    {
        super(context);
        if (BuildFlags.isTestMode())
            setLayoutResource(R.layout.layout_pref);
    }
}
