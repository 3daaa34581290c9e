/*
 * Callback that receives whether the chat peer is in the phone book and decides whether to show
 * the focus guide header. It first unsubscribes and clears the static phoneBookSubscription, then
 * applies the result only if the app's current activity is a NativeChatDetailActivity. Official
 * accounts and peers already in the phone book get the header hidden. Otherwise a stored display
 * counter is read with the subscriber on the main thread, and it either shows the red spot or, for
 * non-sellers, raises the counter, shows the header and posts NativeChatDetailActivity$33$1 to
 * hide it after three seconds.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.android.schedulers.AndroidSchedulers;

final class NativeChatDetailActivity$33 extends SimpleEventCallback<Boolean> {
    NativeChatDetailActivity$33() {
    }

    @Override
    public void onCallback(Boolean value) {
        AppMethodBeat.i(33137);
        onFocusGuideChanged(value);
        AppMethodBeat.o(33137);
    }

    public void onFocusGuideChanged(final Boolean isInPhoneBook) {
        AppMethodBeat.i(33136);
        try {
            // Failures while unsubscribing are logged and swallowed, so the result is still
            // applied.
            if (NativeChatDetailActivity.phoneBookSubscription != null) {
                NativeChatDetailActivity.phoneBookSubscription.unsubscribe();
                NativeChatDetailActivity.phoneBookSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e);
        }
        // The activity is looked up from the app at callback time, so a result that arrives while
        // another activity is in front is dropped.
        Activity ctx = BaseYMTApp.getApp().getCurrentActivity();
        if (ctx instanceof NativeChatDetailActivity) {
            final NativeChatDetailActivity activity = (NativeChatDetailActivity) ctx;
            activity.isInPhoneBook = isInPhoneBook;
            if (YmtChatManager.getInstance().isOfficialAccount(activity.peerUid, activity.peerType)) {
                activity.headerTipView.setVisibility(8);
            } else if (activity.isInPhoneBook.booleanValue()) {
                activity.headerTipView.setVisibility(8);
            } else {
                RxPrefrences.create(ctx).getInt("show_focus_guide_time").observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    AppMethodBeat.i(33128);
                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$33$$Lambda$1", "rx");
                    AppMethodBeat.i(33138);
                    // the guide is shown at most three times, then only the red spot remains
                    if (integer.intValue() >= 3) {
                        activity.unfocusRedSpot.setVisibility(0);
                    } else if (!UserInfoManager.getInstance().isSeller()) {
                        // For example, a stored value of 2 becomes 3 here, and the next callback
                        // takes the red-spot branch.
                        RxPrefrences.create(ctx).put("show_focus_guide_time", integer.intValue() + 1);
                        activity.headerTipView.setVisibility(0);
                        activity.headerTipView.postDelayed(new NativeChatDetailActivity$33$1(this, activity), 3000);
                    }
                    AppMethodBeat.o(33138);
                    AppMethodBeat.o(33128);
                });
            }
        }
        AppMethodBeat.o(33136);
    }
}
