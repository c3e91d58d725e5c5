/*
 * Stores a list of ints as one '|'-separated string in SharedPreferences and reads it back,
 * skipping entries that don't parse. A missing or empty value reads as an empty list.
 */
package com.priravex.util;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class IntListPrefs {
    public static ArrayList<Integer> getIntList(
            SharedPreferences prefs, String key) { 
        ArrayList<Integer> idList = null;
        String ss = prefs.getString(key, "");
        if (ss.length() == 0) {
            idList = new ArrayList<Integer>(0);
        } else {
            // putIntList writes a trailing '|', as in "3|7|". split drops trailing empty strings,
            // giving ["3", "7"]. An empty middle piece, as in "3||7", fails parseInt and is
            // skipped.
            String[] sa = ss.split("\\|");
            idList = new ArrayList<Integer>(sa.length);
            for (String a : sa) {
                if (!a.equals("|")) {
                    try {
                        int i = Integer.parseInt(a);
                        idList.add(i);
                    } catch (Exception e) {
                        // skip malformed entries
                    }
                }
            }
        }
        return idList;
    }

    public static void putIntList(
            SharedPreferences prefs, String key, List<Integer> idlist) {
        StringBuffer sb = new StringBuffer();
        // Each Integer is unboxed, so a null element throws NullPointerException before anything
        // is stored.
        for (int a : idlist) {
            sb.append(a);
            sb.append('|');
        }
        SharedPreferences.Editor e = prefs.edit();
        e.putString(key, sb.toString());
        e.commit();
    }

    public static void removeKey(SharedPreferences prefs, String key) {
        SharedPreferences.Editor e = prefs.edit();
        e.remove(key);
        e.commit();
    }
     
}
