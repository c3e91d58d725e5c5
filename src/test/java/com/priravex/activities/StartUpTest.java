/*
 * Robolectric tests that start the real ActivityHost. One checks the analytics records and module
 * answers after startup and trimming; the other checks which connectivity broadcasts start a
 * service.
 */
package com.priravex.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.*;
import android.os.Looper;
import com.analytics.sdk.AnalyticsSdk;
import com.priravex.analytics.impl.AnalyticsImpl;
import com.priravex.module.ModuleRegistry;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void startUp() {
        ActivityHost app = (ActivityHost) RuntimeEnvironment.getApplication();
        assertTrue(app.getComponents().getAnalytics() instanceof AnalyticsImpl);
        List<String> r = AnalyticsSdk.getRecords();
        // Only the last two records are checked, so entries logged earlier in startup do not
        // matter.
        int n = r.size();
        assertEquals("config [] key=YOUR_APP_KEY channel=anzhuo session=600000", r.get(n - 2));
        assertEquals("resume ActivityHost", r.get(n - 1));
        ModuleRegistry m = ModuleRegistry.getInstance();
        // All four any-match answers must be true, so at least one registered module turns each
        // one on.
        assertTrue(m.isAdvanceLocked() && m.hasStartupAction() && m.isShareEnabled(app) && m.isRateEnabled());
        // Background trimming must add no record; only UI_HIDDEN makes the callbacks report a
        // pause.
        app.onTrimMemory(ActivityHost.TRIM_MEMORY_BACKGROUND);
        assertEquals(n, r.size());
        app.onTrimMemory(ActivityHost.TRIM_MEMORY_UI_HIDDEN);
        assertEquals("pause ActivityHost", r.get(n));
    }

    @Test
    public void connectivityStartsService() {
        ActivityHost app = (ActivityHost) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (NetworkInfo.State s : new NetworkInfo.State[] {NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, s));
            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // Broadcasts are delivered on the main looper, so it is idled before the next state is
            // set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), i.getComponent().getClassName());
        // Disconnected then connected must start exactly one service.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network, the broadcast starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
