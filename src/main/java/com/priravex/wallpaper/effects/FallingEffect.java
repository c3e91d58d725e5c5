/*
 * Keeps parallel position and fall-step arrays for the shapes. reset sizes them from the
 * subclass's count and the display, update moves them one frame, and draw paints each one with the
 * subclass's shape. count and speed are read only in reset, while size is read every frame.
 */
package com.priravex.wallpaper.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.priravex.util.RandomUtil;
import com.priravex.util.ScreenUtil;

/**
 * Shapes of one colour that fall across the surface, drifting sideways, and come back in at the
 * top. The subclass gives their number, size, speed and shape.
 */
abstract class FallingEffect {
    /**
     * The arrays start empty, so update and draw do nothing until reset fills them.
     */
    private float[] x = new float[0];
    private float[] y = x;
    private float[] fall = x;
    private int width;
    private int height;
    private final int color;
    private final float drift;

    FallingEffect(int color, float drift) {
        this.color = color;
        this.drift = drift;
    }

    abstract int count();

    abstract float size();

    abstract float speed();

    abstract void drawShape(Canvas canvas, Paint paint, float x, float y, float size);

    /**
     * Scatters them anew over the surface, with the current number, size and speed.
     */
    public void reset() {
        width = ScreenUtil.getDisplayWidth();
        height = ScreenUtil.getDisplayHeight();
        int n = count();
        x = new float[n];
        y = new float[n];
        fall = new float[n];
        for (int i = 0; i < n; i++) {
            x[i] = RandomUtil.randomFloat(0, width);
            y[i] = RandomUtil.randomFloat(0, height);
            // Each shape keeps its own fall step: the subclass speed times a factor from
            // randomFloat(0.5f, 1.5f).
            fall[i] = speed() * RandomUtil.randomFloat(0.5f, 1.5f);
        }
    }

    /**
     * Moves each one frame on; one that left the bottom comes back in at the top.
     */
    public void update() {
        float size = size();
        for (int i = 0; i < x.length; i++) {
            y[i] += fall[i];
            // Adding width before the % keeps x at 0 or above for drifts above -width. For
            // example, width 1080, x 1079.8 and drift 0.6 give 0.4.
            x[i] = (x[i] + drift + width) % width;
            // A shape is reset only once it is wholly past the bottom, and -size starts it just
            // above the top.
            if (y[i] > height + size) {
                y[i] = -size;
                x[i] = RandomUtil.randomFloat(0, width);
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float size = size();
        for (int i = 0; i < x.length; i++) {
            drawShape(canvas, paint, x[i], y[i], size);
        }
    }
}
