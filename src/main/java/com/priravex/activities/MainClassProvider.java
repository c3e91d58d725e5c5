/*
 * Single-method hook that ActivityConfig.getLauncherActivity forwards to.
 */
package com.priravex.activities;

/**
 * Names the launcher activity of the app.
 */
public interface MainClassProvider {
    Class<?> getMainClass();
}
