/*
 * Cycles through an array of bitmaps, showing one at a time and wrapping back to the first. update
 * measures real time since its previous call and passes it to advance, which steps at most one
 * frame per 50 ms. draw then paints the current frame at the stored position, rotation and scale.
 */
package com.priravex.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

public class FrameAnimation implements AnimationBase {

	protected int frameIndex;
	protected int frameCount;
	protected int frameDuration;
	
	protected long elapsed;
	public long lastUpdate;

	protected int rotation;
	
	protected float x;
	protected float y;
	protected float scale = 1.0f;
	
	protected float width;
	protected float height;

	private Bitmap[] frames;
	protected Matrix matrix;

	public FrameAnimation(Bitmap[] frames, float width, float height) {

		this.frames = frames;
		this.frameCount = this.frames.length;
		this.matrix = new Matrix();
		this.frameDuration = 50;
		this.width = width;
		this.height = height;
		initialize();
	}

	private void initialize() {
	}

	// call when the drawing needs advancing
	@Override
	public void update() {
		// A lastUpdate of 0 marks the first call, which only starts the clock, so no earlier time
		// is counted.
		if (lastUpdate == 0) {
			advance(0);
			lastUpdate = SystemClock.uptimeMillis();
		} else {
			long nowMs = SystemClock.uptimeMillis();
			advance((int) (nowMs - lastUpdate));
			lastUpdate = nowMs;
		}
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// increment animation by a given number of milliseconds
	public void advance(int ms) {
		elapsed += ms;
		// Once frameDuration ms have built up, exactly one frame is stepped and the leftover is
		// dropped; advance(120) at 50 ms per frame moves one frame, not two, and resets elapsed to
		// 0.
		if (elapsed >= frameDuration) {
			frameIndex++;
			if (frameIndex >= frameCount)
				frameIndex = 0;

			elapsed = 0;
			onFrameChanged();
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
	    // The pre calls apply before the translate, so the bitmap is scaled first, then rotated by
	    // rotation degrees about its top-left corner, then moved to (x, y).
	    matrix.setTranslate(x,y);
	    matrix.preRotate(rotation);
		matrix.preScale(scale, scale);
		
		canvas.drawBitmap(frames[frameIndex], matrix, paint);
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	protected void onFrameChanged() {

	}
}
