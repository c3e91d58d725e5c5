/*
 * Drives LiveWallpaperEngine through WallpaperHarness with native graphics, and asserts on
 * captured frames, the engine's handler and Wallpaper's static fields. Settings are written to the
 * "wallpaper" preferences with put. Several tests put a setting after attach and read the matching
 * static straight away, so the running wallpaper picks up preference commits at once. attach
 * clears the static overlays before each new harness, and close shuts whichever harness is current
 * after every test.
 */
package com.priravex.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.PowerManager;
import com.priravex.wallpaper.images.PicSelector;
import com.priravex.wallpaper.testing.ShadowHardwareBackedSurface;
import com.priravex.wallpaper.testing.WallpaperHarness;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowHardwareBackedSurface.class)
public class EngineTest {
    /**
     * attach replaces this, and close() closes whichever harness was attached last, including one
     * reattached partway through a test.
     */
    WallpaperHarness h;
    LiveWallpaperEngine e;
    Wallpaper w;

    @After
    public void close() throws Exception {
        // h is still null when a test fails before its first attach.
        if (h != null) h.close();
    }

    /**
     * Boolean values become boolean prefs and everything else is cast to String, so only those two
     * types may be passed. commit writes synchronously, so the change is in place before the next
     * line runs.
     */
    static void put(String k, Object v) {
        SharedPreferences.Editor ed = RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper", 0).edit();
        if (v instanceof Boolean) ed.putBoolean(k, (Boolean) v); else ed.putString(k, (String) v);
        ed.commit();
    }

    void attach(boolean preview) throws Exception {
        // These overlays are static, so clearing them keeps one test's overlays from carrying into
        // the next.
        Wallpaper.flowers = null;
        Wallpaper.water = null;
        h = WallpaperHarness.attach(Wallpaper.class, preview);
        e = (LiveWallpaperEngine) h.engine;
        w = e.wallpaper;
        h.setVisible(true);
    }

    /**
     * Advances the main looper by ms so any scheduled draws run, then captures what the surface
     * shows.
     */
    Bitmap frame(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        return h.capture();
    }

    /**
     * True while drawRunnable is queued on the wallpaper's handler, meaning the draw loop is
     * scheduled.
     */
    boolean looping() {
        return w.handler.hasCallbacks(ReflectionHelpers.getField(e, "drawRunnable"));
    }

    int index() {
        return ReflectionHelpers.getField(e, "currentImageIndex");
    }

    // the frame is the picture alone, shifted left by dx
    static void assertPicture(Bitmap c, int dx) {
        // Samples every third pixel each way to keep the check short. x + dx must stay inside the
        // bitmap, which picture() ensures by comparing sizes first.
        for (int x = 0; x < c.getWidth(); x += 3)
            for (int y = 0; y < c.getHeight(); y += 3)
                assertEquals(Wallpaper.bitmap.getPixel(x + dx, y), c.getPixel(x, y));
    }

    /**
     * Copies out the nine values of the static drawing matrix. In Android's Matrix, indexes 2 and
     * 5 hold the x and y translation.
     */
    float[] matrix() {
        float[] v = new float[9];
        Wallpaper.matrix.getValues(v);
        return v;
    }

    /**
     * Sends three touch events at y 200, 20 ms apart on the clock. The first argument runs 0, 2, 1
     * while x starts at 160 and moves 80 per step in the direction dir.
     */
    void fling(int dir) throws Exception {
        for (int k = 0; k < 3; k++) {
            h.touch(k == 0 ? 0 : k == 2 ? 1 : 2, 160 + dir * 80 * k, 200);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        }
    }

    @Test
    public void picture() throws Exception {
        // With 3D, flowers and water off, the captured frame must match the picture pixel for
        // pixel.
        put("setting_enable_3d", false);
        put("setting_enable_flowers", false);
        put("setting_enable_water", false);
        attach(false);
        Bitmap b = Wallpaper.bitmap, c = frame(50);
        // The picture is at least as large as the surface, which leaves room to scroll it
        // sideways.
        assertTrue(b.getWidth() >= c.getWidth() && b.getHeight() >= c.getHeight());
        assertPicture(c, 0);
        assertTrue(looping());
        // With the first offset at 1 the frame shows the picture's right edge, shifted by the
        // width difference.
        h.offsets(1, 0, 0, 0);
        assertPicture(frame(50), b.getWidth() - c.getWidth());
    }

    @Test
    public void rotation() throws Exception {
        // A gap of "1" means 1000 ms, as liveSettings shows. Toggling visibility inside that gap
        // keeps the picture, and after two seconds on the clock the toggle changes it.
        put("setting_time_gap2", "1");
        attach(false);
        int i = index();
        h.setVisible(false);
        h.setVisible(true);
        assertEquals(i, index());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        h.setVisible(false);
        h.setVisible(true);
        assertNotEquals(i, index());
        i = index();
        // On the running wallpaper a fling leaves the picture alone. In preview (attach(true)) a
        // left fling steps forward, wrapping over three pictures, and a right fling steps back.
        fling(-1);
        assertEquals(i, index());
        h.close();
        attach(true);
        i = index();
        fling(-1);
        assertEquals((i + 1) % 3, index());
        fling(1);
        assertEquals(i, index());
        h.close();
        // With only pictures 1 and 2 selected, every fling must still land on a different index.
        put("girls", "1|2|");
        attach(true);
        for (int k = 0; k < 2; k++) {
            i = index();
            fling(-1);
            assertNotEquals(i, index());
        }
    }

    @Test
    public void tilt() throws Exception {
        // The accelerometer is registered before attach, so the sensor manager already lists it
        // when the engine starts.
        Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sm = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor"));
        sm.addSensor(s);
        put("setting_enable_3d", false);
        attach(false);
        // 3D is off while attaching and is switched on only afterwards, through the live setting.
        put("setting_enable_3d", true);
        int height = frame(50).getHeight();
        float[] a = matrix(), b;
        // Before any tilt, the y translation plus the bitmap height covers the whole surface
        // height.
        assertTrue(a[5] + Wallpaper.bitmap.getHeight() >= height);
        // After a strong tilt and a second of frames, both the x and y translations must have
        // grown but stay below 0.01.
        sm.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {99, -99, 0}).build());
        frame(1000);
        b = matrix();
        for (int k = 2; k < 6; k += 3) assertTrue(b[k] > a[k] && b[k] < 0.01f);
    }

    @Test
    public void overlays() throws Exception {
        attach(false);
        // Overlays are on by default, so two frames 100 ms apart must differ.
        assertFalse(frame(0).sameAs(frame(100)));
        put("flowerNum", "3");
        // Setting three flowers gives a coordinate array with 24 entries.
        assertEquals(24, ((float[]) ReflectionHelpers.getField(Wallpaper.flowers, "x")).length);
    }

    @Test
    public void sleeping() throws Exception {
        // 3D is off and battery protection is on, with the screen turned off next.
        put("setting_enable_3d", false);
        put("setting_battery_protect", true);
        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService("power");
        shadowOf(power).turnScreenOn(false);
        // Creating and destroying a service while the screen is off must leave the sleeping flag
        // clear.
        Robolectric.setupService(Wallpaper.class).onDestroy();
        assertFalse(Wallpaper.isSleeping());
        shadowOf(power).turnScreenOn(true);
        attach(false);
        // With the screen back on, the engine is sleeping: no draw loop is queued, and frames stay
        // equal to the bare picture and to each other.
        Bitmap c = frame(100);
        assertTrue(Wallpaper.isSleeping());
        assertFalse(looping());
        assertPicture(c, 0);
        assertTrue(c.sameAs(frame(200)));
    }

    // a picture whose stream cannot be opened, as openInputStream reports it
    @SuppressWarnings("unchecked")
    static <E extends Throwable> InputStream missing() throws E {
        // The unchecked generic cast lets a checked FileNotFoundException escape through a
        // supplier type that declares none.
        throw (E) new FileNotFoundException();
    }

    @Test
    public void pictureThatCannotBeOpened() throws Exception {
        attach(false);
        // Every picture resource is made unreadable after attach. Turning 3D off then drops the
        // static bitmap, and the redraw after the visibility toggle must still leave the draw loop
        // scheduled.
        for (int k = 0; k < 3; k++)
            shadowOf(w.getContentResolver()).registerInputStreamSupplier(Uri.parse(
                    "android.resource://" + w.getPackageName() + "/" + PicSelector.getResource(k)), EngineTest::missing);
        put("setting_enable_3d", false);
        assertNull(Wallpaper.bitmap);
        h.setVisible(false);
        h.setVisible(true);
        frame(50);
        assertTrue(looping());
    }

    @Test
    public void liveSettings() throws Exception {
        attach(false);
        put("setting_time_gap2", "5");
        // The gap is stored in seconds and held in milliseconds. An unreadable value falls back to
        // 1000.
        assertEquals(5000, Wallpaper.timeGap);
        put("setting_time_gap2", "x");
        assertEquals(1000, Wallpaper.timeGap);
        // Changing the selection flags a reload, and the next pick after -1 is picture 2.
        put("girls", "2|");
        assertTrue(w.forceReload);
        assertEquals(2, PicSelector.nextIndex(-1));
        put("flowerNum", "3");
        put("flowerSize", "2");
        put("flowerSpeed", "x");
        // The three values are packed into one number's digits. Flowers give 3, 2 and 1, so the
        // unreadable speed becomes 1. For water, 4, 1 and 5 show the unreadable size also becomes
        // 1.
        assertEquals(321, Wallpaper.flowerNum * 100 + Wallpaper.flowerSize * 10 + Wallpaper.flowerSpeed);
        put("waterNum", "4");
        put("waterSize", "x");
        put("waterSpeed", "5");
        assertEquals(415, Wallpaper.waterNum * 100 + Wallpaper.waterSize * 10 + Wallpaper.waterSpeed);
        put("setting_enable_3d", false);
        // Turning the master 3D switch off clears all three flags. Turning it on sets both axes,
        // and the master stays on until both axes are off.
        assertFalse(Wallpaper.enable3d || Wallpaper.enable3dX || Wallpaper.enable3dY);
        put("setting_enable_3d", true);
        assertTrue(Wallpaper.enable3dX && Wallpaper.enable3dY);
        put("setting_enable_3dX", false);
        assertTrue(Wallpaper.enable3d && !Wallpaper.enable3dX);
        put("setting_enable_3dY", false);
        assertFalse(Wallpaper.enable3d);
        put("setting_enable_flowers", false);
        put("setting_enable_water", false);
        // With flowers and water off the wallpaper is still awake. Turning the sprite off as well
        // puts it to sleep.
        assertFalse(Wallpaper.isSleeping());
        put("setting_enable_sprite", false);
        assertTrue(Wallpaper.isSleeping());
        put("setting_battery_protect", true);
        assertTrue((Boolean) ReflectionHelpers.getStaticField(Wallpaper.class, "batteryProtect"));
    }
}
