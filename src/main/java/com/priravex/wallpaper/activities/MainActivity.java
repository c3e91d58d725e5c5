/*
 * Launcher entry that opens the live-wallpaper preview for this app's Wallpaper service, then
 * finishes itself.
 */
package com.priravex.wallpaper.activities;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.priravex.wallpaper.Wallpaper;

/**
 * The launcher icon: takes the user to the system picker to set this live wallpaper.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Names the Wallpaper component so the picker opens straight on it rather than on the full
        // list.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, Wallpaper.class));
        startActivity(intent);
        // Finishing right away keeps this empty activity off the back stack.
        finish();
    }
}
