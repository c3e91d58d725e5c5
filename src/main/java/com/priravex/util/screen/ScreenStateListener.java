/*
 * Two-callback listener that ScreenStateMonitor's receiver calls for screen on and off.
 */
package com.priravex.util.screen;

/**
 * Told when the screen goes on (active) and off (inactive).
 */
public interface ScreenStateListener {
    void onActive();

    void onInactive();
}
