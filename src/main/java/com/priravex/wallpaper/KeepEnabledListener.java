/*
 * Cancel button handler for the disable prompt: it sets the launcher-mode checkbox back to checked
 * and leaves the launcher as it is.
 */
package com.priravex.wallpaper;

import android.content.DialogInterface;

class KeepEnabledListener implements DialogInterface.OnClickListener
{
	final CheckBoxConfirmListener parent;

    KeepEnabledListener(CheckBoxConfirmListener parent)
    {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		parent.checkBox.setChecked(true);
	}
}
