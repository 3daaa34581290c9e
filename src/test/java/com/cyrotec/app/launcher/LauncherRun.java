package com.cyrotec.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The launcher's one run inside Robolectric's sandbox; {@link Launcher} passes its arguments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    static final String ARGS = "launcher.args";

    @Test
    public void run() throws Exception {
        List<String> args = Arrays.asList(System.getProperty(ARGS).split("\n"));
        Map<String, String> params = new LinkedHashMap<>();
        for (String arg : args.subList(2, args.size())) {
            int eq = arg.indexOf('=');
            params.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        if ("screen".equals(args.get(0))) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args.get(1)));
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            Activity activity = Robolectric.buildActivity(Class.forName(args.get(1)).asSubclass(Activity.class), intent)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen " + args.get(1) + " shows:");
            printTexts(root);
            screenshot(root);
        } else {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            ActionReturn answer = PluginManager.getInstance().getPlugin(packageName).getActionRouter()
                    .handleAction(args.get(1), params);
            ShadowLooper.idleMainLooper();
            System.out.println("action " + args.get(1) + " returned status " + answer.status);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RxEvents")) {
                System.out.println("  " + item.msg);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(View root) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
