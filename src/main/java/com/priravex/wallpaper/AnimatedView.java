/*
 * A View that draws a ResourceAnimation built from a resource id and sizes itself to that
 * animation's width and height. Each onDraw advances and paints the animation, then posts
 * frameRunnable 40 ms later on the view's Handler. A GifSelector cache is created and loaded only
 * when the debug or log flag is on.
 */
package com.priravex.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.priravex.anim.AnimationBase;
import com.priravex.config.BuildFlags;
import com.priravex.wallpaper.effects.ResourceAnimation;
import com.priravex.wallpaper.images.GifSelector;

public class AnimatedView extends View
{

    private AnimationBase animator;
    private GifSelector<?> resourceCache;
    private Handler handler;
    private Paint paint;
    /**
     * Posted from onDraw after every frame that has an animator.
     */
    private Runnable frameRunnable = new RedrawTask(this);

    public AnimatedView(Context context, int resource)
    {
        super(context);
        if (BuildFlags.isDebug())
        {
            this.resourceCache = new GifSelector<>();
        }
        else if (BuildFlags.isLogEnabled())
        {
            this.resourceCache = new GifSelector<>();
        }

        // Neither flag set: no cache to load.
        if (this.resourceCache != null)
        {
            this.resourceCache.load(context);
        }

        this.animator =
            new ResourceAnimation(getResources(), resource);

        // The animation is drawn from the view's top-left corner.
        this.animator.setPosition(0.0f, 0.0f);

        // The paint draws white, anti-aliased, round-capped 2 px strokes, and it is handed to the
        // animator on every draw.
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);

        // The Handler is bound to the looper of the thread that constructs the view, so the frame
        // runnable runs there.
        this.handler = new Handler();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (this.animator != null)
        {
            // The update comes before the draw, so each frame shows the advanced state. Because
            // every draw posts another runnable, frames keep being scheduled for as long as draws
            // happen.
            this.animator.update();

            this.animator.draw(canvas, this.paint);

            // schedule the next frame after 40 ms
            this.handler.postDelayed(this.frameRunnable, 40L);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The measure specs are ignored. Float sizes are truncated, so a width of 120.7 becomes
        // 120 px. This relies on the animator that the constructor always sets.
        setMeasuredDimension((int)this.animator.getWidth(), (int)this.animator.getHeight());
    }
}
