/*
 * Cancel button handler for the enable prompt: it leaves the launcher-mode checkbox unchecked and
 * does not touch the launcher.
 */
package com.priravex.wallpaper;

import android.content.DialogInterface;

class DisableCancelListener implements DialogInterface.OnClickListener
{
	final CheckBoxConfirmListener parent;

    DisableCancelListener(CheckBoxConfirmListener parent)
    {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		parent.checkBox.setChecked(false);
	}
}
