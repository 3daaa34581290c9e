/*
 * Adapts the RxBus subscription for the "postUdAuthInfo" tag: each ArrayList event is handed on as
 * a raw list to FaceOcrManager.onPostUdAuthInfo, which reads its first two elements as strings.
 */
package com.cyrotec.app.mass.user;

import java.util.ArrayList;

import rx.functions.Action1;

//转发 postUdAuthInfo 事件
class FaceOcrManager$$EventBinder$2 implements Action1<ArrayList> {

    final FaceOcrManager$$EventBinder binder;
    final FaceOcrManager manager;

    FaceOcrManager$$EventBinder$2(FaceOcrManager$$EventBinder binder, FaceOcrManager manager) {
        this.binder = binder;
        this.manager = manager;
    }

    @Override
    public void call(ArrayList event) {
        onPostUdAuthInfoEvent(event);
    }

    public void onPostUdAuthInfoEvent(ArrayList event) {
        manager.onPostUdAuthInfo(event);
    }
}
