/*
 * Loads every frame bitmap from a drawable resource and passes them, with the first frame's size,
 * to FrameAnimation.
 */
package com.priravex.wallpaper.effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.priravex.anim.FrameAnimation;

/**
 * The frames of an animation-list resource, as a FrameAnimation the size of its first frame.
 */
public class ResourceAnimation extends FrameAnimation {

    public ResourceAnimation(Resources resources, int resId) {
        // A static helper builds the array because the other constructor's super call must come
        // first.
        this(frames(resources, resId));
    }

    private ResourceAnimation(Bitmap[] frames) {
        super(frames, frames[0].getWidth(), frames[0].getHeight());
    }

    private static Bitmap[] frames(Resources resources, int resId) {
        AnimationDrawable list = (AnimationDrawable) resources.getDrawable(resId, null);
        Bitmap[] frames = new Bitmap[list.getNumberOfFrames()];
        for (int i = 0; i < frames.length; i++) {
            // The resource must be an AnimationDrawable and each frame a BitmapDrawable, or the
            // casts throw ClassCastException. An empty list fails at frames[0].
            frames[i] = ((BitmapDrawable) list.getFrame(i)).getBitmap();
        }
        return frames;
    }
}
