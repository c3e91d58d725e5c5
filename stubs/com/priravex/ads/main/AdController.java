// Stand-in for the ad controller (ads and their offer wall are not rebuilt here): a module that
// keeps the advanced options locked, as an unpaid user has them, and whose startup action shows
// nothing.
package com.priravex.ads.main;

import android.app.Activity;
import android.util.Log;

import com.priravex.module.BaseModule;

public class AdController extends BaseModule {
    @Override
    public boolean isAdvanceLocked() {
        return true;
    }

    @Override
    public boolean hasStartupAction() {
        return true;
    }

    @Override
    public void onSettingsReady(Activity activity) {
        Log.i("AdController", "no ads here");
    }
}
