/*
 * UnlockListener given to UnlockPrompt by PreferenceChangeHandler; it only keeps a reference to
 * that handler.
 */
package com.priravex.wallpaper;

import com.priravex.module.UnlockListener;

class PreferenceCallback implements UnlockListener
{
    final PreferenceChangeHandler parent;

    PreferenceCallback(PreferenceChangeHandler parent)
    {
        this.parent = parent;
    }
}
