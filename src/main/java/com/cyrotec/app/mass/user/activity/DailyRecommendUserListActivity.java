/*
 * Shows a list of daily recommended users, fetched from UserCenterApi on every resume. onCreate
 * records an open event, clears the stored daily-recommend flag and cancels notification 99
 * through both the system NotificationManager and YmtNotificationMgr. initViews builds the
 * RecyclerView, the adapter and the default texts. onResume requests the list and copies the
 * result into userList for the adapter. A flag set by two specific error statuses makes a later
 * resume close the screen when no phone number is known.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.DailyRecommendUserListAdapter;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.PhoneBookUserEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;

import java.util.ArrayList;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-每日推荐界面", pageSubtitle = "")
public class DailyRecommendUserListActivity extends UserAuthActivity {
    public NBSTraceUnit traceUnit;
    DailyRecommendUserListAdapter adapter;

    /**
     * Buffer refilled on each successful response and handed to the adapter.
     */
    ArrayList<PhoneBookUserEntity> userList = new ArrayList<>();
    TextView topTips;
    /**
     * Set only in the fetch callback, for statuses 2993 and 2994, and never reset. The next
     * onResume reads it.
     */
    boolean phoneNumberInvalid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_recommend_user_list);

        StatServiceUtil.trackEvent("daily_recommend_users", "page", "open", "", "");
        // Opening the page clears the stored daily-recommend flag, and the notification with id 99
        // is removed from both the system and the app notification managers.
        AppPreferences.getInstance().setHasDailyRecommend(false);
        ((NotificationManager) BaseYMTApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(99);
        YmtNotificationMgr.getInstance().cancelNotification(99);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Overridden with an empty body; loading happens in onResume instead.
     */
    @Override
    protected void makeData() {
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // the server rejected the phone number earlier and it is still not available
        if (phoneNumberInvalid) {
            // If a phone number has been obtained since, the flag is ignored and the fetch below
            // runs as normal.
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                finish();
                // The resume-end instrumentation call is repeated before the early return, so the
                // begin call above is still paired.
                NBSAppInstrumentation.activityResumeEndIns();
                return;
            }
        }

        // A progress dialog appears on each resume and is dismissed first thing in the callback,
        // on both error and success.
        DialogHelper.showProgressDialog(getActivity());
        api.fetch(new UserCenterApi.DailyRecommendUserListRequest(), new APICallback() {

            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                DialogHelper.dismissProgressDialog();
                if (response == null || response.isStatusError()) {
                    if (response != null) {
                        // Only these two statuses set phoneNumberInvalid. Other errors just
                        // return, and the list keeps what it already showed.
                        if (((UserCenterApi.DailyRecommendUserListResponse) response).getStatus() == 2993 || ((UserCenterApi.DailyRecommendUserListResponse) response).getStatus() == 2994) {
                            phoneNumberInvalid = true;
                        }
                    }
                    return;
                }
                UserCenterApi.DailyRecommendUserListResponse response1 = (UserCenterApi.DailyRecommendUserListResponse) response;

                // Title and description replace the defaults from initViews only when non-empty,
                // and the description is rendered as HTML.
                if (!TextUtils.isEmpty(response1.getTitle())) {
                    setTitleText(response1.getTitle());
                }
                if (!TextUtils.isEmpty(response1.getDesc())) {
                    topTips.setText(Html.fromHtml(response1.getDesc()));
                }
                // The list is replaced, not appended to. A null or empty result leaves it empty,
                // so the adapter receives an empty list and can show its empty view.
                userList.clear();
                ArrayList<PhoneBookUserEntity> userEntities = response1.getResult();
                if (userEntities != null && userEntities.size() > 0) {
                    userList.addAll(userEntities);
                }

                adapter.updateData(userList);
            }
        });
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The fetch callback in onResume writes to topTips and adapter, so both must be assigned here
     * before any response arrives.
     */
    @Override
    protected void initViews() {
        setTitleText("每日推荐");
        topTips = (TextView) findViewById(R.id.tv_daily_recommend_top_tips);
        topTips.setText(Html.fromHtml(UserApp.getApp().getResources().getString(R.string.daily_recommend_users_tip)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_daily_recommend_user_list);
        // setHasFixedSize tells RecyclerView that changes to its content do not alter its own
        // size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);

        adapter = new DailyRecommendUserListAdapter(getActivity(), linearLayoutManager);
        View emptyView = createEmptyView();
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The footer is disabled after the adapter is attached; this screen never requests further
        // pages.
        adapter.setFooterViewEnabled(false);
    }

    /**
     * Inflated without a parent, so explicit MATCH_PARENT layout params are set. It shows the
     * daily-recommend no-data text and hides the empty view's button.
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list_data, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = emptyView.findViewById(R.id.tv_no_data);
        textView.setText(UserApp.getApp().getString(R.string.list_no_data_daily_recommend));
        emptyView.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is tracked after super.onBackPressed has already begun finishing the
        // activity.
        StatServiceUtil.trackEvent("daily_recommend_users", "page", "back", "", "");
    }

    /**
     * Static helper that builds an Intent for this activity through PluginActivity.newIntent.
     */
    public static Intent getIntent2Me() {
        return PluginActivity.newIntent(DailyRecommendUserListActivity.class);
    }

    @Override
    public String getPackageName() {
        return "com.cyrotec.app.mass.phone_book";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
