/*
 * A FeatureToggle whose setup does nothing and which reports itself as disabled on every call.
 */
package com.priravex.analytics.noop;

import android.content.Context;

import com.priravex.analytics.FeatureToggle;

public class NoopFeatureToggle implements FeatureToggle {

	@Override
	public void initialize(Context context) {
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

}
