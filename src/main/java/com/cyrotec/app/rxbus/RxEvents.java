package com.cyrotec.app.rxbus;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus. Events are posted under a tag; a subscriber of {@link #asObservable} gets
 * the payloads posted under one of its tags whose type matches.
 */
public class RxEvents {
    private static final String TAG = "RxEvents";
    private static final RxEvents INSTANCE = new RxEvents();

    /**
     * SerializedSubject lets several threads post at once. PublishSubject gives each subscriber
     * only the events posted after it subscribes.
     */
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.<Event>create());

    public static RxEvents getInstance() {
        return INSTANCE;
    }

    /** Posts a tag without payload: subscribers of type String or Object receive the tag itself. */
    public void post(String tag) {
        // With no payload, the tag itself is the payload.
        post(tag, tag);
    }

    public void post(String tag, Object payload) {
        Log.d(TAG, "post " + tag + ": " + payload);
        bus.onNext(new Event(tag, payload));
    }

    public <T> Observable<T> asObservable(final Class<T> type, final String... tags) {
        // Tags must match exactly, and an empty tag list matches nothing. A null payload passes
        // every type filter and arrives as null.
        return bus.filter(event -> Arrays.asList(tags).contains(event.tag)
                        && (event.payload == null || type.isInstance(event.payload)))
                .map(event -> type.cast(event.payload));
    }

    /**
     * Binds the handlers of target (and of its superclasses) through their generated
     * {@code <class name>$$EventBinder}. The returned UnBinder releases them all.
     */
    public UnBinder binding(Object target) {
        UnBinder all = new UnBinder();
        // Walks up to Object, so a class and each superclass that has a binder are all bound;
        // classes without one are skipped.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Class<?> binderClass;
            try {
                // Uses the class's own loader, so binders packaged inside plug-ins are found.
                binderClass = Class.forName(cls.getName() + "$$EventBinder", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binderClass.getDeclaredConstructor();
                // The generated constructor may not be public.
                constructor.setAccessible(true);
                UnBinder unBinder = ((IEventBinder<?>) constructor.newInstance()).binding(target);
                if (unBinder != null) {
                    // Each binder's release goes into the one returned UnBinder.
                    all.add(rx.subscriptions.Subscriptions.create(unBinder::unbind));
                }
            } catch (ReflectiveOperationException e) {
                // A binder that cannot be built is logged and skipped; the other classes still
                // bind.
                Log.e(TAG, "cannot bind " + binderClass.getName(), e);
            }
        }
        return all;
    }

    private static final class Event {
        final String tag;
        final Object payload;

        Event(String tag, Object payload) {
            this.tag = tag;
            this.payload = payload;
        }
    }
}
