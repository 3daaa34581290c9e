package com.cyrotec.app.plugin.common.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * Loads an image (a URL, "file://" URI, local path or File) into an ImageView through
 * universal-image-loader, set up with the app's context on first use. A plain path is read as a
 * local file; a video file gives its first frame.
 */
public class ImageLoadManager {

    /** Sets up the image loader, if not yet done; ImageLoader.getInstance() works after. */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initialised once; later calls reuse that first setup and ignore their context.
        if (!loader.isInited()) {
            // The application context, so the loader keeps no screen alive.
            loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(options(0, 0).build()).build());
        }
        return loader;
    }

    private static DisplayImageOptions.Builder options(int loadingRes, int failRes) {
        // RGB_565 uses half the memory of ARGB_8888 but drops transparency. A resource of 0 shows
        // no image in that state.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(loadingRes).showImageForEmptyUri(failRes).showImageOnFail(failRes);
    }

    /** A plain local path as a "file://" URI; URIs as they are. */
    static String toUri(String url) {
        if (url != null && url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        loadImage(context, url, imageView, defaultRes, defaultRes);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int loadingRes, int failRes) {
        getImageLoader(context).displayImage(toUri(url), imageView, options(loadingRes, failRes).build());
    }

    /** Loads the image decoded to at most width x height. */
    public static void loadImage(Context context, String url, ImageView imageView, int loadingRes, int failRes, int width, int height) {
        // A size is given only when both sides are positive; otherwise the loader sizes from the
        // view.
        getImageLoader(context).displayImage(toUri(url), new ImageViewAware(imageView), options(loadingRes, failRes).build(),
                width > 0 && height > 0 ? new ImageSize(width, height) : null, null, null);
    }

    /** Loads the file (an image, or a video's first frame), decoded at sizeMultiplier times the view's size. */
    public static void loadImage(Context context, File file, ImageView imageView, float sizeMultiplier) {
        ImageViewAware aware = new ImageViewAware(imageView);
        ImageSize size = null;
        // An unmeasured view reports 0, and then no size is set. Math.max keeps each side at least
        // 1: 300 x 0.5 gives 150, 1 x 0.5 gives 1.
        if (aware.getWidth() > 0 && aware.getHeight() > 0) {
            size = new ImageSize(Math.max(1, (int) (aware.getWidth() * sizeMultiplier)), Math.max(1, (int) (aware.getHeight() * sizeMultiplier)));
        }
        // A File skips toUri; a null file is loaded as an empty URI.
        getImageLoader(context).displayImage(file == null ? null : "file://" + file.getAbsolutePath(), aware, options(0, 0).build(), size, null, null);
    }

    /** Loads the image with its corners rounded to the radius in pixels. */
    public static void loadCornerImage(Context context, String url, ImageView imageView, int radius) {
        getImageLoader(context).displayImage(toUri(url), imageView, options(0, 0).displayer(new RoundedBitmapDisplayer(radius)).build());
    }

    /**
     * Loads an avatar. The request answers onStart when loading starts and onError when it fails
     * (no URL, or the image can't be had), so that the caller can show a placeholder instead.
     */
    public static AvatarRequest loadAvatar(Context context, String url, ImageView imageView) {
        AvatarRequest request = new AvatarRequest();
        getImageLoader(context).displayImage(toUri(url), imageView, options(0, 0).build(), request);
        return request;
    }

    /**
     * What became of an avatar load. A handler given after the event (loading can start, or fail,
     * before loadAvatar returns) runs at once.
     */
    public static class AvatarRequest extends SimpleImageLoadingListener {
        /**
         * One handler of each kind; a second onStart or onError replaces the first.
         */
        private Runnable startAction;
        private ErrorAction errorAction;
        private boolean started;
        private Throwable error;

        public AvatarRequest onStart(Runnable action) {
            startAction = action;
            // A late start handler runs only when no failure is on record.
            if (started && error == null) {
                action.run();
            }
            return this;
        }

        public AvatarRequest onError(ErrorAction action) {
            errorAction = action;
            // A failure already recorded reaches the new handler at once.
            if (error != null) {
                action.onError(error);
            }
            return this;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            started = true;
            if (startAction != null) {
                startAction.run();
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // The cause may be null; an exception built from the fail type and URI takes its
            // place, so handlers never get null.
            fail(failReason.getCause() != null ? failReason.getCause() : new IllegalStateException(failReason.getType() + ": " + imageUri));
        }

        /** No URL completes with no image: that is a failure too. */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage == null) {
                fail(new IllegalArgumentException("no image URL"));
            }
        }

        private void fail(Throwable cause) {
            // Kept so that an onError given later still hears of it.
            error = cause;
            if (errorAction != null) {
                errorAction.onError(error);
            }
        }
    }

    public interface ErrorAction {
        void onError(Throwable error);
    }
}
