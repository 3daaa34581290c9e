/*
 * Subscribes a YmtChatManager to two event-bus topics and forwards each event to it on the Android
 * main thread. Message lists from push_new_chat_msgs go to onNewChatMessages, and strings from
 * push_new_order go to onNewOrder. bind returns one UnBinder holding both subscriptions. binding
 * is the untyped entry point, which casts its argument and delegates to bind.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class YmtChatManager$$EventBinder implements IEventBinder<YmtChatManager> {

    @Override
    public UnBinder binding(Object target) {
        return bind((YmtChatManager) target);
    }

    public UnBinder bind(final YmtChatManager internalObj) {
        UnBinder unBinder = new UnBinder();
        // Held weakly so the subscriptions don't keep the manager reachable. An event that arrives
        // after the manager is collected is dropped by the null check in each callback.
        final WeakReference<YmtChatManager> internalRef = new WeakReference<>(internalObj);
        unBinder.add(RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_msgs").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList>() {
            @Override
            public void call(ArrayList param) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$$EventBinder$1", "rx");
                if (internalRef.get() != null) internalRef.get().onNewChatMessages(param);
            }
        }));
        unBinder.add(RxEvents.getInstance().asObservable(String.class, "push_new_order").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String param) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$$EventBinder$2", "rx");
                if (internalRef.get() != null) internalRef.get().onNewOrder(param);
            }
        }));
        return unBinder;
    }
}
