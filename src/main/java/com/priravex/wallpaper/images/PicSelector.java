/*
 * Keeps static lists of the drawables named pic01, pic02, ... and of the indexes the user has
 * selected, persisted as an int list under "girls" in the "wallpaper" preferences. init must run
 * before the navigation methods, which all read the static selected list. nextIndex and
 * previousIndex step through that list cyclically by position, randomOther picks a random member,
 * and positionOf maps an entry index back to its position.
 */
package com.priravex.wallpaper.images;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.widget.Toast;

import com.priravex.util.IntListPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PicSelector {
    private static List<ImageEntry> entries;
    private static List<Integer> selected;
    private static Random random;

    public static int nextIndex(int last) {
        int count = selected.size();

        // last is a position in selected, not an entry index. Out of range or at the end, it wraps
        // to the first member; for example, with selected [0,2,5], last 1 gives 5 and last 2 gives
        // 0.
        if (last < count - 1 && last >= 0) {
            return selected.get(last + 1);
        }

        return selected.get(0);
    }

    public static List<Integer> selectedIndexes(List<ImageEntry> entries) {
        List<Integer> selected = new ArrayList<Integer>();

        for (int i = 0, size = entries.size(); i < size; i++) {
            if (entries.get(i).selected) {
                selected.add(i);
            }
        }

        return selected;
    }

    public static void init(Context context) {
        entries = scanDrawables(context);
        selected = selectedIndexes(entries);
    }

    public static int previousIndex(int last) {
        // Steps back one position, and last 0 or out of range wraps to the final member; for
        // example, with selected [0,2,5], last 1 gives 0 and last 0 gives 5.
        if (last > 0 && last <= selected.size()) {
            last--;
            return selected.get(last);
        }

        return selected.get(selected.size() - 1);
    }

    public static List<ImageEntry> scanDrawables(Context context) {
        List<ImageEntry>    drawables = new ArrayList<>();
        List<Integer>       ids = new ArrayList<Integer>();
        Resources           resources = context.getResources();

        // Collect drawables named pic01, pic02, ... until the first missing one.
        for (int i = 0; ; i++) {
            int next = i + 1;
            int id = resources.getIdentifier("pic" + twoDigits(next), "drawable", context.getPackageName());

            if (id == 0) {
                break;
            }

            ids.add(id);
        }

        for (int i = 0, size = ids.size(); i < size; i++) {
            drawables.add(new ImageEntry(ids.get(i), false));
        }

        SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);

        ArrayList<Integer> newValues = IntListPrefs.getIntList(prefs, "girls");

        // An empty stored list selects every drawable and stores all their indexes; for example, 3
        // drawables store [0,1,2].
        if (newValues.size() == 0) {

            for (ImageEntry drawable : drawables) {
                drawable.selected = true;
            }

            IntListPrefs.putIntList(prefs, "girls", selectedIndexes(drawables));

            return drawables;

        }

        // Each stored index marks its drawable, and a duplicate index just marks it again.
        for (int index : newValues) {

            // A stored index past the current count means the set of backgrounds changed; reset the selection.
            if (index >= drawables.size()) {

                for (ImageEntry drawable : drawables) {
                    drawable.selected = true;
                }

                // Every drawable is now selected, but the key is removed rather than rewritten
                // with that selection.
                IntListPrefs.removeKey(prefs, "girls");
                Toast.makeText(context, "检测到新版本和老版本背景数量不一致， 背景选中状态已重置到默认状态。", Toast.LENGTH_LONG).show();
                return drawables;

            } else {
                drawables.get(index).selected = true;
            }
        }

        return drawables;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : Integer.toString(value);
    }

    public static int randomOther(int last) {
        if (random == null) {
            // Created once and reused, seeded from the calling thread's CPU time in milliseconds.
            random = new Random(SystemClock.currentThreadTimeMillis());
        }

        int index;

        if (selected.size() == 1) {
            index = selected.get(0);
        } else {
            int next;

            while (true) {
                // Redraws until the random position differs from last, so last is compared as a
                // position. The single-member branch above avoids a loop that could never end.
                next = random.nextInt(selected.size());

                if (next != last) {
                    break;
                }
            }

            index = selected.get(next);
        }

        return index;
    }

    /**
     * The position in selected of that entry index, or -1 when it is not selected.
     */
    public static int positionOf(int index) {
        return selected.indexOf(index);
    }

    public static int getResource(int index) {
        int resId;

        try {
            // An index outside entries throws, and the first drawable's id is returned instead.
            resId = entries.get(index).resId;
        } catch (Exception e) {
            resId = entries.get(0).resId;
        }

        return resId;
    }
}
