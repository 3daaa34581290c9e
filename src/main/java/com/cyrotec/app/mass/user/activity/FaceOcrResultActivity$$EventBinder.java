/*
 * Subscribes an activity to FaceAuthTask events posted on the RxEvents bus under the tag
 * "showOcrAuthResult" and forwards each one to the activity's showOcrAuthResult method. The
 * activity is held only through a weak reference. The subscription is placed in the returned
 * UnBinder, which the caller keeps so it can unsubscribe later.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class FaceOcrResultActivity$$EventBinder implements IEventBinder<FaceOcrResultActivity> {
	@Override
	public UnBinder binding(Object component) {
		return bindActivity( (FaceOcrResultActivity) component);
	}

	public UnBinder bindActivity(final FaceOcrResultActivity activity) {
		final UnBinder unBinder = new UnBinder();
		final WeakReference<FaceOcrResultActivity> reference = new WeakReference<FaceOcrResultActivity>(activity);
		unBinder.add(RxEvents
				.getInstance()
				.asObservable(FaceAuthTask.class, "showOcrAuthResult")
				.observeOn(Schedulers.immediate())
				.subscribe(new Action1<FaceAuthTask>() {
					@Override
					public void call(FaceAuthTask task) {
						ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/FaceOcrResultActivity$$EventBinder$1","rx");
						onAuthResult(task);
					}

					public void onAuthResult(FaceAuthTask task) {
						ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/FaceOcrResultActivity$$EventBinder$1","rx");
						if (reference.get() != null) {
							reference.get().showOcrAuthResult(task);
						}
					}
				}));
		return unBinder;
	}
}
