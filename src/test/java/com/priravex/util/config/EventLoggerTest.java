/*
 * Checks EventLogger against the analytics SDK's recorded event list and its config preferences
 * file. The event test compares only the last three records, so records left by other tests do not
 * affect it.
 */
package com.priravex.util.config;

import static com.priravex.util.config.EventLogger.*;
import static org.junit.Assert.*;

import android.content.*;
import com.analytics.sdk.AnalyticsSdk;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    Context c = RuntimeEnvironment.getApplication();

    @Test
    public void eventsReachSdk() {
        logEvent(c, "a");
        logEventWithValue(c, "b", "v");
        // Params arrive as key/value pairs. The repeated key k keeps its last value and the
        // unpaired trailing argument is dropped, which gives {k=y}.
        logEventWithParams(c, "p", "k", "x", "k", "y", "odd");
        List<String> r = AnalyticsSdk.getRecords();
        assertEquals(Arrays.asList("event a", "event b v", "event p {k=y}"), r.subList(r.size() - 3, r.size()));
    }

    @Test
    public void configParams() {
        // Config keys are a name plus "_" and an index.
        c.getSharedPreferences(AnalyticsSdk.CONFIG_FILE, 0).edit()
                .putString("a_0", "zero").putString("a_2", "two")
                .putString("b_0", "%x%").putString("b_2", "two")
                .putString("PopupOutAdd", "3").commit();
        // For a, the value under a_0 wins. For b, whose _0 value is wrapped in %, the second
        // argument comes back instead. For c, with no entries and a %-wrapped second argument, the
        // third argument is returned.
        assertEquals("zero", resolveValue(c, "a", "u", "acc"));
        assertEquals("u", resolveValue(c, "b", "u", "acc"));
        assertEquals("two", resolveValue(c, "b", "", "acc"));
        assertEquals("acc", resolveValue(c, "c", "%u%", "acc"));
        assertEquals(3, getPopupOutAdd(c));
        // A non-numeric PopupOutAdd reads as 0 rather than throwing.
        c.getSharedPreferences(AnalyticsSdk.CONFIG_FILE, 0).edit().putString("PopupOutAdd", "x").commit();
        assertEquals(0, getPopupOutAdd(c));
    }

    @Test
    public void basePackageName() {
        // Each case is a package name and its expected base. Last segments appjoy, a123b and a123
        // are stripped, while app, a12b and a1234 keep the whole name.
        String[][] cases = {{"x.y.appjoy", "x.y"}, {"x.y.a123b", "x.y"}, {"x.y.a123", "x.y"},
                {"x.y.app", "x.y.app"}, {"x.y.a12b", "x.y.a12b"}, {"x.y.a1234", "x.y.a1234"}};
        for (String[] p : cases) {
            assertEquals(p[1], getBasePackageName(new ContextWrapper(c) {
                public String getPackageName() { return p[0]; }
            }));
        }
    }
}
