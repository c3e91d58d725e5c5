/*
 * Frame contract: call update to step, setPosition to place, then draw; width and height give its
 * size.
 */
package com.priravex.anim;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An animation that advances on update and draws its current frame at its position.
 */
public interface AnimationBase {
    void update();

    void setPosition(float x, float y);

    void draw(Canvas canvas, Paint paint);

    float getWidth();

    float getHeight();
}
