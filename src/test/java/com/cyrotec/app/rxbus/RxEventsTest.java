/*
 * Binds a BusTarget through RxEvents, which is expected to locate the BusTarget$$EventBinder class
 * beside it, then posts events under different tags and payload types and reads what onName
 * received. The binder observes on Schedulers.immediate, so a post reaches the handler before post
 * returns and each assertion can follow the posts directly.
 */
package com.cyrotec.app.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

/**
 * Binding through a generated-style binder found by name. No binder of the project compiles yet
 * (their targets need the plug-in bases and chat classes), so BusTarget has one in their form.
 */
@RunWith(RobolectricTestRunner.class)
public class RxEventsTest {

    @Test
    public void postReachesTheBoundHandlerOfItsTagAndTypeUntilUnbound() {
        BusTarget target = new BusTarget();
        UnBinder unBinder = RxEvents.getInstance().binding(target);

        RxEvents.getInstance().post("bus_test_name", "first");
        // An Integer under the right tag does not match the String subscription and is dropped.
        RxEvents.getInstance().post("bus_test_name", 7);
        RxEvents.getInstance().post("bus_test_other", "other tag");
        // A post with only a tag arrives as the tag string itself, which is why the handler
        // records bus_test_name.
        RxEvents.getInstance().post("bus_test_name");
        assertEquals(Arrays.asList("first", "bus_test_name"), target.names);

        assertFalse(unBinder.isUnbind());
        // Ends the binder's subscriptions, so later posts no longer reach the target.
        unBinder.unbind();
        assertTrue(unBinder.isUnbind());
        RxEvents.getInstance().post("bus_test_name", "after unbind");
        assertEquals(2, target.names.size());
    }

    @Test
    public void bindingASubclassBindsTheBinderOfItsSuperclass() {
        // The anonymous subclass has no binder under its own class name, so binding has to use the
        // superclass's.
        BusTarget target = new BusTarget() { };
        UnBinder unBinder = RxEvents.getInstance().binding(target);
        RxEvents.getInstance().post("bus_test_name", "to parent");
        unBinder.unbind();
        assertEquals(Arrays.asList("to parent"), target.names);
    }
}

class BusTarget {
    final List<String> names = new ArrayList<>();

    @Receive(tag = "bus_test_name")
    void onName(String name) {
        names.add(name);
    }
}

/**
 * The class name is the target's plus $$EventBinder, the form binding looks for.
 */
final class BusTarget$$EventBinder implements IEventBinder<BusTarget> {
    @Override
    public UnBinder binding(Object target) {
        UnBinder unBinder = new UnBinder();
        // One subscription per handler, collected in the UnBinder so that unbind ends them
        // together.
        unBinder.add(RxEvents.getInstance().asObservable(String.class, "bus_test_name")
                .observeOn(Schedulers.immediate())
                .subscribe(name -> ((BusTarget) target).onName(name)));
        return unBinder;
    }
}
