/*
 * Shows a one-button alert with the unlock title and message, and returns without waiting for the
 * user.
 */
package com.priravex.module;

import android.app.Activity;
import android.app.AlertDialog;

import com.priravex.wallpaper.R;

/**
 * Tells how the advanced options are unlocked.
 */
public class UnlockPrompt {
    public static void show(Activity activity, UnlockListener listener) {
        // Built with a null click listener, so the confirm button only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.unlock_title)
                .setMessage(activity.getString(R.string.option_enable_msg, 50))
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
