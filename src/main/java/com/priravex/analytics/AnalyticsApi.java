/*
 * Declares the analytics operations the app calls. They cover one-time setup; plain, labelled and
 * key-value events; page start and end tracking; resume and pause hooks; and lookup of a remote
 * config value by name.
 */
package com.priravex.analytics;

import android.content.Context;

import java.util.HashMap;

public interface AnalyticsApi {
	public void init(Context appContext);

	public void onEvent(Context context, String eventId);
	public void onEventValue(Context context, String eventId, String eventLabel);

	public void onEventMap(Context context, String eventId, HashMap<String, String> map);

	public void onPageStart(String pageName);
	public String getConfigParam(Context context,String name);
	public void onResume(Context context);

	public void onPageEnd(String pageName);
	public void onPause(Context context);
}
