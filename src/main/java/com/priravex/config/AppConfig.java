/*
 * Returns fixed app-wide constants from static getters: a numeric app id, several keys used to set
 * up services, a channel name and a package name. AnalyticsImpl reads the promo key and channel
 * from here.
 */
package com.priravex.config;

/**
 * Store some app-wide configurations.
 */
public class AppConfig {

	public static int getAppId() {
		return 3160;
	}
	
	public static String getAccessKey() {
		return "YOUR_ACCESS_KEY";
	}
	
	public static String getSecretKey() {
		return "YOUR_SECRET_KEY";
	}
	
	public static String getPublisherKey() {
		return "YOUR_PUBLISHER_KEY";
	}
	
	public static String getPromoKey() {
		return "YOUR_APP_KEY";
	}
	
	public static String getChannel() {
		return "anzhuo";
	}
	
	public static String getPackageName() {
		return "bighead.wallpaper.fengjing.dream";
	}
	
	public static String getAuxKey() {
		return "YOUR_AUX_KEY";
	}
}
