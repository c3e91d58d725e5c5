/*
 * Registers a SensorEventListener for the default accelerometer at UI rate and later unregisters
 * it. The manager, sensor and listener are kept between the two calls. A repeated startListening
 * keeps the first listener and registers it again, while stopListening clears the manager so that
 * the next start fetches everything fresh.
 */
package com.priravex.wallpaper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHelper
{
    private SensorManager sensorManager;
    private Sensor sensor;
    private SensorEventListener listener;

    public void stopListening(Context ctx)
    {
        // Does nothing if listening was never started or has already been stopped.
        if (this.sensorManager != null)
        {
            this.sensorManager.unregisterListener(this.listener,
                this.sensor);

            this.sensorManager = null;
        }
    }

    public void startListening(Context ctx, SensorEventListener listener)
    {
        // The service, sensor and listener are captured only on the first start after a stop. A
        // different listener passed later is ignored.
        if (this.sensorManager == null)
        {
            this.sensorManager =
                (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);

            this.sensor =
                this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            this.listener = listener;
        }

        // Runs on every call, including when listening has already started.
        this.sensorManager.registerListener(this.listener, this.sensor,
            SensorManager.SENSOR_DELAY_UI);
    }
}
