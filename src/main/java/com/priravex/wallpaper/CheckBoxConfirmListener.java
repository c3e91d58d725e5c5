package com.priravex.wallpaper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class CheckBoxConfirmListener implements Preference.OnPreferenceClickListener
{
    final WallpaperSettings settings;
    final CheckBoxPreference checkBox;

    CheckBoxConfirmListener(WallpaperSettings settings, CheckBoxPreference checkBox)
    {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    /**
     * The click has already flipped the box, so wasChecked is its state before the click: an
     * unchecked box asks to enable launcher mode and a checked one asks to disable it. Every button
     * sets the box explicitly, so it ends up matching the user's choice whatever state the click left
     * it in.
     */
    @Override
    public boolean onPreferenceClick(Preference p)
    {
        boolean wasChecked = !checkBox.isChecked();
        AlertDialog dialog = new AlertDialog.Builder(settings).create();

        if (!wasChecked)
        {
            dialog.setMessage(settings.getString(R.string.preference_enable_launcher_mode_info));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            settings.getString(R.string.confirm),
                            new EnableConfirmListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            settings.getString(R.string.cancel),
                            new DisableCancelListener(this));
            dialog.show();
        }
        else
        {
            dialog.setMessage(settings.getString(R.string.preference_enable_launcher_mode2_info));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            settings.getString(R.string.confirm),
                            new DisableConfirmListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            settings.getString(R.string.cancel),
                            new KeepEnabledListener(this));
            dialog.show();
        }

        return true;
    }
}
