/*
 * Checks the copy check that runs when Wallpaper creates its engine, and UsageTimeTracker's
 * usage-time query. Copy reports another package name. Depending on the stored times the engine
 * comes back as the full LiveWallpaperEngine or the plain WallpaperEngineBase, and a decode event
 * naming both packages is recorded. reset clears the tracker's singleton so the next engine
 * creation or query reads the stored times again.
 */
package com.priravex.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import com.analytics.sdk.AnalyticsSdk;
import com.priravex.module.BaseModule;
import com.priravex.module.ModuleRegistry;
import com.priravex.util.UsageTimeTracker;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * Only the reported package name differs from Wallpaper, and that name shows up as np in the
     * decode event.
     */
    public static class Copy extends Wallpaper {
        @Override
        public String getPackageName() {
            return "x.copy";
        }
    }

    Application app;
    SharedPreferences p;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        p = app.getSharedPreferences("wallpaper", 0);
        reset();
    }

    static void reset() {
        ReflectionHelpers.setStaticField(UsageTimeTracker.class, "instance", null);
    }

    /**
     * Builds and creates a fresh service, then asks it for an engine, so every call runs the check
     * again.
     */
    static Object engine(Class<? extends Wallpaper> c) {
        return Robolectric.buildService(c).create().get().onCreateEngine();
    }

    /**
     * Reports whether a decode event carrying both package names was recorded, then clears the
     * records so the next check starts empty.
     */
    boolean decode() {
        String r = AnalyticsSdk.getRecords().toString();
        AnalyticsSdk.getRecords().clear();
        return r.contains("event decode {") && r.contains("op=bighead.wallpaper.fengjing.dream") && r.contains("np=x.copy");
    }

    @Test
    public void licence() {
        AnalyticsSdk.getRecords().clear();
        // With no stored times, a copy still gets the full engine but is reported.
        assertTrue(engine(Copy.class) instanceof LiveWallpaperEngine);
        assertTrue(decode());
        // With this timePass stored against a current timeRecord, the real package still gets the
        // full engine and logs nothing. The copy now gets the base engine and starts two
        // activities, first the real app's store page and then an uninstall request for itself.
        p.edit().putLong("timePass", 86400001).putLong("timeRecord", System.currentTimeMillis()).commit();
        reset();
        assertTrue(engine(Wallpaper.class) instanceof LiveWallpaperEngine);
        assertFalse(AnalyticsSdk.getRecords().toString().contains("decode"));
        assertEquals(WallpaperEngineBase.class, engine(Copy.class).getClass());
        assertTrue(decode());
        assertEquals("market://details?id=bighead.wallpaper.fengjing.dream",
                shadowOf(app).getNextStartedActivity().getDataString());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, i.getAction());
        assertEquals("package:x.copy", i.getDataString());
        // a module refusing authorization counts as a wrong copy
        List<BaseModule> m = ReflectionHelpers.getField(ModuleRegistry.getInstance(), "modules");
        // The refusing module is appended to the registry singleton's list and removed in finally,
        // so other tests never see it.
        m.add(new BaseModule() {
            @Override
            public boolean isAuthorized(Context c) {
                return false;
            }
        });
        try {
            assertEquals(WallpaperEngineBase.class, engine(Wallpaper.class).getClass());
        } finally {
            m.remove(m.size() - 1);
        }
    }

    @Test
    public void usageTime() {
        // Each row gives how far timeRecord lies behind wall-clock time, how far timeRecord2 lies
        // behind elapsed realtime, and the expected usage in ms, checked to within 1000 ms. Equal
        // gaps of 30 s give 0, and equal gaps of 120000 ms give 120000.
        long[][] steps = {{30000, 30000, 0}, {120000, 120000, 120000}, {10800000, 600000, 720000}};
        for (long[] s : steps) {
            p.edit().putLong("timeRecord", System.currentTimeMillis() - s[0])
                    .putLong("timeRecord2", SystemClock.elapsedRealtime() - s[1]).commit();
            reset();
            assertEquals(s[2], UsageTimeTracker.queryUsageTime(app), 1000);
        }
    }
}
