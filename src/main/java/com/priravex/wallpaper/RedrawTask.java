/*
 * Runnable form of invalidate, so a redraw can be posted and the view's onDraw runs again later.
 */
package com.priravex.wallpaper;

/**
 * Posted by AnimatedView to have itself drawn again.
 */
class RedrawTask implements Runnable
{
    final AnimatedView view;

    RedrawTask(AnimatedView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        view.invalidate();
    }
}
