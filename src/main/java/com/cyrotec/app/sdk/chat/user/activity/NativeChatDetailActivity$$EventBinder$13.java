/*
 * Passes AutoReplyCardMsgMeta.Question objects from the "auto_reply_send_question" event to the
 * activity's autoReplySendQuestion on the main thread. call delegates to sendAutoReplyQuestion,
 * and each of the two entry points reports to ThreadMonitor. The activity is reached only through
 * the weak reference the binder shares among all its subscribers.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyCardMsgMeta;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$13 implements Action1<AutoReplyCardMsgMeta.Question> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$13(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(AutoReplyCardMsgMeta.Question rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$13", "rx");
        sendAutoReplyQuestion((AutoReplyCardMsgMeta.Question) rx);
    }

    public void sendAutoReplyQuestion(AutoReplyCardMsgMeta.Question rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$13", "rx");
        // If the activity has been collected, get() yields null and the question is not forwarded.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).autoReplySendQuestion(rx);
        }
    }
}
