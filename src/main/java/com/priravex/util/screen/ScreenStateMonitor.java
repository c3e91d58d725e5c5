/*
 * Static list of listeners plus one shared receiver for screen-on and screen-off broadcasts.
 * register also replays the current power state, so listeners start in step with the screen.
 */
package com.priravex.util.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Once registered, hands the screen's current state, then its going on and off, to every added
 * listener.
 */
public class ScreenStateMonitor {
    /**
     * Static and shared by every caller. Listeners added after register wait for the next real
     * broadcast.
     */
    private static final List<ScreenStateListener> listeners = new ArrayList<>();

    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than SCREEN_ON, including the replayed SCREEN_OFF, counts as off.
            boolean on = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            for (ScreenStateListener listener : listeners) {
                if (on) {
                    listener.onActive();
                } else {
                    listener.onInactive();
                }
            }
        }
    };

    public static void addListener(ScreenStateListener listener) {
        listeners.add(listener);
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive picks which intent is replayed straight to the receiver, so listeners
        // learn the state without waiting.
        receiver.onReceive(context, new Intent(
                power.isInteractive() ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
    }

    public static void unregister(Context context) {
        // Must follow register with the same context; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
