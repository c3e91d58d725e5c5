// Stand-in for the ad service's app-wall panel (the ad service is not rebuilt here): shows nothing.
package com.priravex.ads.main;

import android.app.Activity;
import android.util.Log;

public class AppWallPanel {
    public void show(Activity activity) {
        Log.i("AppWallPanel", "no app wall here");
    }
}
