/*
 * Fixed table of three sleep delays that maps between stored seconds and list positions.
 */
package com.priravex.wallpaper;

/**
 * The delays, in seconds, after which a visible wallpaper may sleep.
 */
class SleepOptions
{
    private final int[] seconds = {60, 300, 600};

    /**
     * The index of that many seconds, or 0 (the first delay) when it is not one of them.
     */
    int indexOf(int value)
    {
        // For example, 300 gives 1, while 45 matches nothing and falls back to 0.
        for (int i = 0; i < seconds.length; i++)
        {
            if (seconds[i] == value)
                return i;
        }
        return 0;
    }

    int secondsAt(int index)
    {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return seconds[index];
    }
}
