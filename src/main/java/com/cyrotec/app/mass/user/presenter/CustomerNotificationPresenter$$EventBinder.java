/*
 * Subscribes a CustomerNotificationPresenter to Boolean events tagged "sendMsgOnNet" and hands
 * each value to onSendMsgResult. The presenter is held weakly, so the subscription does not keep
 * it or its activity alive, and events after collection are dropped. The caller must unbind the
 * returned UnBinder to end the subscription, which the presenter does in clear.
 */
package com.cyrotec.app.mass.user.presenter;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class CustomerNotificationPresenter$$EventBinder implements IEventBinder<CustomerNotificationPresenter> {
  public UnBinder binding(Object subscriber) {
    return bind((CustomerNotificationPresenter) subscriber);
  }

  public UnBinder bind(final CustomerNotificationPresenter subscriberObj) {
    UnBinder unBinder = new UnBinder();

    final WeakReference<CustomerNotificationPresenter> reference = new WeakReference<>(subscriberObj);
    // Delivery is moved to the main thread, so onSendMsgResult, which may start navigation, runs
    // there.
    unBinder.add(RxEvents.getInstance().asObservable(Boolean.class, new String[]{"sendMsgOnNet"})
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Boolean>() {

              public void call(Boolean s) {
                  ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/presenter/CustomerNotificationPresenter$$EventBinder$1", "rx");
                  dispatchSendMsg(s);
              }

              public void dispatchSendMsg(final Boolean s) {
                  ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/presenter/CustomerNotificationPresenter$$EventBinder$1", "rx");
                  if (reference.get() != null) {
                      reference.get().onSendMsgResult(s);
                  }
              }
            }));
    return unBinder;
  }
}
