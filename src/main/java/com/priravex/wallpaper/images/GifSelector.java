package com.priravex.wallpaper.images;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.priravex.anim.AnimationBase;
import com.priravex.config.BuildFlags;
import com.priravex.util.IntListPrefs;
import com.priravex.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans numbered animation resources and keeps, in selected, the positions of the entries the user
 * has chosen.
 */
public class GifSelector<T extends AnimationBase> {
    // Empty until load scans; a build with neither flag set keeps it empty.
    private List<ImageEntry> entries = new ArrayList<>();
    private List<Integer> selected;

    private List<ImageEntry> scanResources(Context context, String prefix, String classname) {
        List<ImageEntry>    entries = new ArrayList<>();
        List<Integer>       ids = new ArrayList<>();
        Resources           resources = context.getResources();

        // Collect resources named prefix01, prefix02, ... until the first missing one.
        for (int i = 0; ; i++) {
            int next = i + 1;
            // next 1 looks up prefix01 and next 12 looks up prefix12; the first id of 0 ends the
            // scan, so numbers after a gap are ignored.
            int id = resources.getIdentifier(prefix + twoDigits(next), classname, context.getPackageName());

            if (id == 0) {
                break;
            }

            ids.add(id);
        }

        for (int i = 0, size = ids.size(); i < size; i++) {
            entries.add(new ImageEntry(ids.get(i), false));
        }


        // The same "wallpaper" preferences file PicSelector uses; this class keeps its own keys.
        SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);

        // On the first run every entry is selected; afterwards the stored selection is restored.
        if (prefs.getBoolean("firstcreateGif", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstcreateGif", false);
            editor.commit();

            for (ImageEntry entry : entries) {
                entry.selected = true;
            }

            IntListPrefs.putIntList(prefs, "gifs", selectedIndexes(entries));
        } else {
            ArrayList<Integer> values = IntListPrefs.getIntList(prefs, "gifs");

            // Stored values are positions in entries. One at or past the current count means the
            // set of animations changed: the selection is reset to every entry, as on the first run.
            for (Integer index : values) {
                if (index >= entries.size()) {
                    for (ImageEntry entry : entries) {
                        entry.selected = true;
                    }
                    IntListPrefs.putIntList(prefs, "gifs", selectedIndexes(entries));
                    break;
                }
                entries.get(index).selected = true;
            }
        }

        return entries;
    }

    /**
     * Positions of the selected entries, in order; flags [true, false, true] give [0, 2].
     */
    private List<Integer> selectedIndexes(List<ImageEntry> entries) {
        List<Integer> selected = new ArrayList<>();

        for (int i = 0, size = entries.size(); i < size; i++) {
            if (entries.get(i).selected) {
                selected.add(i);
            }
        }

        return selected;
    }

    private String twoDigits(int value) {
        // 7 gives "07" and 12 gives "12"; 100 and above get three digits.
        return value < 10 ? "0" + value : Integer.toString(value);
    }

    // Returns a random selected entry index whose position differs from last, or -1 if none is selected.
    public int nextIndex(int last) {
        final int size = selected.size();

        if (size == 0) {
            return -1;
        } else if (size == 1) {
            return selected.get(0);
        }

        int next;

        do {
            next = RandomUtil.randomInt(0, selected.size() - 1);

            if (next == last) {
                continue;
            }

            last = selected.get(next);
            break;
        } while(true);

        return last;

    }

    public void load(Context context) {
        if (BuildFlags.isDebug()) {
            entries = scanResources(context, "%build.gif_prefix%", "raw");
        } else if (BuildFlags.isLogEnabled()) {
            entries = scanResources(context, "dadatu", "anim");
        }

        // selected is rebuilt from entries, so selection changes reach nextIndex only after load.
        selected = selectedIndexes(entries);
    }

    /**
     * Returns 0, which is never a valid resource id, when index is out of range or nothing is
     * loaded.
     */
    public int getResource(int index) {
        int resId = 0;

        try {
            resId = entries.get(index).resId;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return resId;
    }
}
