package com.cyrotec.app.image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decoding of image files at a size that fits the view. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The image at path, sampled down by powers of two while it stays at least height x width. */
    public static Bitmap decodeBitmap(String path, int height, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000 high by 3000 wide image asked for 1000 by 700 gives sample 4 (1000x750).
        // Sample 8 would drop to 500 high.
        while (options.outHeight / (sample * 2) >= height && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
