/*
 * Forwards WeChat response events from the app's event bus to a SmsVerifyActivity's onWechatResp.
 * bind holds the target only through a weak reference, so the subscription does not keep the
 * activity alive. It returns an UnBinder holding the subscription so the caller can release it.
 * binding is the untyped entry point: it casts its argument and delegates to bind.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class SmsVerifyActivity$$EventBinder implements IEventBinder<SmsVerifyActivity> {
    @Override
    public UnBinder binding(Object target) {
        return bind((SmsVerifyActivity) target);
    }

    public UnBinder bind(final SmsVerifyActivity target) {
        UnBinder unBinder = new UnBinder();
        final WeakReference<SmsVerifyActivity> reference = new WeakReference<>(target);
        // Only BaseResp events posted under the onWechatResp tag reach this subscriber. observeOn
        // moves delivery to the main thread because the handler shows dialogs and finishes the
        // activity.
        unBinder.add(RxEvents.getInstance()
            .asObservable(BaseResp.class, new String[]{"onWechatResp"})
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<BaseResp>() {
                @Override
                public void call(BaseResp o) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/SmsVerifyActivity$$EventBinder$1","rx");
                    handleResponse(o);
                }

                public void handleResponse(BaseResp o) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/SmsVerifyActivity$$EventBinder$1","rx");

            // Once the activity has been collected, the event is dropped without effect.
            if (reference.get() != null) {
                reference.get().onWechatResp(o);
            }
                }
        }));
        return unBinder;
    }
}
