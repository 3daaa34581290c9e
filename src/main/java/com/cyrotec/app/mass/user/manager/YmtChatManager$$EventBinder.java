/*
 * Subscribes one YmtChatManager to six RxEvents bus topics and returns a single UnBinder that
 * holds all six subscriptions, so the caller can cancel them together. binding is the untyped
 * entry point; it casts its argument and delegates to bindEvents. Every subscriber reaches the
 * manager through one shared WeakReference and drops the event if the manager has been collected;
 * otherwise it forwards the payload to one manager method. Unread-count strings, fetch requests
 * and unread queries are handled on whatever thread posted them (Schedulers.immediate()). New
 * messages, new dialogs and status changes are moved to the Android main thread.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class YmtChatManager$$EventBinder implements IEventBinder<YmtChatManager> {
    /**
     * The cast throws ClassCastException if target is not a YmtChatManager, so callers must pass
     * the manager itself.
     */
    public UnBinder binding(Object target) {
        AppMethodBeat.i(20056);
        UnBinder bindEvents = bindEvents((YmtChatManager) target);
        AppMethodBeat.o(20056);
        return bindEvents;
    }

    public UnBinder bindEvents(YmtChatManager target) {
        AppMethodBeat.i(20055);
        UnBinder unBinder = new UnBinder();
        // Held weakly so the bus subscriptions do not keep the manager alive
        final WeakReference<YmtChatManager> targetReference = new WeakReference(target);
        // String events from this topic go to postUnreadCount, synchronously on the posting
        // thread.
        Observable observable = RxEvents.getInstance().asObservable(String.class, "");
        unBinder.add(observable.observeOn(Schedulers.immediate()).subscribe(new Action1<String>() {
            public void handleStringEvent(String string) {
                AppMethodBeat.i(20216);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$1", "rx");

                // Once the manager is garbage collected, events are ignored, but the subscription
                // itself stays registered until the returned UnBinder is used.
                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).postUnreadCount(string);
                }
                AppMethodBeat.o(20216);
            }

            // Action1 entry point; it only delegates to handleStringEvent.
            public void call(String s) {
                AppMethodBeat.i(20217);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$1", "rx");
                handleStringEvent(s);
                AppMethodBeat.o(20217);
            }
        }));
        // Intents posted under "action_fetchNewMessages" reach onFetchNewMessages on the posting
        // thread.
        unBinder.add(RxEvents.getInstance().asObservable(Intent.class, "action_fetchNewMessages").observeOn(Schedulers.immediate()).subscribe(new Action1<Intent>() {
            public void handleFetchIntent(Intent intent) {
                AppMethodBeat.i(20044);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$2", "rx");

                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).onFetchNewMessages(intent);
                }
                AppMethodBeat.o(20044);
            }

            public void call(Intent intent) {
                AppMethodBeat.i(20045);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$2", "rx");
                handleFetchIntent(intent);
                AppMethodBeat.o(20045);
            }
        }));
        // The raw ArrayList type means element types are not checked here; observeOn(mainThread)
        // queues delivery, so the manager handles it later on the main thread even when it is
        // posted from that thread.
        unBinder.add(RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_msgs").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList>() {
            public void handleNewChatMsgs(ArrayList ymtMessages) {
                AppMethodBeat.i(20053);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$3", "rx");

                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).onNewChatMessages(ymtMessages);
                }
                AppMethodBeat.o(20053);
            }

            public void call(ArrayList ymtMessages) {
                AppMethodBeat.i(20054);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$3", "rx");
                handleNewChatMsgs(ymtMessages);
                AppMethodBeat.o(20054);
            }
        }));
        unBinder.add(RxEvents.getInstance().asObservable(ArrayList.class, "push_new_chat_dialogs").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList>() {
            public void handleNewChatDialogs(ArrayList conversions) {
                AppMethodBeat.i(20112);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$4", "rx");

                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).onNewChatDialogs(conversions);
                }
                AppMethodBeat.o(20112);
            }

            public void call(ArrayList conversions) {
                AppMethodBeat.i(20113);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$4", "rx");
                handleNewChatDialogs(conversions);
                AppMethodBeat.o(20113);
            }
        }));
        // Any payload type is accepted here and passed unchanged to onUnreadMsgRequest; unlike the
        // others, this subscriber has no separate handler method.
        unBinder.add(RxEvents.getInstance().asObservable(Object.class, "action_getUnreadMsgInt").observeOn(Schedulers.immediate()).subscribe(new Action1<Object>() {
            public void call(Object data) {
                AppMethodBeat.i(20065);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$5", "rx");

                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).onUnreadMsgRequest(data);
                }
                AppMethodBeat.o(20065);
            }
        }));
        // Status-change Intents are delivered on the main thread, like the new-message and
        // new-dialog topics.
        unBinder.add(RxEvents.getInstance().asObservable(Intent.class, "action_MsgStatusChange").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Intent>() {
            public void handleMsgStatusChange(Intent intent) {
                AppMethodBeat.i(20107);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$6", "rx");

                if (targetReference.get() != null) {

                    ((YmtChatManager) targetReference.get()).onMsgStatusChange(intent);
                }
                AppMethodBeat.o(20107);
            }

            public void call(Intent intent) {
                AppMethodBeat.i(20108);
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$$EventBinder$6", "rx");
                handleMsgStatusChange(intent);
                AppMethodBeat.o(20108);
            }
        }));
        AppMethodBeat.o(20055);
        // The caller must keep this UnBinder; it is the only handle for removing the six
        // subscriptions.
        return unBinder;
    }
}
