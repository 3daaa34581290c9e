/*
 * Subscribes a FaceAuthManager to String events tagged "postUdAuthInfo" on the app's event bus and
 * passes each payload to handleAuthTask. The subscriber is held only weakly, so once the manager
 * is collected its events are dropped. The returned UnBinder owns the subscription and ends it
 * when unbound.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class FaceAuthManager$$EventBinder implements IEventBinder<FaceAuthManager> {
  public UnBinder binding(Object subscriber) {
    return bind((FaceAuthManager) subscriber);
  }

  public UnBinder bind(final FaceAuthManager subscriberObj) {
    UnBinder unBinder = new UnBinder();

    final WeakReference<FaceAuthManager> reference = new WeakReference<>(subscriberObj);
    // Schedulers.immediate keeps delivery on the thread that posted the event, so handleAuthTask
    // runs synchronously with the post.
    unBinder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"postUdAuthInfo"})
        .observeOn(Schedulers.immediate())
        .subscribe(new Action1<String>() {

          public void call(String s) {
              ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/FaceAuthManager$$EventBinder$1", "rx");
              dispatchAuth(s);
          }

          public void dispatchAuth(final String s) {
              ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/FaceAuthManager$$EventBinder$1", "rx");
              if (reference.get() != null) {
                  reference.get().handleAuthTask(s);
              }
          }
        }));
    return unBinder;
  }
}
