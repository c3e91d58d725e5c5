/*
 * Checks that FrameAnimation moves frameIndex forward by at most one frame per update call,
 * however much main-looper time has passed, and wraps after the last of its three frames.
 */
package com.priravex.anim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTest {
    @Test
    public void oneFramePerUpdate() {
        FrameAnimation a = new FrameAnimation(new Bitmap[3], 1, 1);
        // The two arrays pair up by position. After a 120 ms idle the index is only 1, and after
        // 20 more ms it reaches 2. The fifth update wraps it from 2 back to 0.
        int[] steps = {0, 120, 30, 20, 50, 50};
        int[] want = {0, 1, 1, 2, 0, 1};
        for (int i = 0; i < steps.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(steps[i]));
            a.update();
            assertEquals("step " + i, want[i], a.frameIndex);
        }
    }
}
