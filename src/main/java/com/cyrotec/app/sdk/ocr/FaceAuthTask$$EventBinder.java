/*
 * Subscribes a FaceAuthTask to two event-bus topics and forwards each String payload to it:
 * "lazyPluginLoaded" goes to onLazyPluginLoaded on the Android main thread, and "postUdAuthInfo"
 * goes to postUdAuthInfo on the thread that posted it. Both subscriptions are collected in one
 * UnBinder, which the task keeps and later unbinds to stop delivery.
 */
package com.cyrotec.app.sdk.ocr;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class FaceAuthTask$$EventBinder implements IEventBinder<FaceAuthTask>
{
    /**
     * Entry point used by the bus; the cast throws ClassCastException for anything but a
     * FaceAuthTask.
     */
    public UnBinder binding(Object object) {
        return bindSubscriptions((FaceAuthTask) object);
    }

    public UnBinder bindSubscriptions(FaceAuthTask obj) {
        final UnBinder unBinder = new UnBinder();
        // The task is held weakly so the subscriptions do not keep it alive; once it is collected,
        // the null checks below drop events.
        final WeakReference reference = new WeakReference(obj);
        unBinder.add(RxEvents.getInstance()
                .asObservable(String.class, new String[]{"lazyPluginLoaded"})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    public void call(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/ocr/FaceAuthTask$$EventBinder$1", "rx");
                        notifyLazyPluginLoaded(result);
                    }

                    public void notifyLazyPluginLoaded(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/ocr/FaceAuthTask$$EventBinder$1", "rx");
                        if (reference.get() != null)
                            ((FaceAuthTask) reference.get()).onLazyPluginLoaded(result);
                    }
                }));
        // Schedulers.immediate() runs the handler with no thread hop, unlike the main-thread
        // delivery above.
        unBinder.add(RxEvents.getInstance()
                .asObservable(String.class, new String[]{"postUdAuthInfo"})
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<String>() {
                    public void call(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/ocr/FaceAuthTask$$EventBinder$2", "rx");
                        forwardPostUdAuthInfo(result);
                    }

                    public void forwardPostUdAuthInfo(String result) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/ocr/FaceAuthTask$$EventBinder$2", "rx");
                        if (reference.get() != null)
                            ((FaceAuthTask) reference.get()).postUdAuthInfo(result);
                    }
                }));
        return unBinder;
    }
}
