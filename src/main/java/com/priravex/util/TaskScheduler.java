/*
 * Holds at most one delayed task and its handler; each schedule replaces the previous one.
 */
package com.priravex.util;

import android.content.Context;
import android.os.Handler;

/**
 * Runs one delayed task on the main thread; scheduling another or cancelling drops the pending one.
 */
public class TaskScheduler {
    public interface Task extends Runnable {
        long getDelayMillis();
    }

    private Handler handler;
    private Task pending;

    public void schedule(Context context, Task task) {
        // Cancelling first keeps only one task pending at a time.
        cancel(context);
        // Bound to the main looper, so the task runs on the main thread whatever thread scheduled
        // it.
        handler = new Handler(context.getMainLooper());
        pending = task;
        handler.postDelayed(task, task.getDelayMillis());
    }

    public void cancel(Context context) {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
