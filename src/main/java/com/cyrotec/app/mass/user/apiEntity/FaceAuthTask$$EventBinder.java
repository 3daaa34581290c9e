/*
 * Subscribes a FaceAuthTask to two bus events. lazyPluginLoaded is delivered on the Android main
 * thread, and postUdAuthInfo on the thread that posts it. Both handlers hold the task only weakly
 * and skip the call once it is gone. The returned UnBinder owns both subscriptions.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final  class FaceAuthTask$$EventBinder implements IEventBinder<FaceAuthTask> {

	public UnBinder binding(Object target) {
		final FaceAuthTask subscriber = (FaceAuthTask) target;
		UnBinder unBinder = new UnBinder();
		// The weak reference lets the task be garbage collected while its subscriptions are still
		// live; the handlers then find null and skip the call.
		final WeakReference<FaceAuthTask> reference = new WeakReference<>(subscriber);

		unBinder.add(RxEvents.getInstance()
				.asObservable(String.class, (new String[]{ "lazyPluginLoaded"}))
								.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Action1<String>(){
							
							public void call(String lazyPluginLoaded){
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/apiEntity/FaceAuthTask$$EventBinder$1","rx");
									if (reference.get() != null) {
										reference.get().onLazyPluginLoaded(lazyPluginLoaded);
									}
								
							}
						}
						));
		// Schedulers.immediate runs this handler on whichever thread posts the event, with no
		// thread switch.
		unBinder.add(RxEvents.getInstance()
				.asObservable(String.class, (new String[]{ "postUdAuthInfo"}))
								.observeOn(Schedulers.immediate())
				.subscribe(
						new Action1<String>(){
							
							public void call(String json){
				ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/apiEntity/FaceAuthTask$$EventBinder$2","rx");
									if (reference.get() != null) {
										reference.get().postUdAuthInfo(json);
									}
								
							}
						}
						));

		return unBinder;
	}
}
