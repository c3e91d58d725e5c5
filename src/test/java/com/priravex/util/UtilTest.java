/*
 * Tests the util helpers against Robolectric's application context and the shared "wallpaper"
 * preferences file. The helpers covered are entry extraction from a packed stream, stored version
 * names, a daily counter that resets when its timestamp is out of range, int lists kept as
 * '|'-terminated strings, cached screen size and a bounded random draw. One preferences handle
 * serves the version, counter and list tests, and each test writes the keys it reads first.
 */
package com.priravex.util;

import static org.junit.Assert.*;

import android.content.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    Context c = RuntimeEnvironment.getApplication();
    /**
     * The tests assert straight on this handle after calling the helpers, so the helpers must read
     * and write this same file.
     */
    SharedPreferences sp = c.getSharedPreferences("wallpaper", 0);

    @Test
    public void packedEntries() throws IOException {
        // One buffer serves both lookups. Entry 1 must read as CDE and entry 2 as FGH.
        byte[] b = {3, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 5,
                ~'B', ~'A', ~'D', ~'C', 'E', ~'G', ~'F', 'H'};
        assertEquals("CDE", read(PackedStreams.openEntry(new ByteArrayInputStream(b), 1)));
        assertEquals("FGH", read(PackedStreams.openEntry(new ByteArrayInputStream(b), 2)));
        // a source that hands over one byte a read keeps the pairs
        for (int entry = 1; entry < 3; entry++)
            assertEquals(entry == 1 ? "CDE" : "FGH", read(PackedStreams.openEntry(new ByteArrayInputStream(b) {
                // Only the array read is overridden, and it returns at most one byte per call
                // however many are asked for.
                public synchronized int read(byte[] d, int o, int n) { return super.read(d, o, Math.min(n, 1)); }
            }, entry)));
    }

    /**
     * Drains the whole stream and decodes it as ASCII, so results compare as plain strings.
     */
    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "US-ASCII");
    }

    @Test
    public void appVersion() {
        assertEquals("1.8.6", AppVersionUtil.getVersionName(c));
        // This wrapper reports a package that does not exist, and the version name must still come
        // out the same, so the result cannot depend on that package.
        assertEquals("1.8.6", AppVersionUtil.getVersionName(new ContextWrapper(c) {
            public String getPackageName() { return "no.such.pkg"; }
        }));
        // With nothing stored under "v" the version counts as unchanged. A different stored value
        // makes it changed until saveVersion writes the current one.
        assertTrue(AppVersionUtil.isVersionUnchanged(c, "v"));
        sp.edit().putString("v", "1.0.0").commit();
        assertFalse(AppVersionUtil.isVersionUnchanged(c, "v"));
        AppVersionUtil.saveVersion(c, "v");
        assertTrue(AppVersionUtil.isVersionUnchanged(c, "v"));
    }

    @Test
    public void dailyCount() {
        long now = System.currentTimeMillis(), day = 86400000L;
        // A timestamp one day ahead and one two days back both reset the counter. The call returns
        // 0 and also writes 0 back, so the keys are the prefix plus Count and LastTime.
        for (long t : new long[] {now + day, now - 2 * day}) {
            sp.edit().putInt("kCount", 5).putLong("kLastTime", t).commit();
            assertEquals(0, PrefsCounter.getDailyCount(c, "k"));
            assertEquals(0, sp.getInt("kCount", -1));
        }
        // A timestamp of now keeps the stored count of 5.
        sp.edit().putInt("kCount", 5).putLong("kLastTime", now).commit();
        assertEquals(5, PrefsCounter.getDailyCount(c, "k"));
    }

    @Test
    public void intList() {
        IntListPrefs.putIntList(sp, "l", Arrays.asList(4, 7));
        // Every value is followed by '|', including the last one.
        assertEquals("4|7|", sp.getString("l", null));
        // On reading back, empty pieces and non-numbers are dropped and the numbers keep their
        // order.
        sp.edit().putString("l", "4||x|7").commit();
        assertEquals(Arrays.asList(4, 7), IntListPrefs.getIntList(sp, "l"));
        // An empty list round-trips to an empty list, not null.
        IntListPrefs.putIntList(sp, "l", new ArrayList<>());
        assertEquals(new ArrayList<>(), IntListPrefs.getIntList(sp, "l"));
    }

    @Test
    public void screenAndRandom() {
        // The cached sizes are zeroed so they must be worked out again. The expected array lists
        // height and then width, so getScreenWidth must equal getDisplayHeight and getScreenHeight
        // must equal getDisplayWidth.
        ReflectionHelpers.setStaticField(ScreenUtil.class, "screenWidth", 0);
        ReflectionHelpers.setStaticField(ScreenUtil.class, "screenHeight", 0);
        assertArrayEquals(new int[] {ScreenUtil.getDisplayHeight(), ScreenUtil.getDisplayWidth()},
                new int[] {ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()});
        // A seeded Random makes the draws repeatable. Across 100 draws exactly 3, 4 and 5 must
        // turn up, so both bounds are inclusive.
        ReflectionHelpers.setStaticField(RandomUtil.class, "random", new Random(1));
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 100; i++) seen.add(RandomUtil.randomInt(3, 5));
        assertEquals(new TreeSet<>(Arrays.asList(3, 4, 5)), seen);
    }
}
