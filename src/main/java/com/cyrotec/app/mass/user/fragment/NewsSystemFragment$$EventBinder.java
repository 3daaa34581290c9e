/*
 * Subscribes a NewsSystemFragment to String events tagged "setHasNewMsg" on the RxEvents singleton
 * and returns an UnBinder holding that subscription. The subscriber keeps only a weak reference,
 * so the bus does not keep the fragment alive, and the immediate scheduler delivers events on the
 * emitting thread.
 */
package com.cyrotec.app.mass.user.fragment;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class NewsSystemFragment$$EventBinder implements IEventBinder<NewsSystemFragment> {
	public UnBinder binding(Object object) {
		// Any object other than a NewsSystemFragment fails the cast with ClassCastException.
		return NewsSystemFragment$$EventBinder.this.bindEvents((NewsSystemFragment) object);
	}

	public UnBinder bindEvents(NewsSystemFragment newsSystemFragment) {
		UnBinder unBinder = new UnBinder();
		WeakReference weakReference = new WeakReference(newsSystemFragment);
		RxEvents instance = RxEvents.getInstance();
		Class cls = String.class;
		String[] value = { "setHasNewMsg" };

		unBinder.add(
				instance
						.asObservable(cls, value).observeOn(Schedulers.immediate())
						.subscribe(new NewsSystemFragment$$EventBinder$1(this, weakReference)));
		return unBinder;
	}
}
