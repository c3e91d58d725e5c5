/*
 * A WallpaperService that loads its settings from the "wallpaper" SharedPreferences into static
 * fields, which the engines and isSleeping read. It tracks screen state through ScreenStateMonitor
 * and sends accelerometer tilt into shiftX and shiftY through SensorHelper and
 * WallpaperSensorListener. onCreate loads every setting group, and load3dSettings must run before
 * startSensors because startSensors reads enable3d. onCreateEngine chooses between two engine
 * types, and onDestroy undoes the registrations.
 */
package com.priravex.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;

import com.priravex.activities.ActivityHost;
import com.priravex.activities.MyService;
import com.priravex.module.ModuleRegistry;
import com.priravex.util.PrefsCounter;
import com.priravex.util.Provider;
import com.priravex.util.TaskScheduler;
import com.priravex.util.UsageTimeTracker;
import com.priravex.util.config.EventLogger;
import com.priravex.util.screen.ScreenStateListener;
import com.priravex.util.screen.ScreenStateMonitor;
import com.priravex.wallpaper.effects.FlowerEffect;
import com.priravex.wallpaper.effects.ResourceAnimation;
import com.priravex.wallpaper.effects.WaterEffect;
import com.priravex.wallpaper.images.GifSelector;
import com.priravex.wallpaper.images.PicSelector;

public class Wallpaper extends WallpaperService implements ScreenStateListener
{
    /**
     * The delay in milliseconds produced by loadTimeGap from the "setting_time_gap2" preference.
     */
    public static long timeGap;
    public static int flowerSize;
    public static int flowerSpeed;
    public static int flowerNum;
    public static int waterSize;
    public static int waterSpeed;
    public static int waterNum;
    /**
     * Written only by onActive and onInactive, as ScreenStateMonitor reports them.
     */
    private static boolean screenActive;
    private static boolean batteryProtect;
    static boolean visible = false;
    static Object lock = new Object();
    static boolean enableFlowers;
    static boolean enableSprite;
    static boolean enableWater;
    static boolean enable3d;
    static boolean enable3dX;
    static boolean enable3dY;
    static Bitmap bitmap;
    static FlowerEffect flowers;
    static WaterEffect water;
    static float scale = 1.0F;
    static float offsetX;
    static float offsetY;
    static Matrix matrix;
    static float imageWidth;
    static float imageHeight;
    static boolean sleepEnabled;
    final Handler handler = new Handler();
    ShiftAnimator shiftX;
    ShiftAnimator shiftY;
    GifSelector<ResourceAnimation> sceneObjects = new GifSelector<>();
    SensorHelper sensorHelper = new SensorHelper();
    AnimatedView animatedView;
    boolean config3dLoaded;
    boolean forceReload;
    boolean landscape;
    SleepTask sleepTask;
    final SleepOptions sleepOptions = new SleepOptions();
    TaskScheduler scheduler;
    final VisibilityRecorder visibilityRecorder = new VisibilityRecorder();
    Provider provider;

    /**
     * Sleeping, so the engine stops animating: battery protection is on and the screen is active,
     * or flowers, sprite and water are all disabled.
     */
    public static boolean isSleeping()
    {
        return (batteryProtect && screenActive) || (
            !enableSprite && !enableFlowers && !enableWater);
    }

    /**
     * Preferences are stored as strings. A missing key parses the default's own text and returns
     * the default. A non-numeric value logs the stack trace and also returns the default.
     */
    private static int readIntPref(SharedPreferences sp, String key,
            int defaultValue)
    {
        int r = defaultValue;
        try
        {
            r = Integer.parseInt(sp.getString(key, Integer.toString(r)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return r;
    }

    final void loadBatteryProtect()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);
        batteryProtect = sp.getBoolean("setting_battery_protect", false);
    }

    final long loadTimeGap()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);
        // With no stored value, "60" gives 60000 ms. A non-numeric entry leaves timeGap at 1,
        // giving 1000 ms.
        String timeGapStr = sp.getString("setting_time_gap2", "60");
        int timeGap = 1;
        try
        {
            timeGap = Integer.parseInt(timeGapStr);
            return timeGap * 1000;
        }
        catch (Exception e)
        {
        }
        return timeGap * 1000;
    }

    final void startSensors()
    {
        // The listener is registered only when at least one 3D axis remains enabled after
        // load3dSettings.
        if (enable3d)
        {
            this.sensorHelper.startListening(this, new WallpaperSensorListener(this));
        }
    }

    final void loadFlowerSettings()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);
        enableFlowers = sp.getBoolean("setting_enable_flowers", true);

        flowerSize = readIntPref(sp, "flowerSize", 1);

        flowerNum = readIntPref(sp, "flowerNum", 1);

        flowerSpeed = readIntPref(sp, "flowerSpeed", 1);
    }

    final void load3dSettings()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);
        enable3d = sp.getBoolean("setting_enable_3d", true);
        // Turning the 3D master switch off forces both axes off. enable3d then ends up true only
        // if one axis is on. For example, master on with X and Y both off gives enable3d false, so
        // no sensor is started.
        enable3dX = (enable3d) && (sp.getBoolean("setting_enable_3dX", true));

        enable3dY = (enable3d) && (sp.getBoolean("setting_enable_3dY", true));

        enable3d = (enable3dX) || (enable3dY);
        this.config3dLoaded = true;
    }

    final void loadWaterSettings()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);

        enableWater = sp.getBoolean("setting_enable_water", true);
        waterSize = readIntPref(sp, "waterSize", 1);

        waterNum = readIntPref(sp, "waterNum", 1);

        waterSpeed = readIntPref(sp, "waterSpeed", 1);
    }

    final void loadSpriteSettings()
    {
        SharedPreferences sp = getSharedPreferences("wallpaper", MODE_PRIVATE);

        enableSprite = sp.getBoolean("setting_enable_sprite", true);
    }

    @Override
    public void onActive()
    {
        screenActive = true;
    }

    /**
     * Counts each showing under "shown" (PrefsCounter's shownCount and shownLastTime).
     */
    final void onShown()
    {
        PrefsCounter.recordEvent(this, "shown");
    }

    @Override
    public void onInactive()
    {
        screenActive = false;
    }

    public void onCreate()
    {
        super.onCreate();

        // The analytics onResume here is paired with the onPause at the end of onDestroy.
        ActivityHost.getInstance().getComponents().getAnalytics().onResume(this);

        // The static timeGap is loaded before anything else that might schedule work with it.
        timeGap = loadTimeGap();

        MyService.start(this, true);

        PicSelector.init(this);

        this.sceneObjects.load(this);

        loadFlowerSettings();

        loadWaterSettings();

        loadSpriteSettings();

        loadBatteryProtect();

        ScreenStateMonitor.addListener(this);

        // The listener is added before monitoring is registered, so no state change is missed.
        ScreenStateMonitor.register(this);

        // This must stay ahead of startSensors, which decides from enable3d whether to listen.
        load3dSettings();

        startSensors();

        ModuleRegistry.getInstance().onCreate(this);
    }

    public WallpaperService.Engine onCreateEngine()
    {
        // If either check fails, a "decode" event is logged. Outside the one-day window reported
        // by UsageTimeTracker, LicenseGuard.removeCrackedCopy runs and a WallpaperEngineBase is
        // returned. Every other case gets a LiveWallpaperEngine.
        if (!LicenseGuard.verifyPackage(this)
                || !ModuleRegistry.getInstance().isAuthorized(this))
        {
            EventLogger.logEvent(this, "decode");
            if (!UsageTimeTracker.isWithinOneDay(this))
            {
                LicenseGuard.removeCrackedCopy(this);
                return new WallpaperEngineBase(this);
            }
        }
        return new LiveWallpaperEngine(this);
    }

    public void onDestroy()
    {
        // Teardown runs in this order: screen monitoring, then sensors, then modules, then the
        // service itself. The analytics onPause comes last, after super.onDestroy.
        ScreenStateMonitor.unregister(this);

        this.sensorHelper.stopListening(this);

        ModuleRegistry.getInstance().onDestroy(this);

        super.onDestroy();

        ActivityHost.getInstance().getComponents().getAnalytics().onPause(this);
    }
}
