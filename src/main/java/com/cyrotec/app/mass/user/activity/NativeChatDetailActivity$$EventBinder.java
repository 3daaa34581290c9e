/*
 * Wires twelve RxEvents topics to handler methods of NativeChatDetailActivity and collects every
 * resulting subscription in one UnBinder that is returned to the caller. Each topic is read as a
 * fixed payload class and handed to a small Action1 class that holds the binder and one shared
 * WeakReference to the activity, so the subscriptions never keep the activity reachable. Eight
 * topics are observed on the Android main thread. The other four (order refresh, advice tip,
 * logout and chat UI update) use Schedulers.immediate() and run on whichever thread posts the
 * event.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subscribes the activity's handlers to RxEvents topics, holding the activity only through a weak reference.
 */
public final class NativeChatDetailActivity$$EventBinder implements IEventBinder<NativeChatDetailActivity> {

    /**
     * Entry point from the IEventBinder interface. It casts the untyped target and delegates to
     * bind, so a target of any other class throws ClassCastException before any subscription is
     * created.
     */
    @Override
    public UnBinder binding(Object target) {
        AppMethodBeat.i(18787);
        UnBinder binding = bind((NativeChatDetailActivity) target);
        AppMethodBeat.o(18787);
        return binding;
    }

    /**
     * Creates one subscription per topic, in a fixed order, and all of them share the same
     * WeakReference. A null target still subscribes, but every handler then ignores its events
     * because get() returns null.
     */
    public UnBinder bind(NativeChatDetailActivity target) {
        AppMethodBeat.i(18786);
        UnBinder binding = new UnBinder();
        final WeakReference reference = new WeakReference(target);

        // Schedulers.immediate() adds no thread hop. For example, an object posted here from a
        // worker thread reaches refreshOrder on that same worker thread.
        binding.add(RxEvents.getInstance().asObservable(Object.class, "chat_refresh_order_list").
                observeOn(Schedulers.immediate()).
                subscribe(new NativeChatDetailActivity$$EventBinder$1(this, reference)));

        // Main-thread observation delivers the list on the Android main thread, so a publisher can
        // post from a background thread.
        binding.add(RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_msgs").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$2(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(String.class, "chat_action").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$3(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(Object.class, "advice_ymt_call").
                observeOn(Schedulers.immediate()).
                subscribe(new NativeChatDetailActivity$$EventBinder$4(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(Object.class, "logout").
                observeOn(Schedulers.immediate()).
                subscribe(new NativeChatDetailActivity$$EventBinder$5(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(Object.class, "update_chat_ui").
                observeOn(Schedulers.immediate()).
                subscribe(new NativeChatDetailActivity$$EventBinder$6(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(Intent.class, "update_message_status_ui").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$7(this, reference)));

        // This topic is paired with the handler that calls updateMessageStatus, and the next topic
        // with the handler that calls updateMessageDeleteStatus.
        binding.add(RxEvents.getInstance().asObservable(YmtMessage.class, "update_message_delete").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$8(this, reference)));
        binding.add(RxEvents.getInstance().asObservable(YmtMessage.class, "message_delete").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$9(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(String.class, "edit_message").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$10(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(AssuredMsgMeta.class, "com.cyrotec.app.sendmessage.contractid").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$11(this, reference)));

        binding.add(RxEvents.getInstance().asObservable(String.class, "auto_send_message").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NativeChatDetailActivity$$EventBinder$12(this, reference)));

        AppMethodBeat.o(18786);
        // The returned UnBinder is the only handle to the twelve subscriptions made above.
        return binding;

    }

}
