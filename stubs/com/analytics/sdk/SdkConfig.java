// Stand-in for the analytics SDK's configuration (the SDK is not rebuilt here): keeps the app key
// and channel.
package com.analytics.sdk;

public class SdkConfig {
    static String appKey;
    static String channel;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setChannel(String name) {
        channel = name;
    }
}
