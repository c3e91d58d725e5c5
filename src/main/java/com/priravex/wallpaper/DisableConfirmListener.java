/*
 * Confirm button handler for the disable prompt: it hides the launcher through LauncherToggle,
 * then unchecks the launcher-mode checkbox so the box matches the choice.
 */
package com.priravex.wallpaper;

import android.content.DialogInterface;

import com.priravex.util.LauncherToggle;

class DisableConfirmListener implements DialogInterface.OnClickListener
{
	final CheckBoxConfirmListener parent;

    DisableConfirmListener(CheckBoxConfirmListener parent)
    {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		LauncherToggle.hideLauncher(this.parent.settings);		
		this.parent.checkBox.setChecked(false);
	}
}
