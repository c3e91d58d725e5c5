// Stand-in for the push / background service (the pushed messages come from an outside server that
// is not rebuilt here): it starts, serves nothing and stops itself.
package com.priravex.activities;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MyService extends Service {

    /**
     * fromWallpaper: true when the wallpaper service starts it, false when a connection comes up.
     */
    public static void start(Context context, boolean fromWallpaper) {
        context.startService(new Intent(context, MyService.class).putExtra("fromWallpaper", fromWallpaper));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("MyService", "no push server here; stopping");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
