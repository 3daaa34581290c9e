/*
 * Subscribes one FaceOcrManager to its two tagged RxEvents streams and returns an UnBinder holding
 * both subscriptions, so they can be released together. "lazyPluginLoaded" strings are observed on
 * the Android main thread, while "postUdAuthInfo" lists use Schedulers.immediate and so run on
 * whichever thread posts them.
 */
package com.cyrotec.app.mass.user;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//RxBus 事件绑定器
public final class FaceOcrManager$$EventBinder implements IEventBinder<FaceOcrManager> {

    @Override
    public UnBinder binding(Object object) {
        // The cast throws ClassCastException if given anything other than a FaceOcrManager.
        return bind((FaceOcrManager) object);
    }

    public UnBinder bind(FaceOcrManager obj) {
        UnBinder unBinder = new UnBinder();

        unBinder.add(RxEvents.getInstance().asObservable(String.class, "lazyPluginLoaded")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaceOcrManager$$EventBinder$1(this, obj)));

        unBinder.add(RxEvents.getInstance().asObservable(ArrayList.class, "postUdAuthInfo")
                .observeOn(Schedulers.immediate())
                .subscribe(new FaceOcrManager$$EventBinder$2(this, obj)));

        return unBinder;
    }
}
