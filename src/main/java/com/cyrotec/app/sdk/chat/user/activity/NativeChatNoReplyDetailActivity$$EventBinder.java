/*
 * Subscribes a NativeChatNoReplyDetailActivity to four RxEvents tags and forwards each event to
 * one of its methods: pushed message lists, logout, UI refresh requests and message deletions.
 * Every subscription reaches the activity only through one shared WeakReference, so an event that
 * arrives after the activity has been collected does nothing. All four Subscriptions are gathered
 * in a single UnBinder, and the caller must unbind it to stop delivery.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class NativeChatNoReplyDetailActivity$$EventBinder implements IEventBinder<NativeChatNoReplyDetailActivity> {

    /**
     * Untyped entry point of IEventBinder. It casts the target, so passing anything other than a
     * NativeChatNoReplyDetailActivity throws ClassCastException.
     */
    public UnBinder binding(Object target) {
        return bind((NativeChatNoReplyDetailActivity) target);
    }

    public UnBinder bind(final NativeChatNoReplyDetailActivity host) {
        final UnBinder unBinder = new UnBinder();
        // The bus subscriptions can outlive the activity, and the weak reference keeps them from
        // holding it in memory. Each handler below checks the reference for null before calling
        // into the activity.
        final WeakReference<NativeChatNoReplyDetailActivity> reference = new WeakReference<>(host);

        // binding "push_new_chat_msgs" on thread model: MainThread
        unBinder.add(RxEvents.getInstance().<ArrayList>asObservable(ArrayList.class, "push_new_chat_msgs")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList>() {
                    @Override
                    public void call(ArrayList it) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$1", "rx");
                        handlePush(it);

                    }

                    // Reached from call above with the pushed list. It runs on the Android main
                    // thread because of the observeOn(mainThread) step, so onPushMsg may update
                    // views directly.
                    public void handlePush(ArrayList it) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$1", "rx");
                        if (reference.get() != null) {
                            reference.get().onPushMsg(it);
                        }
                    }
                }));
        // binding "logout" on thread model: CurrentThread
        unBinder.add(RxEvents.getInstance().<Object>asObservable(Object.class, "logout")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object it) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$2", "rx");
                        if (reference.get() != null) {
                            // Runs on whichever thread posted "logout", because
                            // Schedulers.immediate() does not switch threads.
                            reference.get().onLogout(it);
                        }
                    }
                }));
        // binding "update_chat_ui" on thread model: CurrentThread
        unBinder.add(RxEvents.getInstance().<Object>asObservable(Object.class, "update_chat_ui")
                .observeOn(Schedulers.immediate())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object it) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$3", "rx");
                        if (reference.get() != null) {
                            // refreshDataSet is called on the thread that posted "update_chat_ui",
                            // since Schedulers.immediate() adds no thread hop.
                            reference.get().refreshDataSet(it);
                        }
                    }
                }));
        // Deletion events carry the removed YmtMessage. Unlike logout and refresh, they are moved
        // to the main thread because updateMessageDeleteStatus notifies the adapter.
        unBinder.add(RxEvents.getInstance().asObservable(YmtMessage.class,
                // tags
                "message_delete").observeOn(/*on which thread this event consume*/ AndroidSchedulers.mainThread()).
                subscribe(new Action1<YmtMessage>() {
                    @Override
                    public void call(YmtMessage it) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$4", "rx");
                        onDelete(it);
                    }

                    public void onDelete(YmtMessage deleteMessage) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$$EventBinder$4", "rx");
                        if (reference.get() != null) {
                            reference.get().updateMessageDeleteStatus(deleteMessage);
                        }
                    }
                }));

        // The caller owns this UnBinder; the activity keeps it and unbinds it in onDestroy.
        return unBinder;
    }
}
