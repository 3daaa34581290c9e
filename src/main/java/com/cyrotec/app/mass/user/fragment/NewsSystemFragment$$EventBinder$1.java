/*
 * Receives each String event from the subscription built in NewsSystemFragment$$EventBinder and
 * forwards it to the fragment's onEvent, but only while the weakly referenced fragment has not
 * been collected.
 */
package com.cyrotec.app.mass.user.fragment;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NewsSystemFragment$$EventBinder$1 implements Action1<String> {
    final  NewsSystemFragment$$EventBinder binder;
    final  WeakReference fragmentRef;

    NewsSystemFragment$$EventBinder$1(NewsSystemFragment$$EventBinder binder, WeakReference fragmentRef) {
        this.binder = binder;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void call(String object){
        handleEvent(object);
    }

    public void handleEvent(String event) {
        if (fragmentRef.get() != null){
            ((NewsSystemFragment) this.fragmentRef.get()).onEvent(event);
        }
    }
}
