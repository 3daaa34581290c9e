/*
 * Wires a PrivateLetterActivity to four bus tags and returns one UnBinder that owns all four
 * subscriptions, so unbinding stops every delivery at once. Each tag gets its own numbered
 * Action1, which forwards to the matching handler on the activity. The pay callback and the
 * chat-UI refresh run on the posting thread through Schedulers.immediate. Pushed messages and
 * status updates are moved to the Android main thread.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PrivateLetterActivity$$EventBinder implements IEventBinder<PrivateLetterActivity>{
    @Override
    public UnBinder binding(Object target) {
        return bind((PrivateLetterActivity) target);
    }

    public UnBinder bind(final PrivateLetterActivity target) { 
        UnBinder unBinder = new UnBinder();
        // A single weak reference is shared by all four subscribers, so none of them holds the
        // activity strongly while subscribed.
        final WeakReference reference = new  WeakReference(target);

        unBinder.add(
            RxEvents.getInstance().asObservable(Boolean.class, "start_do_pay_with_tcoin_callback")
                .observeOn(Schedulers.immediate())
                .subscribe(new PrivateLetterActivity$$EventBinder$1(this, reference))
        );
    

        unBinder.add(
            RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_msgs")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivateLetterActivity$$EventBinder$2(this, reference))
        );
    

        unBinder.add(
            RxEvents.getInstance().asObservable(Intent.class, "update_message_status_ui")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivateLetterActivity$$EventBinder$3(this, reference))
        );
    

        unBinder.add(
            RxEvents.getInstance().asObservable(Object.class, "update_chat_ui_1")
                .observeOn(Schedulers.immediate())
                .subscribe(new PrivateLetterActivity$$EventBinder$4(this, reference))
        );
    
        return unBinder;
    }    
}
