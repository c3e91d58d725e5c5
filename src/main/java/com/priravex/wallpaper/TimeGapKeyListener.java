/*
 * Key listener for the time-gap field that accepts digits only.
 */
package com.priravex.wallpaper;

import android.text.method.DigitsKeyListener;

/**
 * Digits only: the time gap is read as whole seconds.
 */
class TimeGapKeyListener extends DigitsKeyListener
{
    final WallpaperSettings settings;

    TimeGapKeyListener(WallpaperSettings settings)
    {
        // false, false means no sign and no decimal point are allowed.
        super(false, false);
        this.settings = settings;
    }
}
