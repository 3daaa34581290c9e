package com.cyrotec.app.plugin.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyrotec.app.application.BaseYMTApp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Picture URLs and files: the URL of an image scaled to a size, and saving a picture or video to
 * the gallery.
 */
public class PicUtil {

    /** The web image's URL asking for it scaled to width x height; a local or empty one as it is. */
    public static String PicUrl4Scale(String url, int width, int height) {
        // Only http and https URLs get the size. Null, local, and other URLs come back unchanged,
        // as do sizes of 0 or less.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://")) || width <= 0 || height <= 0) {
            return url;
        }
        // The size is appended as query parameters, keeping any query already there: "a.jpg?x=1"
        // with 200x100 gives "a.jpg?x=1&w=200&h=100".
        return Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height)).build().toString();
    }

    public static String PicUrlParse(String url, int width, int height) {
        return PicUrl4Scale(url, width, height);
    }

    /** Copies the file into the gallery as what it is, a picture or a video (by its name); false when that fails. */
    public static boolean saveBmp2Gallery(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        // The type is guessed from the file extension only. It is null for an unknown extension.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        // Only "video/" types go to the video table. Everything else, unknown types included, goes
        // to images.
        Uri table = type != null && type.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = BaseYMTApp.getContext().getContentResolver();
        Uri item = resolver.insert(table, values);
        if (item == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(item)) {
            Files.copy(file.toPath(), out);
            return true;
        } catch (IOException e) {
            // The gallery row was already inserted, so it is deleted to leave no empty entry
            // behind.
            resolver.delete(item, null, null);
            return false;
        }
    }
}
