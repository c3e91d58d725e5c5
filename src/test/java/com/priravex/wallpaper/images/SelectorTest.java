/*
 * Robolectric tests for the two image selectors. Each step writes a pipe-terminated index list
 * such as "0|2|" into the "wallpaper" preferences and then calls load or init. It then checks
 * which indices the selector steps to and how it handles stored indices that are out of range.
 */
package com.priravex.wallpaper.images;

import static com.priravex.wallpaper.images.PicSelector.*;
import static org.junit.Assert.*;

import android.content.*;
import com.priravex.wallpaper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    Context c = RuntimeEnvironment.getApplication();
    SharedPreferences sp = c.getSharedPreferences("wallpaper", 0);

    @Test
    public void gifSelection() {
        GifSelector<?> g = new GifSelector<>();
        g.load(c);
        // The test expects the first load to store the full selection "0|1|", one entry for each
        // of the two animations checked below.
        assertEquals("0|1|", sp.getString("gifs", null));
        assertEquals(R.anim.dadatu01, g.getResource(0));
        assertEquals(R.anim.dadatu02, g.getResource(1));
        sp.edit().putString("gifs", "1|").commit();
        g.load(c);
        // With only index 1 selected, nextIndex must give 1 for every previous index, including -1
        // and 2, which is past both animations.
        for (int last = -1; last < 3; last++) assertEquals(1, g.nextIndex(last));
        // a stored index past the animations resets the selection to all of them
        sp.edit().putString("gifs", "1|5|").commit();
        g.load(c);
        assertEquals("0|1|", sp.getString("gifs", null));
    }

    @Test
    public void picSelection() {
        sp.edit().putString("girls", "0|2|").commit();
        init(c);
        // Stepping wraps around the selection {0, 2}, so 0 goes to 2 both ways. Index 1 is not
        // selected, and from it both directions land on 0.
        assertArrayEquals(new int[] {2, 0, 0, 2},
                new int[] {nextIndex(0), nextIndex(1), previousIndex(1), previousIndex(0)});
        // The draw is random, so it is repeated; 2 is the only selected index other than 0.
        for (int i = 0; i < 20; i++) assertEquals(2, randomOther(0));
        sp.edit().putString("girls", "0|5|").commit();
        init(c);
        // Unlike the gif case, an out-of-range index makes init remove the "girls" key instead of
        // rewriting it.
        assertFalse(sp.contains("girls"));
        // With the key gone, all pictures count as selected, and stepping back from 0 wraps to 2.
        assertArrayEquals(new int[] {1, 2}, new int[] {nextIndex(0), previousIndex(0)});
    }
}
