package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.sdk.chat.core.message.MessageSenderTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import rx.Subscription;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A face check as the user makes it: the host's getOcrAuthParam opens the input screen, the name
 * and ID number typed there go with the task to the OCR plug-in (played here, as the host would
 * load it: it answers the serialised task with its scan, a passing face), and the result screen
 * shows the person. Where a debug build offers the face service instead (its stand-in answering as
 * zim.verify.result says), a face that the service refuses shows as failed, with the reason, and
 * one that it passes shows the person.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FaceAuthInputActivityTest {
    /**
     * The key the plug-in is attached under and removed by after each run.
     */
    private static final String OCR_PLUGIN = "com.cyrotec.app.mass.ocr";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> people() {
        // The third value is null for the OCR plug-in's path. "failed" or "passed" goes to
        // zim.verify.result on a debuggable app. The first ID number ends in X, so the mask is
        // also checked with a non-digit last character.
        return Arrays.asList(new Object[][] {{"张三", "11010519491231002X", null}, {"李四", "110101199003077758", "failed"},
                {"王五", "110101198506150035", "passed"}});
    }

    @Rule
    public final Backend backend = new Backend();

    private final String name;
    private final String idNumber;
    /** The face service's answer (zim.verify.result), or null: the OCR plug-in's scan. */
    private final String faceService;
    private Subscription ocrPlugin;
    private FaceAuthTask task;

    public FaceAuthInputActivityTest(String name, String idNumber, String faceService) {
        this.name = name;
        this.idNumber = idNumber;
        this.faceService = faceService;
    }

    @After
    public void unloadOcrPlugin() throws Exception {
        System.clearProperty("zim.verify.result");
        ocrPlugin.unsubscribe();
        // The plug-in map is reached by reflection to drop the entry this run attached.
        Field plugins = PluginManager.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(PluginManager.getInstance())).remove(OCR_PLUGIN);
        if (task != null) {
            task.destroy(FaceAuthTask.CANCEL); // the user leaves the check: its task takes no later answer
        }
    }

    /**
     * Each person in a run of its own: the tasks that earlier answers were read into (the
     * plug-in's manager reads each answer into a task of its own, which binds itself to the bus)
     * hold on to the bus only weakly and go with their process, here with a full collection.
     */
    @Before
    public void newProcess() {
        // A weak reference to an unreachable object clears only once a collection has run. The
        // loop therefore returns after at least one full GC.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            System.gc();
        }
    }

    @Test
    public void aCheckSubmittedFromTheInputScreenShowsItsPersonOrTheRefusalOnTheResultScreen() throws Exception {
        PluginManager.getInstance().attachPlugin(new PluginPackage(OCR_PLUGIN, RuntimeEnvironment.getApplication(), null));
        // Plays the plug-in's side: each task posted on goUdAuth comes back on postUdAuthInfo with
        // a matching face and getResult true.
        ocrPlugin = RxEvents.getInstance().asObservable(String.class, "goUdAuth").subscribe(json -> {
            JsonObject scan = JsonParser.parseString(json).getAsJsonObject();
            scan.addProperty("ocrInfo", "{\"face\":\"matched\"}");
            scan.addProperty("getResult", true);
            RxEvents.getInstance().post("postUdAuthInfo", scan.toString());
        });
        if (faceService != null) {
            // The face service is offered only on a debuggable app. The flag is OR-ed in, leaving
            // the other application flags as they were.
            System.setProperty("zim.verify.result", faceService);
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        }
        Robolectric.buildActivity(Activity.class).setup();
        PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName()).getActionRouter()
                .handleAction("getOcrAuthParam", new HashMap<>());
        Intent input = next();
        // The task travels as a parcelable extra. It is kept so that unloading can destroy it.
        task = input.getParcelableExtra("task");
        FaceAuthInputActivity screen = Robolectric.buildActivity(FaceAuthInputActivity.class, input).setup().get();
        assertEquals("实人认证", ((TextView) screen.findViewById(R.id.app_header_text)).getText().toString());

        ((EditText) screen.findViewById(R.id.edt_face_auth_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edt_face_auth_id)).setText(idNumber);
        ((CheckBox) screen.findViewById(R.id.ckb_aliyun)).setChecked(faceService != null);
        // The checkbox is checked exactly when a face-service answer is set, so each parameter
        // picks its own path.
        screen.findViewById(R.id.btn_face_auth_check).performClick();

        Intent result = next();
        assertEquals(FaceOcrResultActivity.class.getName(), result.getComponent().getClassName());
        FaceOcrResultActivity page = Robolectric.buildActivity(FaceOcrResultActivity.class, result).setup().get();
        if ("failed".equals(faceService)) {
            // The refusal view appears only after the answer arrives, so the test waits for it
            // before reading.
            CompanyAuthActivityTest.waitFor(() -> page.findViewById(R.id.tv_ocr_reult_guid) != null);
            assertEquals("人脸核验未通过", ((TextView) page.findViewById(R.id.tv_ocr_reult_guid)).getText().toString());
            return;
        }
        CompanyAuthActivityTest.waitFor(() -> page.findViewById(R.id.tv_user_name) != null);
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        // Only the first and last characters of the 18 stay visible, with 16 stars between:
        // "11010519491231002X" shows as "1****************X".
        assertEquals(idNumber.charAt(0) + "****************" + idNumber.charAt(17),
                ((TextView) page.findViewById(R.id.tv_id_no)).getText().toString());
    }

    private static Intent next() throws InterruptedException {
        // Waits until a started activity is queued, then takes it off the queue so the next call
        // sees the following one.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
