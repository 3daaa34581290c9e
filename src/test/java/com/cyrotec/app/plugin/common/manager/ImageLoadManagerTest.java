/*
 * Loads images through ImageLoadManager in a Robolectric application. A 40 by 30 PNG written to
 * the cache directory must reach an ImageView as a bitmap of the same width, and an avatar with an
 * empty path or a missing file must report an error through onError; waitFor pumps the main looper
 * until a condition holds or ten seconds pass.
 */
package com.cyrotec.app.plugin.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Images from local files through the image loader, and an avatar that can't be had. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class ImageLoadManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anImageIsLoadedFromALocalPath() throws Exception {
        File file = new File(context.getCacheDir(), "picture.png");
        // ImageIO writes a real PNG, so the loader decodes an actual file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageView view = new ImageView(context);

        ImageLoadManager.loadImage(context, file.getAbsolutePath(), view);

        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anAvatarThatCantBeHadReportsAnError() {
        List<Throwable> errors = new ArrayList<>();
        // With an empty path the error is already recorded when the next line runs, with no looper
        // pumping.
        ImageLoadManager.loadAvatar(context, "", new ImageView(context)).onError(errors::add);
        assertEquals(1, errors.size());

        ImageLoadManager.loadAvatar(context, new File(context.getCacheDir(), "missing.png").getAbsolutePath(), new ImageView(context)).onError(errors::add);
        // The missing file is reported later, so this error is waited for.
        waitFor(() -> errors.size() == 2);
    }

    /** Runs the main thread's tasks until the condition holds (the loader decodes on threads of its own). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each round, failing with "timed out" after ten
            // seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
