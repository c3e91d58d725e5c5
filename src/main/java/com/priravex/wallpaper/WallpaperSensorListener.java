package com.priravex.wallpaper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class WallpaperSensorListener implements SensorEventListener
{
    final Wallpaper wallpaper;

    WallpaperSensorListener(Wallpaper wallpaper)
    {
        this.wallpaper = wallpaper;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {}


    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0];
        float y = event.values[1];

        // The animators can be null until the engine creates them, so each is checked before use.
        if (null != this.wallpaper.shiftX)
            this.wallpaper.shiftX.setTilt(x);

        if (null != this.wallpaper.shiftY)
            this.wallpaper.shiftY.setTilt(-y + 4.5F);
    }
}
