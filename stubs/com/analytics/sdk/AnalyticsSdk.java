// Stand-in for the analytics SDK (its server is not reached here): records each event and session
// resume / pause in memory and logs it. The online parameters are the ones cached in the
// "analytics_online_config" preferences; with no server, updateConfig fetches none.
package com.analytics.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsSdk {
    public static final String CONFIG_FILE = "analytics_online_config";
    private static final List<String> records = new ArrayList<>();
    private static long sessionInterval;

    public static List<String> getRecords() {
        return records;
    }

    private static void record(String line) {
        records.add(line);
        Log.i("AnalyticsSdk", line);
    }

    public static void setSessionInterval(long ms) {
        sessionInterval = ms;
    }

    public static void updateConfig(Context context) {
        record("config " + context.getSharedPreferences(CONFIG_FILE, 0).getAll().keySet()
                + " key=" + SdkConfig.appKey + " channel=" + SdkConfig.channel
                + " session=" + sessionInterval);
    }

    public static String getConfigParam(Context context, String name) {
        return context.getSharedPreferences(CONFIG_FILE, 0).getString(name, "");
    }

    public static void onEvent(Context context, String id) {
        record("event " + id);
    }

    public static void onEvent(Context context, String id, String label) {
        record("event " + id + " " + label);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        record("event " + id + " " + map);
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }
}
