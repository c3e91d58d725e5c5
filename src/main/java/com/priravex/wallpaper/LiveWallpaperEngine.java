/*
 * Draws a picture scaled to cover the surface, panned with the launcher scroll, optionally shifted
 * in 3D by two ShiftAnimators, and overlaid with flower and water effects. The picture lives in
 * the static Wallpaper.bitmap under Wallpaper.lock, so every engine in the process shares it:
 * loadImage picks a PicSelector index and decodeImage scales that resource to the surface. While
 * the engine is visible and awake, drawFrame posts itself on the service handler every 25 ms. The
 * lifecycle callbacks update sizes, offsets and settings, then ask for a reload or a redraw.
 */
package com.priravex.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.priravex.activities.ActivityHost;
import com.priravex.module.ModuleRegistry;
import com.priravex.util.ScreenUtil;
import com.priravex.util.TaskScheduler;
import com.priravex.util.UsageTimeTracker;
import com.priravex.wallpaper.effects.FlowerEffect;
import com.priravex.wallpaper.effects.WaterEffect;
import com.priravex.wallpaper.images.PicSelector;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class LiveWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
{
    final Wallpaper wallpaper;
    private final Paint paint = new Paint();
    /**
     * This stays -1 until the first loadImage, which passes that value to PicSelector.positionOf.
     */
    private int currentImageIndex = -1;
    private int screenHeight;
    private int screenWidth;
    /**
     * Launcher scroll fraction from onOffsetsChanged, running from 0 at the leftmost page to 1 at
     * the rightmost.
     */
    private float offsetX;
    /**
     * elapsedRealtime of the last switch, so the picture changes at most once per
     * Wallpaper.timeGap unless forced.
     */
    private long lastLoadTime;
    /**
     * Visibility of this engine only; drawFrame posts the next frame only while it is true.
     */
    private boolean visible;
    private GestureDetector gestureDetector;
    /**
     * A single instance lets removeCallbacks drop any pending frame before a new one is posted.
     */
    private final Runnable drawRunnable = new FrameRunnable(this);

    LiveWallpaperEngine(Wallpaper wallpaper)
    {
        // Engine is an inner class of WallpaperService, so the super constructor needs the outer
        // service instance.
        wallpaper.super();
        this.wallpaper = wallpaper;
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // The effects are static and built once, so a later engine, such as a preview, reuses the
        // existing particles.
        if (Wallpaper.flowers == null)
        {
            Wallpaper.flowers = new FlowerEffect();
            Wallpaper.flowers.reset();
        }

        if (Wallpaper.water == null)
        {
            Wallpaper.water = new WaterEffect();
            Wallpaper.water.reset();
        }

        gestureDetector = new GestureDetector(wallpaper, new FlingListener(this));
    }


    /**
     * Fits the image to the screen height unless its width then falls short, in which case it fits
     * the width. On a 1080x1920 screen, a 1000x1000 image gets 1.92, and its width of 1920 covers
     * 1080. A 500x2000 image would get 0.96, leaving a width of 480 < 1080, so 1080/500 = 2.16 is
     * returned.
     */
    private float computeScale(Bitmap bitmap)
    {
        float w = screenWidth;
        float h = screenHeight;
        float iw = bitmap.getWidth();
        float ih = bitmap.getHeight();
        float hf = h / ih;
        return iw * hf < w ? w / iw : hf;
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second scales the image through
     * density scaling to cover maxWidth by maxHeight, with a 10% margin on each 3D axis. It
     * replaces Wallpaper.matrix, sets the image size and shift amplitudes, and returns null when
     * the resource cannot be opened.
     */
    @SuppressLint("NewApi")
    private Bitmap decodeImage(final Context context, final int resId,
                               final int maxWidth, final int maxHeight)
    {
        Bitmap result = null;
        Wallpaper.matrix = new Matrix();
        BitmapFactory.Options bo = new BitmapFactory.Options();
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        bo.inJustDecodeBounds = true;

        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            result = BitmapFactory.decodeStream(
                in,
                null, bo
            );
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        float maxRatio;

        // With 3D X on, 90% of the image width must span the surface. For maxWidth 1080 and
        // outWidth 1000 that gives 1081/900 ≈ 1.201, instead of 1081/1000 = 1.081.
        if (Wallpaper.enable3dX)
        {
            maxRatio = (maxWidth + 1) / (bo.outWidth * 0.9f);
        }
        else
        {
            // The cast forces float division; integer division would turn 1081/1000 into 1.
            maxRatio = (float) (maxWidth + 1) / (bo.outWidth);
        }

        float maxRatio2;

        if (Wallpaper.enable3dY)
        {
            maxRatio2 = (maxHeight + 1) / (bo.outHeight * 0.9f);
        }
        else
        {
            maxRatio2 = (float) (maxHeight + 1) / (bo.outHeight);
        }

        // keep the larger of the two ratios so the image covers the surface
        if (!(maxRatio > maxRatio2))
        {
            maxRatio = maxRatio2;
        }

        bo.inJustDecodeBounds = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            // inPreferQualityOverSpeed exists only from API 10, which is why the version check and
            // the NewApi suppression are there.
            bo.inPreferQualityOverSpeed = true;
        }

        bo.inScaled = true;
        // The decoder scales by inTargetDensity/inDensity, so the ratio becomes an int density:
        // 1.201 × 240 + 0.5 = 288.74 → 288, a scale of 1.2, which limits scales to steps of 1/240.
        bo.inDensity = 240;
        bo.inTargetDensity = (int) (maxRatio * 240.0f + 0.5f);

        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            result = BitmapFactory.decodeStream(
                in,
                null, bo
            );

            Wallpaper.imageWidth = result.getWidth();
            Wallpaper.imageHeight = result.getHeight();
            wallpaper.shiftX.setAmplitude(Wallpaper.imageWidth * 0.01f);
            wallpaper.shiftY.setAmplitude(Wallpaper.imageHeight * 0.011111111f);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            bo.inScaled = false;

            try (InputStream in = context.getContentResolver().openInputStream(uri))
            {
                result = BitmapFactory.decodeStream(
                        in,
                        null, bo
                );

                Wallpaper.scale = computeScale(result);
                Wallpaper.imageWidth = Wallpaper.scale * result.getWidth();
            }
            catch (IOException f)
            {
                f.printStackTrace();
            }
        }

        return result;
    }

    /**
     * For each enabled axis, the animator offset is reduced by half of the 10% margin. For
     * imageWidth 1200 that subtracts 0.1 × 1200 / 2 = 60. preTranslate applies the move before the
     * existing scale, so the shift is multiplied by Wallpaper.scale on screen.
     */
    private void applyOffset(float left)
    {
        final float factor = 0.1f;
        float x = 0;

        if (Wallpaper.enable3dX)
        {
            x = wallpaper.shiftX.getOffset();
            x -= factor * Wallpaper.imageWidth / 2.0f;
        }

        float y = 0;
        if (Wallpaper.enable3dY)
        {
            y = wallpaper.shiftY.getOffset();
            y -= factor * Wallpaper.imageHeight / 2f;
        }
        Wallpaper.matrix.preTranslate(x - left, y);
    }

    /**
     * Type 0 asks for a random other index, -1 for the previous index, and any other value for the
     * next. A switch happens only when there is no bitmap, forceReload is set, or more than
     * timeGap ms have passed since the last switch. Otherwise the current bitmap is kept.
     */
    void loadImage(int type)
    {
        synchronized (Wallpaper.lock)
        {
            if (Wallpaper.bitmap == null || wallpaper.forceReload
                    || SystemClock.elapsedRealtime() - lastLoadTime > Wallpaper.timeGap)
            {
                // Clearing the flag here means one forced request causes only one switch.
                wallpaper.forceReload = false;
                lastLoadTime = SystemClock.elapsedRealtime();
                int nextIndex = -1;
                if (type == 0)
                {
                    nextIndex = PicSelector.randomOther(
                            PicSelector.positionOf(currentImageIndex));
                }
                else if (type == -1)
                {
                    nextIndex = PicSelector.previousIndex(
                            PicSelector.positionOf(currentImageIndex));
                }
                else
                {
                    nextIndex = PicSelector.nextIndex(
                            PicSelector.positionOf(currentImageIndex));
                }

                // If the index is unchanged, the current bitmap stays and nothing is decoded.
                if (nextIndex != currentImageIndex)
                {
                    currentImageIndex = nextIndex;
                    if (Wallpaper.bitmap != null)
                    {
                        // Recycling frees the pixel memory at once, and gc is requested before the
                        // next decode allocates.
                        Wallpaper.bitmap.recycle();
                        System.gc();
                    }
                    Wallpaper.bitmap = null;
                }
            }

            // This also retries after an earlier decode returned null.
            if (Wallpaper.bitmap == null)
            {
                int resource = PicSelector.getResource(currentImageIndex);
                Wallpaper.bitmap = decodeImage(wallpaper,
                        resource, screenWidth, screenHeight
                );
            }

        }

    }

    private void reloadImage()
    {
        loadImage(0);
    }

    private void drawWater(Canvas canvas)
    {
        if (Wallpaper.enableWater)
        {
            Wallpaper.water.update();
            Wallpaper.water.draw(canvas, paint);
        }
    }

    /**
     * When sleep is enabled and the wallpaper is not already asleep, this schedules a SleepTask on
     * the service's TaskScheduler, creating the scheduler on first use. Hiding the engine cancels
     * it.
     */
    private void startTracking()
    {
        if (Wallpaper.isSleeping())
        {
            return;
        }

        if (!Wallpaper.sleepEnabled)
        {
            return;
        }

        int index = wallpaper.sleepOptions.indexOf(-1);
        int sleepInSeconds = wallpaper.sleepOptions.secondsAt(index);
        wallpaper.sleepTask = new SleepTask(wallpaper, sleepInSeconds);
        if (wallpaper.scheduler == null)
        {
            wallpaper.scheduler = new TaskScheduler();
        }
        wallpaper.scheduler.schedule(wallpaper, wallpaper.sleepTask);
        if (ModuleRegistry.getInstance().isEnabled()
                && !UsageTimeTracker.isWithinOneDay(wallpaper))
        {
        }
    }

    private void drawFlowers(Canvas canvas)
    {
        if (Wallpaper.enableFlowers)
        {
            Wallpaper.flowers.update();
            Wallpaper.flowers.draw(canvas, paint);
        }
    }

    /**
     * setScale resets the matrix every frame, so earlier translations never pile up. The pan is
     * then offsetX times the overflow past the screen. Without 3D, imageWidth 1620 on a 1080
     * screen at offsetX 1 shifts by 540. With 3D X only 90% counts: (1296 × 0.9 − 1080) × 0.5 =
     * 43.2.
     */
    private synchronized void drawImage(Canvas canvas)
    {
        Wallpaper.matrix.setScale(Wallpaper.scale, Wallpaper.scale);
        if (Wallpaper.enable3d)
        {
            float factor = Wallpaper.imageWidth;

            if (Wallpaper.enable3dX)
            {
                factor *= 0.9f;
            }

            factor -= screenWidth;
            factor *= offsetX;
            applyOffset(factor);
        }
        else
        {
            float x = offsetX * (Wallpaper.imageWidth - screenWidth);
            Wallpaper.matrix.preTranslate(-x, 0);
        }
        canvas.drawBitmap(Wallpaper.bitmap, Wallpaper.matrix, paint);
    }

    /**
     * Removes the pending post first, so calls from offsets or visibility changes do not stack
     * frames, then posts again after 1000/40 = 25 ms if visible. While asleep nothing is posted,
     * and only the picture is drawn, without overlays.
     */
    void drawFrame()
    {
        if (!Wallpaper.isSleeping())
        {
            wallpaper.handler.removeCallbacks(drawRunnable);
            if (visible)
            {
                wallpaper.handler.postDelayed(drawRunnable, 1000 / 40);
            }
        }

        final SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try
        {
            // lockCanvas can return null, for example before the surface exists; the frame is then
            // skipped.
            canvas = holder.lockCanvas();
            if (canvas != null)
            {
                drawImage(canvas);
                if (!Wallpaper.isSleeping())
                {
                    drawFlowers(canvas);
                    drawWater(canvas);
                    drawExtras(canvas);
                }
            }
        }
        catch (Exception e)
        {
            // Drawing failures, such as a null bitmap, are only logged, and finally still posts
            // the locked canvas.
            e.printStackTrace();
        }
        finally
        {
            if (canvas != null)
            {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Hook called after the overlays on each awake frame; here it draws nothing.
     */
    void drawExtras(Canvas canvas){}

    /**
     * The animators are built before reloadImage because decodeImage sets their amplitudes. Until
     * onSurfaceChanged reports the surface, the display size is used. Only a non-preview engine
     * registers with the engine tracker, which matches the unregister in onDestroy.
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder)
    {
        super.onCreate(surfaceHolder);

        wallpaper.shiftX = new ShiftAnimator();
        wallpaper.shiftX.setRange(-5f, 5f);
        wallpaper.shiftX.setSteps(50,1);
        wallpaper.shiftX.setSpeed(1);

        wallpaper.shiftY = new ShiftAnimator();
        wallpaper.shiftY.setRange(-4.5f, 4.5f);
        wallpaper.shiftY.setSteps(50,1);
        wallpaper.shiftY.setSpeed(1);

        if (!this.isPreview())
        {
            ActivityHost.getInstance().getServices().getEngineTracker().register("wallpaperEngine");
        }

        SharedPreferences prefs = wallpaper.getSharedPreferences(
                "wallpaper",
                Context.MODE_PRIVATE
        );
        prefs.registerOnSharedPreferenceChangeListener(this);
        setTouchEventsEnabled(true);
        screenWidth = ScreenUtil.getDisplayWidth();
        screenHeight = ScreenUtil.getDisplayHeight();
        reloadImage();

        if (isPreview())
        {
            Toast.makeText(wallpaper, R.string.slide_info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Undoes the registrations made in onCreate and drops any pending frame, so the handler stops
     * drawing through this engine.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (!this.isPreview())
        {
            ActivityHost.getInstance().getServices().getEngineTracker().unregister("wallpaperEngine");
        }

        wallpaper.handler.removeCallbacks(drawRunnable);
        SharedPreferences prefs = wallpaper.getSharedPreferences(
                "wallpaper",
                Context.MODE_PRIVATE);

        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset,
            float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
    {
        // Only the horizontal offset is used, and the frame is redrawn at once to follow the
        // scroll.
        offsetX = xOffset;
        drawFrame();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        if (key.equals("setting_time_gap2"))
        {
            Wallpaper.timeGap = wallpaper.loadTimeGap();
        }
        else if (key.equals("girls"))
        {
            // The picture list is read again, and forceReload lets the next loadImage switch
            // despite timeGap.
            PicSelector.init(wallpaper);
            wallpaper.forceReload = true;
        }
        else if (key.equals("setting_enable_flowers"))
        {
            wallpaper.loadFlowerSettings();
        }
        else if (key.equals("setting_enable_3d") ||
                 key.equals("setting_enable_3dX") ||
                 key.equals("setting_enable_3dY"))
        {
            wallpaper.load3dSettings();
            wallpaper.startSensors();
            // The 3D margin is set at decode time, so the current picture is decoded again.
            synchronized (Wallpaper.lock)
            {
                Wallpaper.bitmap = decodeImage(wallpaper,
                        PicSelector.getResource(currentImageIndex), screenWidth, screenHeight);
            }
        }
        else if (key.equals("flowerNum") ||
                 key.equals("flowerSize") ||
                 key.equals("flowerSpeed"))
        {
            wallpaper.loadFlowerSettings();
            Wallpaper.flowers.reset();
        }
        else if (key.equals("setting_enable_sprite"))
        {
            wallpaper.loadSpriteSettings();
        }
        else if (key.equals("setting_battery_protect"))
        {
            wallpaper.loadBatteryProtect();
        }
        else if (key.equals("setting_enable_water"))
        {
            wallpaper.loadWaterSettings();
        }
        else if (key.equals("waterNum") ||
                 key.equals("waterSize") ||
                 key.equals("waterSpeed"))
        {
            wallpaper.loadWaterSettings();
            Wallpaper.water.reset();
        }
    }

    /**
     * A zero dimension falls back to the display size. forceReload pushes loadImage past its
     * throttle so that a new index is decoded at the new size.
     */
    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        super.onSurfaceChanged(holder, format, width, height);
        if (width != 0)
        {
            screenWidth = width;
        }
        else
        {
            screenWidth = ScreenUtil.getDisplayWidth();
        }

        if (height != 0)
        {
            screenHeight = height;
        }
        else
        {
            screenHeight = ScreenUtil.getDisplayHeight();
        }

        wallpaper.landscape = ScreenUtil.isLandscape();

        wallpaper.forceReload = true;
        reloadImage();
        drawFrame();
    }

	@Override
	public void onSurfaceCreated(SurfaceHolder holder)
    {
        super.onSurfaceCreated(holder);
	}

    @Override
	public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
        // Clearing visible stops the frame loop from reposting while there is no surface.
        visible = false;
        wallpaper.handler.removeCallbacks(drawRunnable);
    }

    @Override
	public void onTouchEvent(MotionEvent e)
    {
        gestureDetector.onTouchEvent(e);
    }

    /**
     * Only a non-preview engine writes the static Wallpaper.visible. Showing starts sleep
     * tracking, refreshes the size and amplitudes, and restarts the frame loop through drawFrame.
     * Hiding asks for a new picture for the next showing (throttled), stops frames and cancels the
     * sleep scheduler.
     */
    @Override
    public void onVisibilityChanged(boolean visible)
    {
        this.visible = visible;

        if (!isPreview())
        {
            Wallpaper.visible = visible;
        }

        if (visible)
        {
            startTracking();
            // Recomputes the size and amplitudes from the current bitmap and Wallpaper.scale,
            // since a reload may have replaced them; a failed decode leaves no bitmap to measure.
            if (Wallpaper.bitmap != null)
            {
                Wallpaper.imageWidth = Wallpaper.bitmap.getWidth() * Wallpaper.scale;
                Wallpaper.imageHeight = Wallpaper.bitmap.getHeight() * Wallpaper.scale;
                wallpaper.shiftX.setAmplitude(Wallpaper.imageWidth * 0.01f);
                wallpaper.shiftY.setAmplitude(Wallpaper.imageHeight * 0.011111111f);
            }
            drawFrame();
            ModuleRegistry.getInstance().onWallpaperShown(wallpaper);
            wallpaper.onShown();
        }
        else
        {
            reloadImage();
            wallpaper.handler.removeCallbacks(drawRunnable);
            if (Wallpaper.sleepEnabled && wallpaper.scheduler != null)
            {
                wallpaper.scheduler.cancel(wallpaper);
            }
            ModuleRegistry.getInstance().onWallpaperHidden(wallpaper);
            wallpaper.visibilityRecorder.onHidden(wallpaper);
        }
    }

}
