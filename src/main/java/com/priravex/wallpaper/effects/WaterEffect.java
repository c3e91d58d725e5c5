/*
 * FallingEffect with no drift, so each drop keeps its column until it is moved after leaving the
 * bottom.
 */
package com.priravex.wallpaper.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.priravex.wallpaper.Wallpaper;

/**
 * Blue drops falling straight down, by Wallpaper.waterNum, waterSize and waterSpeed.
 */
public class WaterEffect extends FallingEffect {
    public WaterEffect() {
        super(0xFF1E90FF, 0f);
    }

    @Override
    int count() {
        return Wallpaper.waterNum * 10;
    }

    @Override
    float size() {
        return Wallpaper.waterSize * 4f;
    }

    @Override
    float speed() {
        return Wallpaper.waterSpeed * 4f;
    }

    @Override
    void drawShape(Canvas canvas, Paint paint, float x, float y, float size) {
        // Draws a tall ellipse; size 8 gives a drop 8 wide and 16 high, centred on x, y.
        canvas.drawOval(x - size / 2, y - size, x + size / 2, y + size, paint);
    }
}
