/*
 * Runnable posted on the wallpaper handler that draws one engine frame; drawFrame posts it again.
 */
package com.priravex.wallpaper;

class FrameRunnable implements Runnable
{
    final LiveWallpaperEngine engine;

    FrameRunnable(LiveWallpaperEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void run()
    {
        engine.drawFrame();
    }
}
