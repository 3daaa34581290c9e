package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.util.PluginBitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Pictures from the camera (request REQUEST_TAKE_PHOTO) or the gallery (REQUEST_PICK_PHOTO): starts
 * them, and turns their results into compressed picture files in the app's cache.
 */
public class TakePhotoManager {
    public static final int REQUEST_TAKE_PHOTO = 1111;
    public static final int REQUEST_PICK_PHOTO = 2222;
    private static final int COMPRESS_LEVEL = 4;
    private static final TakePhotoManager instance = new TakePhotoManager();
    /** Where the camera writes the photo being taken. */
    private Uri photoUri;

    public static TakePhotoManager getInstance() {
        return instance;
    }

    /** Opens the camera, which writes the photo to a new gallery entry. */
    public void takePhoto(Activity activity) {
        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** Opens the gallery to pick a picture. */
    public void phoneAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
    }

    /** The compressed picture that the camera or the gallery gave, or null. */
    public File handlerTakePhoto(int requestCode, Intent data, Activity activity) {
        Uri uri = requestCode == REQUEST_TAKE_PHOTO ? photoUri : (data == null ? null : data.getData());
        File file = copy(activity, uri);
        return file == null ? null : PluginBitmapUtil.compressFile(file.getAbsolutePath(), COMPRESS_LEVEL);
    }

    /**
     * The pictures and videos picked (the result's URI or clip data), pictures compressed at the
     * level; for the camera, its photo. The source names the page that asked, and is not used here.
     */
    public ArrayList<VideoPicUploadEntity> handlerPicPickResult(int level, int requestCode, Intent data, Context context, String source) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_TAKE_PHOTO && photoUri != null) {
            uris.add(photoUri);
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<VideoPicUploadEntity> result = new ArrayList<>();
        for (Uri uri : uris) {
            File file = copy(context, uri);
            if (file == null) {
                continue;
            }
            String type = context.getContentResolver().getType(uri);
            VideoPicUploadEntity entity = new VideoPicUploadEntity();
            if (type != null && type.startsWith("video/")) {
                entity.file_type = 1;
                entity.v_url = file.getAbsolutePath();
                // a video is sent from its pre_url, with pic_local_path as its preview
                entity.pre_url = file.getAbsolutePath();
                entity.pic_local_path = file.getAbsolutePath();
            } else {
                File compressed = PluginBitmapUtil.compressFile(file.getAbsolutePath(), level);
                entity.file_type = 0;
                entity.pic_local_path = (compressed != null ? compressed : file).getAbsolutePath();
                entity.pre_url = entity.pic_local_path;
            }
            result.add(entity);
        }
        return result;
    }

    /** A copy of the content in the app's cache, or null when it can't be read. */
    private static File copy(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        File target = new File(dir, "picked_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
