/*
 * Forwards each AnalyticsApi call to the matching static AnalyticsSdk method. The constructor sets
 * the SDK app key and channel from AppConfig, so they are in place before init sets the session
 * interval and refreshes config. Two static switches change behaviour. With debugLogging true,
 * event data is also logged locally. With pageCountEnabled false, page start and end calls throw.
 */
package com.priravex.analytics.impl;

import android.content.Context;
import android.util.Log;

import com.analytics.sdk.AnalyticsSdk;
import com.analytics.sdk.SdkConfig;
import com.priravex.analytics.AnalyticsApi;
import com.priravex.config.AppConfig;
import com.priravex.util.LogUtil;

import java.util.HashMap;

public class AnalyticsImpl implements AnalyticsApi {
	private static boolean debugLogging = false;
	private static boolean pageCountEnabled = true;

	public AnalyticsImpl() {
		SdkConfig.setAppKey(AppConfig.getPromoKey());
		SdkConfig.setChannel(AppConfig.getChannel());
	}

	@Override
	public void init(Context appContext) {
		// 60 * 1000 * 10 is 600,000 ms, ten minutes; the L suffix makes the product a long.
		AnalyticsSdk.setSessionInterval(60 * 1000 * 10L);
		AnalyticsSdk.updateConfig(appContext);
	}

	@Override
	public void onEvent(Context context, String eventId) {
		AnalyticsSdk.onEvent(context, eventId);
	}

	@Override
	public void onEventValue(Context context, String eventId, String eventLabel) {
		if (debugLogging) {
			LogUtil.logEvent("event", eventId + "=" + eventLabel);
		}
		AnalyticsSdk.onEvent(context, eventId, eventLabel);
	}

	@Override
	public void onEventMap(Context context, String eventId,
			HashMap<String, String> map) {
		if (debugLogging) {
			// Builds one "key=value||" piece per entry, so {a=1} gives "a=1||"; pieces follow the
			// HashMap's iteration order, not insertion order.
			String msg = "";
			for (String key : map.keySet()) {
				msg += key + "=" + map.get(key) + "||";
			}
			Log.i("event", eventId + "::" + msg);
		}
		AnalyticsSdk.onEvent(context, eventId, map);
	}

	@Override
	public void onPageStart(String pageName) {
        // With pageCountEnabled false, page tracking fails fast with a RuntimeException instead of
        // reaching the SDK; onPageEnd makes the same check.
        if(!pageCountEnabled) 
        	throw new RuntimeException("shall open config: COUNT_PAGE"); 
		AnalyticsSdk.onPageStart(pageName);
	}

	@Override
	public String getConfigParam(Context context, String name) {
		return AnalyticsSdk.getConfigParam(context, name);
	}

	@Override
	public void onResume(Context context) {
		AnalyticsSdk.onResume(context);
	}

	@Override
	public void onPageEnd(String pageName) {
        if(!pageCountEnabled) 
        	throw new RuntimeException("shall open config: COUNT_PAGE"); 
		AnalyticsSdk.onPageEnd(pageName);
	}

	@Override
	public void onPause(Context context) {
		AnalyticsSdk.onPause(context);
	}

}
