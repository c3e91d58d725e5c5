/*
 * Declares a switch that is set up with a Context and then asked whether it is on.
 */
package com.priravex.analytics;

import android.content.Context;

public interface FeatureToggle {

	public void initialize(Context context);
	public boolean isEnabled();
}
