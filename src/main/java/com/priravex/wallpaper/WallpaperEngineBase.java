/*
 * Bare wallpaper engine that binds to its Wallpaper service through the qualified super call and
 * keeps a reference to it.
 */
package com.priravex.wallpaper;

import android.service.wallpaper.WallpaperService;

class WallpaperEngineBase extends WallpaperService.Engine
{
    final Wallpaper wallpaper;

    WallpaperEngineBase(Wallpaper wallpaper)
    {
        wallpaper.super();
        this.wallpaper = wallpaper;
    }
}
