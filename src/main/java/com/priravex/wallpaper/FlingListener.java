/*
 * Turns horizontal flings in the wallpaper preview into picture changes: a fling to the right
 * loads the previous picture and a fling to the left loads the next one. Outside preview, or when
 * a fling is mostly vertical, nothing changes and false is returned.
 */
package com.priravex.wallpaper;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener
{
    final LiveWallpaperEngine engine;

    FlingListener(LiveWallpaperEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY)
    {
        boolean eatEvent = false;
        if (engine.isPreview())
        {
            if (Math.abs(velocityX) > Math.abs(velocityY))
            {
                if (velocityX > 0)
                {
                    // forceReload is set first so loadImage skips its timeGap throttle and
                    // switches the picture at once.
                    engine.wallpaper.forceReload = true;
                    engine.loadImage(-1);
                    eatEvent = true;
                }
                else if (velocityX < 0)
                {
                    engine.wallpaper.forceReload = true;
                    engine.loadImage(1);
                    eatEvent = true;
                }
            }
        }

        return eatEvent;
    }

}
