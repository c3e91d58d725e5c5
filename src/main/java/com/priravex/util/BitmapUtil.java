/*
 * Two-pass decode from a content URI: read only the bounds, pick a sample size, then decode the
 * pixels.
 */
package com.priravex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;

public class BitmapUtil {
    /**
     * Decodes the picture scaled down by a power of two while it stays at least width x height;
     * null when it cannot be opened.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled. This stream is
            // consumed, so a second one is opened below.
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, bo);

            int sample = 1;
            // For example, 4000x3000 with a 1000x700 target tries 2 (2000x1500 fits), then 4
            // (1000x750 fits), then 8 (500 is too narrow), and keeps 4.
            while (bo.outWidth / (sample * 2) >= width && bo.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }

            bo.inJustDecodeBounds = false;
            bo.inSampleSize = sample;
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, bo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
