/*
 * Registers a channel module, a stats module and an ad controller with the shared ModuleRegistry
 * singleton, in that order. Each call creates new module instances.
 */
package com.priravex.config;

import android.content.Context;

import com.priravex.ads.main.AdController;
import com.priravex.module.ModuleRegistry;
import com.priravex.module.impl.ChannelModule;
import com.priravex.module.impl.StatsModule;

/**
 * Helper to initialize all managed modules.
 */
public class AppInitializer {

	public static void registerModules(Context applicationContext) {
		ModuleRegistry registry = ModuleRegistry.getInstance();
		registry.register(new ChannelModule());
		registry.register(new StatsModule());
        registry.register(new AdController()); 
	}
}
