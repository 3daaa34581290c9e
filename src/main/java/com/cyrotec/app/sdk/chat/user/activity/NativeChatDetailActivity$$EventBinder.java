/*
 * Subscribes a NativeChatDetailActivity to fourteen RxEvents bus keys and returns one UnBinder
 * that holds every resulting subscription, so the caller can cancel them all together. Each key is
 * paired with a payload class and a scheduler. Each subscription gets its own small Action1 class
 * that forwards to one activity method through a single shared weak reference. Keys observed with
 * Schedulers.immediate run on the posting thread, and the rest are moved to the Android main
 * thread.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.content.Intent;

import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyCardMsgMeta;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class NativeChatDetailActivity$$EventBinder implements IEventBinder<NativeChatDetailActivity> {
    /**
     * Untyped IEventBinder entry point. The cast throws ClassCastException if anything other than
     * a NativeChatDetailActivity is passed.
     */
    public UnBinder binding(Object o) {
        return bind((NativeChatDetailActivity) o);
    }

    /**
     * Builds a fresh UnBinder and adds each subscription to it. The returned UnBinder is the only
     * place this method keeps them, so the caller must hold it in order to unsubscribe.
     */
    public UnBinder bind(NativeChatDetailActivity target) {
        UnBinder binder = new UnBinder();
        // Subscribers hold the activity weakly so the bus does not keep it alive.
        WeakReference<NativeChatDetailActivity> activityRef = new WeakReference(target);
        // With the immediate scheduler, refreshOrder runs synchronously on the thread that posts
        // "chat_refresh_order_list". The advice_ymt_call, logout and update_chat_ui subscriptions
        // below work the same way.
        binder.add(RxEvents.getInstance().asObservable(Object.class, new String[]{"chat_refresh_order_list"}).observeOn(Schedulers.immediate()).subscribe(new NativeChatDetailActivity$$EventBinder$1(this, activityRef)));
        // With main-thread delivery, this subscription and every other mainThread one are
        // scheduled onto the UI thread rather than run inside the posting call.
        binder.add(RxEvents.getInstance().asObservable(ArrayList.class, new String[]{"push_new_chat_msgs"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$2(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"chat_action"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$3(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(ChatEventAlias.class, new String[]{"edit_user_alias_change"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$4(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(Object.class, new String[]{"advice_ymt_call"}).observeOn(Schedulers.immediate()).subscribe(new NativeChatDetailActivity$$EventBinder$5(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(Object.class, new String[]{"logout"}).observeOn(Schedulers.immediate()).subscribe(new NativeChatDetailActivity$$EventBinder$6(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(Object.class, new String[]{"update_chat_ui"}).observeOn(Schedulers.immediate()).subscribe(new NativeChatDetailActivity$$EventBinder$7(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(Intent.class, new String[]{"update_message_status_ui"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$8(this, activityRef)));
        // Two keys carry YmtMessage: "update_message_delete" reaches updateMessageStatus, and
        // "message_delete" on the next line reaches updateMessageDeleteStatus. Each key string
        // must match its poster exactly.
        binder.add(RxEvents.getInstance().asObservable(YmtMessage.class, new String[]{"update_message_delete"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$9(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(YmtMessage.class, new String[]{"message_delete"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$10(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"edit_message"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$11(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(AssuredMsgMeta.class, new String[]{"com.cyrotec.app.sendmessage.contractid"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$12(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(AutoReplyCardMsgMeta.Question.class, new String[]{"auto_reply_send_question"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$13(this, activityRef)));
        binder.add(RxEvents.getInstance().asObservable(String.class, new String[]{"auto_send_message"}).observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeChatDetailActivity$$EventBinder$14(this, activityRef)));
        return binder;
    }
}
