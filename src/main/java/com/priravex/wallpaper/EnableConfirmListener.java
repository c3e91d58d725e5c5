/*
 * Confirm button handler for the enable prompt: it checks the launcher-mode checkbox, then asks
 * LauncherToggle to show the launcher, using the settings screen as context.
 */
package com.priravex.wallpaper;

import android.content.DialogInterface;

import com.priravex.util.LauncherToggle;

class EnableConfirmListener implements DialogInterface.OnClickListener
{
    final CheckBoxConfirmListener parent;

    EnableConfirmListener(CheckBoxConfirmListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.parent.checkBox.setChecked(true);
        LauncherToggle.showLauncher(this.parent.settings);
    }
}
