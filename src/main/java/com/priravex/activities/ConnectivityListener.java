/*
 * One-method listener; ActivityHost passes the broadcast's context and intent through unchanged.
 */
package com.priravex.activities;

import android.content.Context;
import android.content.Intent;

/**
 * Gets every connectivity broadcast that ActivityHost receives.
 */
public interface ConnectivityListener {
    void onConnectivityChanged(Context context, Intent intent);
}
