/*
 * Shows the user's auto-reply items in a RecyclerView and lets them save or edit the items through
 * an AutoReplySettingPresenter. onCreate builds the list and asks the presenter to load items. The
 * presenter then calls back into the view methods to fill the adapter, scroll, or open the
 * question popup. The edit mode delivered with the data is stored in replyMode. That value sets
 * the button label, decides what a click on the button does, and decides whether back asks for
 * confirmation. Questions picked in the popup, or returned through onActivityResult, are written
 * into the adapter at their position.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.ui.dialog.YMTDialogUtil;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.base.mvp.BaseActivity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.AutoReplyAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.AutoReplySettingContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.AutoReplyManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.popup.AutoReplyPopup;
import com.cyrotec.app.sdk.chat.user.ymtinternal.presenter.AutoReplySettingPresenter;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

@PageName("自动回复设置页面")
@PageID("auto_response_setting")
public class AutoResponseSettingActivity extends BaseActivity<AutoReplySettingContract.View,
        AutoReplySettingContract.Presenter>
        implements View.OnClickListener, AutoReplySettingContract.View{
    public NBSTraceUnit traceUnit;
    AutoReplyAdapter adapter;
    RecyclerView recyclerView;
    private TextView operateText;
    /**
     * Latest popup built by showAutoReplyPopup. It stays null until the first call, and
     * onBackPressed checks it so that back closes an open popup before anything else.
     */
    private AutoReplyPopup popup;
    /**
     * Modes 2, 3 and 4 are treated alike (label "修改", editAutoReplyItems). Mode 1 shows "保存",
     * saves through saveAutoReplyItems and asks for confirmation on back. Any other value leaves
     * a click doing nothing.
     */
    private int replyMode;

    /**
     * The same instance drives the RecyclerView layout, is handed to the adapter and serves
     * scrollToPosition.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected AutoReplySettingContract.Presenter createPresenter() {
        AutoReplySettingPresenter presenter = new AutoReplySettingPresenter();
        // The view is attached before the presenter is returned, so it can call back into this
        // activity at once.
        presenter.attachView(this);
        return presenter;
    }

    protected int getLayoutId() {
        // Besides returning the layout id, this tints the status bar white and turns on its light
        // mode.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        return R.layout.activity_auto_response_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the trace spans the whole creation;
        // activityCreateEndIns closes it as the last step.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // Without a phone number the user is sent to SMS verification and the activity is
        // finished. The method still runs on, because finish() does not return early.
        if(!PhoneNumberManager.getInstance().hasPhoneNumber()){
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("",getBaseContext());
            this.finish();
        }

        setTitleText(getResources().getString(R.string.text_auto_response));

        operateText = (TextView) findViewById(R.id.tv_operated);
        operateText.setOnClickListener(this);
        recyclerView = (RecyclerView) this.findViewById(R.id.rcv_auto);

        // With no item animator, rebinds from setQuestion or notifyDataSetChanged show without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager = new LinearLayoutManager(this);
        adapter = new AutoReplyAdapter(this, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The manager is initialized before the load, and showAutoReplyPopup later reads its
        // question list.
        AutoReplyManager.getInstance().initializeIfNeeded();
        mPresenter.loadAutoReplyItems();
        NBSAppInstrumentation.activityCreateEndIns();
    }



    @Override
    public void requestDataSuccess(List<AutoReplyItem> data, int editMode) {

        if (adapter != null) {
            adapter.setData(data);
        }

        // The mode is kept for onClick and onBackPressed. Example: editMode 3 labels the button
        // "修改", so a click goes to editAutoReplyItems. editMode 0 labels it "保存", but a click then
        // matches no case in onClick.
        replyMode = editMode;
        if (operateText != null) {
            if (replyMode == 2
                    || replyMode == 4
                    || replyMode == 3) {
                operateText.setText("修改");
            } else {
                operateText.setText("保存");
            }
            operateText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void scrollBottom() {
        // The scroll runs 200 ms later on the app handler, and the item count is read only when it
        // runs. Items added just before the call are therefore counted: with 5 items it scrolls to
        // position 4.
        BaseYMTApp.getApp().getHandler().postDelayed(() -> {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }, 200);
    }

    @Override
    public void showAutoReplyPopup(int groupId) {
        // A fresh popup is built on every call and replaces the stored one. An empty result is
        // ignored, so a chosen question overwrites the item at that position only when there is
        // text.
        popup = new AutoReplyPopup(this, groupId);
        popup.setOnPopupResultListener(new AutoReplyPopup.OnPopupResultListener() {
            @Override
            public void onResult(int position, String content) {
                if (!TextUtils.isEmpty(content)) {
                    adapter.setQuestion(position, content);
                }
            }
        });
        List<String> items = AutoReplyManager.getInstance().getQuestions();
        popup.setQuestions(items);
        popup.show();
    }

    @Override
    public void addAutoReplyItem(List<AutoReplyItem> list) {
        // This method and removeAutoReplyItem pass the list and position unchanged to the
        // presenter.
        mPresenter.addAutoReplyItems(list);
    }

    @Override
    public void removeAutoReplyItem(List<AutoReplyItem> list,int position) {
        mPresenter.removeAutoReplyItemAt(list, position);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeat clicks that come too fast, keyed on this activity's hash code, are dropped.
        // onClickEventExit is still called first, so each enter has its exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/ymt360/app/sdk/chat/user/activity/AutoResponseSettingActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The adapter's current items go to the presenter. In mode 1, hideImm runs after the save
        // call.
        switch (replyMode) {
            case 2:
            case 3:
            case 4:
                mPresenter.editAutoReplyItems(adapter.getItems(), replyMode);
                break;
            case 1:
                mPresenter.saveAutoReplyItems(adapter.getItems());
                hideImm();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // An open popup takes the first back press and nothing else happens.
        if(popup != null && popup.isShowing()){
            popup.dismiss();
            return;
        }
        // In mode 1, leaving needs confirmation: "返回" dismisses the dialog and exits to settings,
        // and "取消" only closes the dialog.
        if(replyMode == 1){
            YMTDialogUtil.createNormDialog(this, "返回后将不保存当前页面的操作，是否返回", "", "返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    dialog.dismiss();
                    exitToSettings();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    dialog.dismiss();
                }
            }).setTitleGravity(Gravity.CENTER).showHorizontalButton(true).show();
        }else{
            // In the other modes the default back handling runs first, followed by the jump to
            // settings.
            super.onBackPressed();
            exitToSettings();
        }
    }

    /**
     * Jumps to the "settings" target through PluginWorkHelper, then finishes this activity.
     */
    final void exitToSettings(){
        PluginWorkHelper.jump("settings");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data counts. A missing position extra
        // defaults to 0, and empty content leaves the item unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("key_position", 0);
            String content = data.getStringExtra("key_auto_reply_content");
            if (!TextUtils.isEmpty(content)) {
                adapter.setQuestion(position, content);
            }
        }
    }

    public void onBackPressed(View view) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call in NBS begin and end hooks, or start and
        // stop hooks, named by this class.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
