/*
 * Wraps the analytics component reached through ActivityHost: it sends plain, single-value and
 * key/value events, reads config params by key, and resolves a value through a fixed chain of
 * fallbacks. Config values that are null, empty or wrapped in percent signs count as unset, so
 * getValueOrNull and the resolve chain handle them the same way. It also derives a base package
 * name and sends a "decode" event carrying the stored and running package names and the channel.
 */
package com.priravex.util.config;

import android.content.Context;

import com.priravex.activities.ActivityHost;
import com.priravex.config.AppConfig;
import com.priravex.util.AppVersionUtil;

import java.util.HashMap;

/**
 * 事件上报辅助
 */
public class EventLogger {
	
	
	/**
	 * Drops the last package segment only when it is "appjoy" or an "a" followed by three digits
	 * and an optional letter. For example, "com.x.a123b" gives "com.x", while "com.x.a12" and
	 * "com.x.a1234" come back unchanged.
	 */
	public static final String getBasePackageName(Context ctx) {
		String pkg = ctx.getPackageName();
		String lastName = pkg.substring(pkg.lastIndexOf('.') + 1);
		if (lastName.equals("appjoy")
				|| lastName.matches("a[0-9][0-9][0-9][a-zA-Z]?"))
			pkg = pkg.substring(0, pkg.lastIndexOf('.'));
		return pkg;
	}

	private static String readIndexedValue(Context ctx, String prefix, int index) {
		String key = prefix + "_" + index;
		return ActivityHost.getInstance().getComponents().getAnalytics().getConfigParam(ctx, key);
	}
	
	/**
	 * Starting at step 0 fixes the order: config "<prefix>_0" first, then uri, then config
	 * "<prefix>_2", and finally acc, which is returned even if it is itself unset.
	 */
	public static String resolveValue(Context ctx, String prefix, String uri, String acc) {
		return resolveValueAt(ctx, prefix, uri, acc, 0);
	}
	
	// step 0 reads "<prefix>_0", step 1 uses the given value, step 2 reads "<prefix>_2", step 3 falls back
	private static String resolveValueAt(Context ctx, String prefix, String uri, String acc, int step) {
		String v;
		if (step == 1) {
			v = uri;
		} else if (step == 3) {
			return acc;
		} else {
			v = readIndexedValue(ctx, prefix, step);
		}
		// The recursion is at most three calls deep, because step 3 returns acc without checking
		// it.
		if (!isValidValue(v)) {
			v = resolveValueAt(ctx, prefix, uri, acc, step + 1);
		}
		return v;
	}

	public static final void logEvent(Context ctx, String event) {
		ActivityHost.getInstance().getComponents().getAnalytics().onEvent(ctx, event);
	}

	public static final void logEventWithValue(Context ctx, String event,
			String value) {
		ActivityHost.getInstance().getComponents().getAnalytics().onEventValue(ctx, event, value);
	}

	public static final void logEventWithParams(Context ctx, String event,
			String... params) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Arguments are read as key, value pairs, so an odd trailing argument is dropped. For
		// example, five params give two pairs. A repeated key keeps its later value.
		int half = params.length / 2;
		for (int i = 0; i < half; i++) {
			String key = params[2 * i];
			String val = params[2 * i + 1];
			map.put(key, val);
		}
		ActivityHost.getInstance().getComponents().getAnalytics().onEventMap(ctx, event, map);
	}

	// empty values and "%...%" placeholders count as unset
	private static boolean isValidValue(String value) {
		// A lone "%" counts as unset because it both starts and ends with "%". "%a" and "a%" are
		// valid values.
		return value != null && value.length() != 0
				&& (!value.startsWith("%") || !value.endsWith("%"));
	}

	public static int getPopupOutAdd(Context c) {
		String v = ActivityHost.getInstance().getComponents().getAnalytics().getConfigParam(c, "PopupOutAdd");
		try {
			// A missing or non-numeric param makes parseInt throw. That exception is swallowed, so
			// the method returns 0.
			return Integer.parseInt(v);
		} catch (Exception e) {
		}
		return 0;
	}

	public static String getValueOrNull(Context ctx, String popupkey) {
		String value = ActivityHost.getInstance().getComponents().getAnalytics().getConfigParam(ctx, popupkey);
		return isValidValue(value) ? value : null;
	}

	public static final void sendDecodeReport(Context ctx, String k, String v) {
		String oldPackage = AppConfig.getPackageName();
		String newPackage = ctx.getPackageName();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("op", oldPackage);
		map.put("np", newPackage);
		// "ext" is added only when a channel exists. The extra k/v pair is added only when k is
		// non-null, though v may be null.
		String channel = AppVersionUtil.getChannel();
		if (channel != null)
			map.put("ext", channel);
		if (k != null)
			map.put(k, v);
		ActivityHost.getInstance().getComponents().getAnalytics().onEventMap(ctx, "decode", map);
	}
}
