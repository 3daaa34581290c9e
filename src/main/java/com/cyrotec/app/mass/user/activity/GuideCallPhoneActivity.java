/*
 * Shows a paged list of phone-book users for a calling guide, fetched from the server ten at a
 * time. initViews makes this activity the list view's load-more listener and binds an adapter over
 * the users list. Each onLoadMore fetches the next page at offset loadedCount and appends it. It
 * also passes the response's call info to the adapter and turns further loading off once a short
 * page arrives.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.adapter.GuideCallPhoneUsersAdapter;
import com.cyrotec.app.mass.user.api.UserGuideApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.entity.PhoneBookUserEntity;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导用户打电话页面
 */
@NBSInstrumented
@PageName("引导打电话|新手引导打电话界面")
@PageID("page_call_phont_guide")
public class GuideCallPhoneActivity extends YmtPluginActivity implements AutoLoadMoreListView.OnLoadMoreListener {

    AutoLoadMoreListView listView;
    @Nullable
    GuideCallPhoneUsersAdapter adapter;
    /**
     * Final, so the list handed to the adapter in initViews stays the same object that onLoadMore
     * appends to.
     */
    final List<PhoneBookUserEntity> users = new ArrayList<>();
    private static final int pageSize = 10;
    /**
     * Offset for the next request, equal to the total size of all pages received so far; for
     * example, 20 after two full pages.
     */
    int loadedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_call_phone);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Overrides the base activity's view-setup hook; listView and adapter stay null until it has
     * run.
     */
    @Override
    protected void initViews() {
        listView = (AutoLoadMoreListView) findViewById(R.id.lv_guide_call_phone_users);
        setTitleText("新手任务");
        listView.setOnLoadMoreListener(this);
        adapter = new GuideCallPhoneUsersAdapter(users, this);
        listView.setAdapter(adapter);
    }


    @Override
    public void onLoadMore() {
        // Each call requests pageSize items starting at loadedCount.
        api.fetch(new UserGuideApi.GuideCallphoneListRequest(loadedCount, pageSize), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest req, IAPIResponse rsp) {
                // On a status error or a null result nothing changes, including the load-more
                // flag.
                if (!rsp.isStatusError()) {
                    List<PhoneBookUserEntity> ret = ((UserGuideApi.GuideCallphoneListResponse) rsp).result;
                    if (ret == null) {
                        return;
                    }
                    // The offset advances by the received count so the next onLoadMore asks for
                    // the following page.
                    loadedCount += ret.size();
                    users.addAll(ret);
                    adapter.setCallInfo(((UserGuideApi.GuideCallphoneListResponse) rsp).call_info);
                    adapter.notifyDataSetChanged();
                    // A full page of 10 keeps loading enabled, while a short page of, say, 7 or 0
                    // items is taken as the end and disables it.
                    listView.setLoadMoreEnable(ret.size() >= pageSize);
                }
            }
        });
    }


    /**
     * The context argument is not used; newIntent builds the intent from the class alone.
     */
    public static Intent getIntent2me(Context context) {
        return newIntent(GuideCallPhoneActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
