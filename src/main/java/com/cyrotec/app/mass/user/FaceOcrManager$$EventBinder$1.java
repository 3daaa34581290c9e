/*
 * Adapts the RxBus subscription for the "lazyPluginLoaded" tag: each String event it receives is
 * passed straight to onLazyPluginLoaded of the FaceOcrManager captured at construction.
 */
package com.cyrotec.app.mass.user;

import rx.functions.Action1;

//转发 lazyPluginLoaded 事件
class FaceOcrManager$$EventBinder$1 implements Action1<String> {

    final FaceOcrManager$$EventBinder binder;
    final FaceOcrManager manager;

    FaceOcrManager$$EventBinder$1(FaceOcrManager$$EventBinder binder, FaceOcrManager manager) {
        this.binder = binder;
        this.manager = manager;
    }

    @Override
    public void call(String event) {
        onLazyPluginLoadedEvent(event);
    }

    public void onLazyPluginLoadedEvent(String event) {
        manager.onLazyPluginLoaded(event);
    }
}
