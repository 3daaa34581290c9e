/*
 * Runs one launcher request inside Robolectric's sandbox. It reads the arguments Launcher stored
 * in a system property, signs in the host's user, and writes a session key to the app's
 * preferences. It then either opens a plug-in activity, printing its texts and saving a
 * screenshot, or sends an action or intent to the plug-in's router and prints the status, the
 * RxEvents log lines, the activities started and any showing popup. Launcher must set the ARGS
 * property before JUnitCore runs this class, and ShadowLog serves both as the settle signal and as
 * the source of the printed events.
 */
package com.cyrotec.app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.server.MassUserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
    /**
     * System property holding the command-line arguments joined by newlines: the mode, then the
     * class, action name or intent action, then the key=value parameters.
     */
    static final String ARGS = "launcher.args";
    /** Where the screenshot goes (the pom gives the build dir's launcher.png). */
    static final String PNG = "launcher.png";
    /** The customer id the host has signed in (the pom's launch.user; 0 is a guest). */
    static final String USER = "launcher.user";
    /** The signed-in user's verified phone (the pom's launch.phone; empty: none). */
    static final String PHONE = "launcher.phone";

    /**
     * A JUnit test only so that JUnitCore can run it under RobolectricTestRunner; the whole launch
     * happens in this one method.
     */
    @Test
    public void run() throws Exception {
        // Splits on the newline Launcher joined with, so an argument that itself contains a
        // newline would come back as two.
        List<String> args = Arrays.asList(System.getProperty(ARGS).split("\n"));
        // LinkedHashMap keeps the command-line order of the extras; a repeated key keeps its first
        // position but takes the last value.
        Map<String, String> params = new LinkedHashMap<>();
        // Skips the mode and the target. Each parameter is cut at its first '=', so "q=a=b" gives
        // key q and value "a=b"; a parameter with no '=' makes substring(0, -1) throw, and the run
        // fails.
        for (String arg : args.subList(2, args.size())) {
            int eq = arg.indexOf('=');
            params.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        // Without the property the customer id is "0", the guest; it must be set before the
        // session key below, which reads it back.
        UserInfoManager.getInstance().setCustomerId(System.getProperty(USER, "0"));
        // The phone is stored only when the property is present and non-empty.
        if (!System.getProperty(PHONE, "").isEmpty()) {
            AppPreferences.getInstance().setPhoneNumber(System.getProperty(PHONE));
        }
        // commit() writes synchronously, so the session key is in the "user_info" preferences
        // before any screen or action reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("session_key", MassUserRoutes.sessionKey(UserInfoManager.getInstance().getCustomerId())).commit();
        if ("screen".equals(args.get(0))) {
            // Only screen mode passes its parameters, all as string extras; the class is loaded
            // from the name given on the command line.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args.get(1)));
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            // asSubclass throws ClassCastException when the named class is not an Activity;
            // setup() takes it through create, start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(args.get(1)).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs what the activity posted to the main looper during setup, so the printed texts
            // and the screenshot include it.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen " + args.get(1) + " shows:");
            printTexts(root);
            screenshot(root);
        } else {
            // the host's own screen is in front when it sends an action; screens the action opens start from it;
            // message_popup shows its banner only over the host's weex page
            Class<? extends Activity> hostScreen = "message_popup".equals(args.get(1)) ? WXPageActivity.class : Activity.class;
            // The host activity is built first so that Shadows.shadowOf(host) can later list the
            // activities the action started from it.
            Activity host = Robolectric.buildActivity(hostScreen).setup().get();
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            ActionReturn answer;
            if ("action".equals(args.get(0))) {
                // Action mode hands the parameters over unchanged, as a string map.
                answer = PluginManager.getInstance().getPlugin(packageName).getActionRouter().handleAction(args.get(1), params);
            } else {
                // an intent action: whole numbers go as long extras, true/false as boolean ones, the rest as strings;
                // key:int=N goes as an int, key:long[]=N,N,... as a long array
                Intent intent = new Intent(args.get(1));
                // Example: "n:int=3" puts int 3 under "n"; "ids:long[]=4,5" puts long[]{4,5} under
                // "ids"; "count=7" puts long 7; "flag=true" puts a boolean; "name=Bob" or an empty
                // value stays a string.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String value = param.getValue();
                    // The suffix checks come first so that "n:int=3" is not taken as a long.
                    // replace strips every ":int" in the key, not only the trailing one.
                    if (param.getKey().endsWith(":int")) {
                        intent.putExtra(param.getKey().replace(":int", ""), Integer.parseInt(value));
                    } else if (param.getKey().endsWith(":long[]")) {
                        // An empty value splits into one empty string, which parseLong rejects,
                        // failing the run.
                        intent.putExtra(param.getKey().replace(":long[]", ""),
                                Arrays.stream(value.split(",")).mapToLong(Long::parseLong).toArray());
                    } else if (value.matches("-?\\d+")) {
                        // A run of digits too long for a long still matches the pattern, but
                        // parseLong throws on it.
                        intent.putExtra(param.getKey(), Long.parseLong(value));
                    } else if (value.equals("true") || value.equals("false")) {
                        // The comparison is case-sensitive, so "True" goes as a string.
                        intent.putExtra(param.getKey(), Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(param.getKey(), value);
                    }
                }
                answer = PluginManager.getInstance().getPlugin(packageName).getActionRouter().handleIntent(intent);
            }
            // Waits for background work before reading logs, started activities and popups, so
            // that late results are included.
            settle();
            System.out.println(args.get(0) + " " + args.get(1) + " returned status " + answer.status);
            // Prints every log line with the tag RxEvents, each indented under the status line.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RxEvents")) {
                System.out.println("  " + item.msg);
            }
            // getNextStartedActivity removes the intent it returns, so the loop drains the queue
            // in start order until it yields null.
            for (Intent started = Shadows.shadowOf(host).getNextStartedActivity(); started != null;
                    started = Shadows.shadowOf(host).getNextStartedActivity()) {
                System.out.println("  started " + started.getComponent().getClassName());
            }
            // Only the most recent popup is checked, and only one still showing is printed.
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                System.out.println("  popup shows:");
                printTexts(popup.getContentView());
            }
        }
    }

    /** Runs the main looper until the action's background work has posted nothing for a second (at most 10 s). */
    private static void settle() throws InterruptedException {
        // Starting at -1 makes the first poll count as a change. The total ShadowLog size is the
        // activity signal. Example: if the size stays at 12 from some poll on, the method returns
        // about 1 s later, after roughly 20 further 50 ms polls. If the size keeps changing, the
        // loop simply ends at 10 s without an error.
        int posted = -1;
        long quietSince = System.currentTimeMillis();
        for (long end = quietSince + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            int now = ShadowLog.getLogs().size();
            if (now != posted) {
                posted = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                return;
            }
        }
    }

    /**
     * Walks depth-first and skips a whole subtree whose root is INVISIBLE or GONE; buttons and
     * edit fields are TextViews too, so their texts print as well.
     */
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

    /**
     * A root that was never laid out has width or height 0, so 480×800 is used instead; in NATIVE
     * graphics mode draw() paints real pixels into the bitmap. PNG is lossless, so the quality
     * argument 100 has no effect. Without the property the file is target/launcher.png, relative
     * to the working directory, and an existing file is overwritten.
     */
    private static void screenshot(View root) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty(PNG, "target/launcher.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
