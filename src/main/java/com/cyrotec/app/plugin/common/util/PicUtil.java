package com.cyrotec.app.plugin.common.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyrotec.app.application.BaseYMTApp;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picture URLs and files: the URL of an image scaled to a size, and saving a picture to the
 * gallery.
 */
public class PicUtil {

    /** The web image's URL asking for it scaled to width x height; a local or empty one as it is. */
    public static String PicUrl4Scale(String url, int width, int height) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://")) || width <= 0 || height <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height)).build().toString();
    }

    public static String PicUrlParse(String url, int width, int height) {
        return PicUrl4Scale(url, width, height);
    }

    /** Adds the picture file to the gallery; false when it can't be read. */
    public static boolean saveBmp2Gallery(File file) {
        try {
            MediaStore.Images.Media.insertImage(BaseYMTApp.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            return false;
        }
        BaseYMTApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
