/*
 * Every stage prints a "start:" line so the run reads as a log. The wallpaper harness is closed by
 * try-with-resources before the settings and picture-chooser activities are built and captured.
 */
package com.priravex.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.priravex.wallpaper.activities.MainActivity;
import com.priravex.wallpaper.testing.ShadowHardwareBackedSurface;
import com.priravex.wallpaper.testing.WallpaperHarness;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app as Android would and does the host's part (the launcher, the live
 * wallpaper picker, the settings), saving a PNG of each screen under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowHardwareBackedSurface.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Prints the Application class Robolectric created for the run.
        step("application " + RuntimeEnvironment.getApplication().getClass().getName() + " created");

        // setup runs the launcher activity's lifecycle, and the intent it starts names the picker
        // action and the wallpaper component.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent picker = shadowOf(main).getNextStartedActivity();
        step("launcher icon opened " + picker.getAction() + " for "
                + picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The harness runs outside preview mode. It is made visible and the looper idled 500 ms,
        // so frames are drawn before the capture.
        try (WallpaperHarness harness = WallpaperHarness.attach(Wallpaper.class, false)) {
            harness.setVisible(true);
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(harness.capture(), "wallpaper.png");
            step("wallpaper engine " + harness.engine.getClass().getSimpleName() + " drew its frames");
        }

        save(screenshot(Robolectric.buildActivity(WallpaperSettings.class).setup().get()), "settings.png");
        save(screenshot(Robolectric.buildActivity(ChooseGirlActivity.class).setup().get()), "choose_pictures.png");
    }

    /**
     * Draws the decor view into a bitmap of its current size. The activity must already be laid
     * out by setup, because createBitmap rejects a zero width or height.
     */
    private static Bitmap screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        step(activity.getClass().getSimpleName() + " shown");
        return bitmap;
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // The screenshot.dir system property overrides the default folder, and mkdirs creates any
        // missing parents.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so Android ignores the quality argument of 100 for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        step("saved " + new File(dir, name));
    }

    private static void step(String line) {
        System.out.println("start: " + line);
    }
}
