/*
 * Module whose share and rate answers depend only on AppConfig's channel.
 */
package com.priravex.module.impl;

import android.content.Context;
import android.text.TextUtils;

import com.priravex.config.AppConfig;
import com.priravex.module.BaseModule;

/**
 * The app's distribution channel: a store that the app comes from can be shared and rated.
 */
public class ChannelModule extends BaseModule {
    @Override
    public boolean isShareEnabled(Context context) {
        // Share follows rate, so the two always switch together.
        return isRateEnabled();
    }

    @Override
    public boolean isRateEnabled() {
        // A null or empty channel gives false.
        return !TextUtils.isEmpty(AppConfig.getChannel());
    }
}
