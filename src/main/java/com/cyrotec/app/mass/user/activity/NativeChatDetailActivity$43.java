/*
 * Runs once the video-chat permission is granted. It calls access$19400, records a tracking event
 * and hides the view's iv_new badge. It then marks the tool as clicked on an io thread and, back
 * on the main thread, hides the toolbar red spot once every supported feature is in the clicked
 * set. The Rx chain is asynchronous, so the later access$11600 call is not ordered after the
 * red-spot update. onDenied and onCancel leave the page unchanged.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.mass.user.util.RtcUtil;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.HashSet;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 视频聊天的权限回调
 */
class NativeChatDetailActivity$43 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity this$0;
    /**
     * val$view is the view passed in at construction; only its iv_new child is read.
     */
    final View val$view;

    NativeChatDetailActivity$43(NativeChatDetailActivity this$0, View val$view) {
        this.this$0 = this$0;
        this.val$view = val$view;
    }

    @Override
    public void onGranted() {
        AppMethodBeat.i(33075);
        NativeChatDetailActivity.access$19400(this.this$0);
        StatServiceUtil.trackEvent("native_chat_page", "click", "video_chat", "", "");

        // INVISIBLE keeps the badge's layout space, unlike GONE.
        val$view.findViewById(R.id.iv_new).setVisibility(View.INVISIBLE);
        // subscribeOn moves the doOnNext and map steps onto the io scheduler, so addClickedTool
        // and getClickedTools run off the main thread. observeOn returns the set to the main
        // thread before any view is touched.
        Observable.just(YmtChatManager.getInstance())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<YmtChatManager>() {
                    public void call(YmtChatManager instance) {
                        AppMethodBeat.i(33077);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$43$$Lambda$1", "rx");
                        instance.addClickedTool("rl_video_chat");
                        AppMethodBeat.o(33077);
                    }
                })
                .map(new Func1<YmtChatManager, HashSet<String>>() {
                    public HashSet<String> call(YmtChatManager instance) {
                        AppMethodBeat.i(33107);
                        AppMethodBeat.i(33078);
                        HashSet<String> hashSet = YmtChatManager.getInstance().getClickedTools();
                        AppMethodBeat.o(33078);
                        AppMethodBeat.o(33107);
                        return hashSet;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<HashSet<String>>() {
                            public void call(HashSet<String> hashSet) {
                                AppMethodBeat.i(33082);
                                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$43$$Lambda$3", "rx");
                                AppMethodBeat.i(33076);
                                // A null set leaves the red spot as it is. With clicked {a,b,c}
                                // and supported {a,b} the spot is hidden, but with clicked {a} it
                                // stays.
                                if (hashSet != null)
                                    if (hashSet.containsAll(YmtChatManager.getInstance().getSupportedFeatures())) {
                                        // The red spot is looked up on the activity, not on
                                        // val$view.
                                        NativeChatDetailActivity$43.this.this$0.findViewById(R.id.iv_new_tool_red_spot).setVisibility(View.INVISIBLE);
                                    }
                                AppMethodBeat.o(33076);
                                AppMethodBeat.o(33082);
                            }
                        }
                );
        // This check runs as soon as subscribe returns, without waiting for the io work.
        if (RtcUtil.isAvailable(7597)) {
            NativeChatDetailActivity.access$11600(this.this$0);
        }
        AppMethodBeat.o(33075);
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onCancel() {

    }
}
