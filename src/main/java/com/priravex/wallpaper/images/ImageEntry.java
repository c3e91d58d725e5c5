/*
 * Mutable holder whose two fields are public and can be changed directly by any code holding it.
 */
package com.priravex.wallpaper.images;

/**
 * A picture or animation resource and whether the user has it selected.
 */
public class ImageEntry {
    public int resId;
    public boolean selected;

    public ImageEntry(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }
}
