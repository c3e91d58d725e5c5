package com.priravex.config;

/**
 * Convenience class to get build time configurations.
 */
public class BuildFlags {

	/**
	 * Fixed switches: logging is on, while debug and test mode are off.
	 */
	static public boolean isDebug() {
		return false;
	}
	
	static public boolean isLogEnabled() {
		return true;
	}
	
	static public boolean isTestMode() {
		return false;
	}
}
