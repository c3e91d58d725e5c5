/*
 * Runs the app's screens under Robolectric. The launcher activity hands off to the system
 * live-wallpaper picker, the picture chooser edits the "girls" list in the shared preferences, and
 * AnimatedView cycles through its frames as the main looper advances.
 */
package com.priravex.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import com.priravex.wallpaper.activities.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void launcherOpensLiveWallpaperPicker() {
        // MainActivity must start the picker aimed at this app's Wallpaper and finish itself.
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        assertEquals(new ComponentName(a, Wallpaper.class),
                i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(a.isFinishing());
    }

    /**
     * Builds one character per grid cell: x when the cell's check image is visible, - otherwise.
     */
    static String checks(GridView g) {
        String s = "";
        for (int i = 0; i < g.getChildCount(); i++)
            s += g.getChildAt(i).findViewById(R.id.imageView2).getVisibility() == View.VISIBLE ? "x" : "-";
        return s;
    }

    /**
     * Clicks each listed cell in turn, passing its position as both position and id.
     */
    static void tap(GridView g, int... cells) {
        for (int i : cells) g.performItemClick(g.getChildAt(i), i, i);
    }

    @Test
    public void choosePicturesTogglesAndStoresSelection() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper", 0);
        sp.edit().putString("girls", "0|2|").commit();
        // the settings are opened from the live-wallpaper picker, with the wallpaper running
        Robolectric.buildService(Wallpaper.class).create();
        ChooseGirlActivity a = Robolectric.buildActivity(ChooseGirlActivity.class).setup().get();
        GridView g = a.findViewById(R.id.gridView1);
        // The stored list 0|2| shows as x-x. Tapping cells 0 and 1 toggles each one, and back
        // saves the new list in ascending order.
        assertEquals("x-x", checks(g));
        tap(g, 0, 1);
        assertEquals("-xx", checks(g));
        a.onBackPressed();
        assertEquals("1|2|", sp.getString("girls", null));

        // A fresh activity starts from 1|2|. Clearing both cells leaves nothing selected, so back
        // shows the error toast and keeps the old list.
        ChooseGirlActivity b = Robolectric.buildActivity(ChooseGirlActivity.class).setup().get();
        tap(g = b.findViewById(R.id.gridView1), 1, 2);
        assertEquals("---", checks(g));
        b.onBackPressed();
        assertEquals(b.getString(R.string.err_no_pic_selected), ShadowToast.getTextOfLatestToast());
        assertEquals("1|2|", sp.getString("girls", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animatedViewDrawsFramesInTurn() {
        AnimatedView v = new AnimatedView(RuntimeEnvironment.getApplication(), R.anim.dadatu01);
        // Measuring with unspecified specs must give a size of 64 by 64.
        v.measure(0, 0);
        assertEquals(64, v.getMeasuredWidth());
        assertEquals(64, v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int[] px = new int[4];
        // Each pass draws, samples the centre pixel, then advances 60 ms. The four samples must
        // show three different frames and then the first one again.
        for (int i = 0; i < 4; i++) {
            b.eraseColor(0);
            v.draw(new Canvas(b));
            px[i] = b.getPixel(32, 32);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        }
        assertNotEquals(px[0], px[1]);
        assertNotEquals(px[1], px[2]);
        assertNotEquals(px[2], px[0]);
        assertEquals(px[0], px[3]);
    }
}
