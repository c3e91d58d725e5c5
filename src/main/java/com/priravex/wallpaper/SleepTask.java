/*
 * Task for TaskScheduler that carries a delay in seconds and, when run, clears the wallpaper's
 * handler queue.
 */
package com.priravex.wallpaper;

import com.priravex.util.TaskScheduler;

/**
 * Run once the wallpaper has been visible for that many seconds: the wallpaper sleeps, its frame
 * loop stopped until the next drawFrame.
 */
class SleepTask implements TaskScheduler.Task
{
    final Wallpaper wallpaper;
    final int seconds;

    SleepTask(Wallpaper wallpaper, int seconds)
    {
        this.wallpaper = wallpaper;
        this.seconds = seconds;
    }

    @Override
    public long getDelayMillis()
    {
        // 1000L makes the product a long, so large second counts cannot overflow int.
        return seconds * 1000L;
    }

    @Override
    public void run()
    {
        // A null token removes every pending callback and message on that handler, not only frame
        // redraws.
        wallpaper.handler.removeCallbacksAndMessages(null);
    }
}
