/*
 * Subclass of FallingEffect that reads its settings from Wallpaper's static fields and drifts
 * slightly rightward each frame.
 */
package com.priravex.wallpaper.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.priravex.wallpaper.Wallpaper;

/**
 * Pink petals drifting down, by Wallpaper.flowerNum, flowerSize and flowerSpeed.
 */
public class FlowerEffect extends FallingEffect {
    public FlowerEffect() {
        super(0xFFFF69B4, 0.6f);
    }

    @Override
    int count() {
        return Wallpaper.flowerNum * 8;
    }

    @Override
    float size() {
        return Wallpaper.flowerSize * 6f;
    }

    @Override
    float speed() {
        return Wallpaper.flowerSpeed * 1.5f;
    }

    @Override
    void drawShape(Canvas canvas, Paint paint, float x, float y, float size) {
        // Draws an ellipse twice as wide as it is tall; size 12 gives 24 by 12, centred on x, y.
        canvas.drawOval(x - size, y - size / 2, x + size, y + size / 2, paint);
    }
}
