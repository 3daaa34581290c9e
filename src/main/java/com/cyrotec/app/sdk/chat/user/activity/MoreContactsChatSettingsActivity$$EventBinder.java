package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class MoreContactsChatSettingsActivity$$EventBinder implements IEventBinder<MoreContactsChatSettingsActivity> {
    @Override
    public UnBinder binding(Object target) {
        MoreContactsChatSettingsActivity activity = (MoreContactsChatSettingsActivity) target;
        UnBinder unbinder = new UnBinder();
        // The subscription holds only a weak reference, so a pending event does not keep a
        // destroyed activity in memory. Events that arrive after it is collected are dropped.
        WeakReference<MoreContactsChatSettingsActivity> ref = new WeakReference<>(activity);

        // Alias events are moved to the main thread because editUserAlias writes directly to a
        // view.
        unbinder.add(RxEvents.getInstance().asObservable(ChatEventAlias.class, new String[]{ "edit_user_alias_change" }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ChatEventAlias>() {
            @Override
            public void call(ChatEventAlias chatEventAlias) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/MoreContactsChatSettingsActivity$$EventBinder$1", "rx");
                this.dispatchAlias(chatEventAlias);
            }

            void dispatchAlias(ChatEventAlias paramforRx) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/MoreContactsChatSettingsActivity$$EventBinder$1", "rx");
                // The reference is checked before use because the activity may be collected
                // between events.
                if (ref.get() != null) {
                    ref.get().editUserAlias(paramforRx);
                }
            }
        }));
        return unbinder;
    }
}
