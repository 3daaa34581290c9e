/*
 * Prepares picture files for sending. It finds the file behind a local path, a file URI or a
 * cached web URL. It then either decodes, shrinks and re-encodes the file as JPEG, or copies its
 * bytes unchanged. Results go to a pictures folder in the app's cache, named from the source
 * path's hash and its modification time.
 */
package com.cyrotec.app.plugin.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrotec.app.application.BaseYMTApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture files to send: a compressed copy, or a copy of the original, in the app's cache.
 */
public class PluginBitmapUtil {
    private static final int MAX_EDGE = 1280;

    /**
     * A JPEG copy of the picture (a path, "file://" URI, or a web image in the loader's disk
     * cache), its long edge at most MAX_EDGE, at quality 100 - 10 * level (at least 30); null when
     * it can't be read.
     */
    public static File compressFile(String pathOrUrl, int level) {
        File source = sourceFile(pathOrUrl);
        if (source == null) {
            return null;
        }
        // Decoding only the bounds gives the size without allocating any pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while a further halving would still leave the long edge at least
        // MAX_EDGE. A 4000x3000 picture stops at 2 and decodes as 2000x1500, which saves memory
        // before the exact scaling below.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_EDGE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (edge > MAX_EDGE) {
            // Scaling by the long edge keeps the aspect ratio: 2000x1500 becomes 1280x960.
            // Math.max(1, …) keeps a very thin picture at least one pixel across.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * MAX_EDGE / edge),
                    Math.max(1, bitmap.getHeight() * MAX_EDGE / edge), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File target = cacheFile("compressed_" + level + "_", source);
        try (OutputStream out = new FileOutputStream(target)) {
            // Level 2 gives quality 80, and level 7 or higher gives 30.
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(30, 100 - 10 * level), out);
            return target;
        } catch (IOException e) {
            return null;
        } finally {
            // Frees the pixels on every path, once compress has written them or failed.
            bitmap.recycle();
        }
    }

    /** A copy of the original picture file; null when it can't be read. */
    public static File originFile(String pathOrUrl) {
        File source = sourceFile(pathOrUrl);
        if (source == null) {
            return null;
        }
        File target = cacheFile("origin_", source);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    private static File sourceFile(String pathOrUrl) {
        if (pathOrUrl == null) {
            return null;
        }
        File file;
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            // A web image is found only if the loader has already cached it on disk. Nothing is
            // downloaded here, and an uninitialised loader gives null.
            file = ImageLoader.getInstance().isInited() ? ImageLoader.getInstance().getDiskCache().get(pathOrUrl) : null;
        } else {
            file = new File(pathOrUrl.startsWith("file://") ? pathOrUrl.substring("file://".length()) : pathOrUrl);
        }
        return file != null && file.isFile() ? file : null;
    }

    private static File cacheFile(String prefix, File source) {
        File dir = new File(BaseYMTApp.getContext().getCacheDir(), "pictures");
        dir.mkdirs();
        // The same source, level and modification time always map to one name, so a repeated call
        // overwrites that file; an edited source gets a new name.
        return new File(dir, prefix + Integer.toHexString(source.getAbsolutePath().hashCode()) + "_" + source.lastModified() + ".jpg");
    }
}
