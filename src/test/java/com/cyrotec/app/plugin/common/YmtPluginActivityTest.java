/*
 * Tests YmtPluginActivity and YmtPluginFragment through two small subclasses, Screen and Part.
 * Each has a nested $EventBinder whose binding subscribes the target to one bus topic and returns
 * the UnBinder holding that subscription. The tests drive the activity lifecycle and fragment
 * transactions while posting to the RxEvents singleton, checking that events arrive only between
 * binding and destroy or removal, and that the fragment's notifyBack answer decides whether back
 * finishes the screen.
 */
package com.cyrotec.app.plugin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screens' base: bus binding for the life of a screen and of its fragments, the content's
 * initViews/makeData, the title bar of res/, back. No screen of the plug-in compiles yet (they need
 * the plugin.common kit), so Screen and Part have binders in the generated form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class YmtPluginActivityTest {

    public static class Screen extends YmtPluginActivity {
        /**
         * steps records the order in which the base calls its hooks; received collects bus events.
         */
        final List<String> steps = new ArrayList<>();
        final List<String> received = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.app_header_with_back);
            setTitleText("消息详情");
        }

        @Override
        protected void initViews() {
            // Records whether the back arrow exists yet, which shows initViews runs after onCreate
            // has set the content view.
            steps.add("initViews " + (findViewById(R.id.arrow_back) != null));
        }

        @Override
        protected void makeData() {
            steps.add("makeData");
        }

        static final class $EventBinder implements IEventBinder<Screen> {
            @Override
            public UnBinder binding(Object target) {
                UnBinder unBinder = new UnBinder();
                // Subscribes to String events on the "screen_event" topic and adds each one to the
                // screen's list; the subscription is kept in the UnBinder so it can be ended.
                unBinder.add(RxEvents.getInstance().asObservable(String.class, "screen_event").subscribe(((Screen) target).received::add));
                return unBinder;
            }
        }
    }

    public static class Part extends YmtPluginFragment {
        final List<String> received = new ArrayList<>();
        /**
         * Starts true, so the fragment holds back until a test turns this off.
         */
        boolean keepOnBack = true;

        @Override
        public boolean notifyBack() {
            return keepOnBack;
        }

        static final class $EventBinder implements IEventBinder<Part> {
            @Override
            public UnBinder binding(Object target) {
                UnBinder unBinder = new UnBinder();
                unBinder.add(RxEvents.getInstance().asObservable(String.class, "part_event").subscribe(((Part) target).received::add));
                return unBinder;
            }
        }
    }

    @Test
    public void aScreenIsBoundToTheBusWhileItLivesWithItsTitleBar() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // setup runs create, start and resume, after which initViews has run once and then
        // makeData once.
        assertEquals(Arrays.asList("initViews true", "makeData"), screen.steps);
        assertEquals("消息详情", ((TextView) screen.findViewById(R.id.app_header_text)).getText().toString());
        // The right button sits directly inside the app_header view.
        assertSame(screen.findViewById(R.id.app_header), screen.getRightBtn().getParent());

        RxEvents.getInstance().post("screen_event", "hello");
        assertEquals(Arrays.asList("hello"), screen.received);

        // After destroy the binding is gone, so the later post adds nothing.
        controller.pause().stop().destroy();
        RxEvents.getInstance().post("screen_event", "after destroy");
        assertEquals(1, screen.received.size());
    }

    @Test
    public void aFragmentIsBoundWhileAddedAndMayKeepTheScreenOnBack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Part part = new Part();
        // commitNow attaches the fragment at once, so it is bound before the event is posted.
        screen.getSupportFragmentManager().beginTransaction().add(part, "part").commitNow();
        RxEvents.getInstance().post("part_event", "to part");
        assertEquals(Arrays.asList("to part"), part.received);
        assertEquals(screen, part.getAttachActivity());

        screen.findViewById(R.id.arrow_back).performClick();
        // While notifyBack answers true the back arrow leaves the screen running; once it answers
        // false the screen finishes.
        assertFalse(screen.isFinishing());
        part.keepOnBack = false;
        screen.findViewById(R.id.arrow_back).performClick();
        assertTrue(screen.isFinishing());

        screen.getSupportFragmentManager().beginTransaction().remove(part).commitNow();
        RxEvents.getInstance().post("part_event", "after remove");
        assertEquals(1, part.received.size());
    }
}
