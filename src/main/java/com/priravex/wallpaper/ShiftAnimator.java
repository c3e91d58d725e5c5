/*
 * State for one axis: setTilt only moves the target, and every getOffset call steps current once,
 * so the motion depends on how often getOffset is polled.
 */
package com.priravex.wallpaper;

/**
 * Turns one tilt axis into a picture shift: the tilt is kept within the range and reached
 * smoothly, each getOffset going speed * stepSize / steps of the way to it; the offset is that
 * value times the amplitude.
 */
class ShiftAnimator
{
    private float min;
    private float max;
    private int steps = 1;
    private int stepSize = 1;
    private int speed = 1;
    private float amplitude;
    private float target;
    private float current;

    void setRange(float min, float max)
    {
        this.min = min;
        this.max = max;
    }

    void setSteps(int steps, int stepSize)
    {
        this.steps = steps;
        this.stepSize = stepSize;
    }

    void setSpeed(int speed)
    {
        this.speed = speed;
    }

    void setAmplitude(float amplitude)
    {
        this.amplitude = amplitude;
    }

    void setTilt(float tilt)
    {
        // Until setRange is called both bounds are 0, so every tilt is clamped to 0.
        target = Math.max(min, Math.min(max, tilt));
    }

    float getOffset()
    {
        // For example, steps 10, stepSize 2 and speed 3 give 0.6, so moving from 0 toward target 1
        // makes current 0.6, then 0.84. Math.min stops any overshoot.
        current += (target - current) * Math.min(1f, speed * stepSize / (float) steps);
        return current * amplitude;
    }
}
