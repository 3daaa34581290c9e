/*
 * Shows the paged list of users who follow the current user, with a button that follows all of
 * them back in one request. Pages come from UserInfoApi.FollowMeListRequest through loadData. The
 * response goes to onFollowMeListLoaded, which fills the customers list that the adapter shares,
 * advances page and sets hasMore. The first page is fetched on every resume and on
 * pull-to-refresh, and later pages when scrolling settles past the end of the list. The loading
 * flag keeps these fetches from overlapping, and followAll reloads page zero once its own request
 * completes.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.FollowMeListAdapter;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

@PageInfo(business = "jishi", owner = "李华", pageName = "用户-关注我的人列表页", pageSubtitle = "")
public class FollowMeListActivity extends UserAuthActivity implements View.OnClickListener, SwipeRefreshLayoutWithHeaderView.OnRefreshListener {
    /**
     * Position just past the last visible row. onScroll records it, and it is compared with the
     * adapter count when scrolling stops.
     */
    int visibleEndIndex;
    public NBSTraceUnit _nbs_trace;
    public SwipeRefreshLayoutWithHeaderView refreshLayout;
    public AutoLoadMoreListView listView;
    public FollowMeListAdapter adapter;
    TextView focusAllButton;

    /**
     * Backing list handed to the adapter. Loads clear and extend it in place, then notify the
     * adapter, rather than replacing the list object.
     */
    List<FollowCustomerInfoEntity> customers = new ArrayList<FollowCustomerInfoEntity>();
    /**
     * Blocks overlapping loadData calls. It is set before a fetch and cleared when its response
     * arrives.
     */
    boolean loading = false;
    /**
     * Index of the next page to request. Resume, refresh and follow-all reset it to 0, and each
     * successful load increments it.
     */
    int page = 0;
    int pageSize = 20;
    /**
     * True only while the last page came back full, with exactly pageSize entries. It gates
     * scroll-triggered loading and the list's load-more state.
     */
    boolean hasMore = true;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Taps repeated too quickly on the same view are dropped, but the instrumentation exit
        // still runs on both branches.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            LocalLog.log(v, "com/ymt360/app/mass/user/activity/FollowMeListActivity");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            if (v.getId() == R.id.btn_one_key_focus) {
                followAll();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        setContentView(R.layout.activity_follow_me_list_layout);
        // Must run after setContentView, because it looks up every view by id.
        initPageViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloads from the first page on every resume, so the list and the follow-all button
        // reflect changes made while this screen was hidden.
        page = 0;
        loadData(page, pageSize, false, false);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initPageViews() {
        focusAllButton = (TextView) findViewById(R.id.btn_one_key_focus);
        focusAllButton.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.srlwhv_user_follow_refrensh);
        refreshLayout.setOnRefreshListener(this);

        listView = (AutoLoadMoreListView) findViewById(R.id.lv_follow_list);
        adapter = new FollowMeListAdapter(customers, this);
        TextView emptyView = (TextView) findViewById(R.id.tv_empty_view);
        emptyView.setText(Html.fromHtml("暂无关注你的人"));
        // The empty view shows whenever the adapter holds no rows, including before the first
        // response arrives.
        listView.setEmptyView(emptyView);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Ignored while a fetch is running, so one scroll can't queue a second page
                // request.
                if (loading) return;
                // Loads the next page only once scrolling stops with rows present, more pages
                // expected, and the visible end at least one past the adapter count. For example,
                // with 20 customers, firstVisibleItem 12 plus 9 visible rows gives 21, which
                // triggers a load, while 20 does not.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && adapter != null
                        && adapter.getCount() > 0
                        && visibleEndIndex >= adapter.getCount() + 1
                        && hasMore)
                    loadData(page, pageSize, true, false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                visibleEndIndex = firstVisibleItem + visibleItemCount;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                } else {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);

                    // Positions at or past the customer count have no entry and open nothing,
                    // which keeps customers.get in range.
                    if (position >= customers.size()) {
                        NBSActionInstrumentation.onItemClickExit();
                    } else {
                        StatServiceUtil.trackEvent("click_follow_list_item", "", "");
                        // Opens the tapped follower's user card, tagged with the current page
                        // name.
                        PluginWorkHelper.showUserCard(customers.get(position).client_customer_id, BaseYMTApp.getApp().getCurrentPageName(), "");
                        NBSActionInstrumentation.onItemClickExit();
                    }
                }
            }
        });
        setTitleText("关注我的人");
        // Created here because the offline branch of loadData posts to it, and it must exist
        // before the first loadData call from onResume.
        handler = new Handler();
    }

    /**
     * Starts one list fetch unless another is in flight. append keeps existing rows for pages past
     * the first. followAll skips the follow-all button refresh, so a completed follow-all leaves
     * the button hidden.
     */
    final void loadData(final int page, final int pageSize, final boolean append, final boolean followAll) {
        if (loading) {
            return;
        }
        // A network type of 0 is treated as offline. The toast is shown, no request is made, and
        // after 500 ms any pull-to-refresh spinner is stopped, with page and hasMore left
        // unchanged.
        if (NetUtil.getNetworkType(this) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);

            return;
        }
        // Set before the request, so repeated scroll, resume or refresh calls return early until
        // completedResponse clears it.
        loading = true;
        api.fetch(new UserInfoApi.FollowMeListRequest(this.page, pageSize), new IAPICallback<UserInfoApi.FollowMeListResponse>() {
            @Override
            public void receivedResponse(IAPIRequest request, DataResponse response) {
            }

            @Override
            public void completedResponse(IAPIRequest request, DataResponse response) {
                // Responses of another request type, or with no payload, are ignored, but loading
                // is cleared and the spinner stopped first.
                loading = false;
                refreshLayout.setRefreshing(false);
                if (!(request instanceof UserInfoApi.FollowMeListRequest) || response == null) {
                    return;
                }
                UserInfoApi.FollowMeListResponse followMe = (UserInfoApi.FollowMeListResponse) response.responseData;

                // An error status or an empty payload changes nothing beyond the cleared flag and
                // the stopped spinner.
                if (followMe != null && !followMe.isStatusError()) {
                    if (!followAll) {
                        updateFocusButton(followMe);
                    }
                    onFollowMeListLoaded(followMe, append);
                    // The title count comes from the server's total, not from the number of rows
                    // loaded so far.
                    setTitleText("关注我的人" + "(" + followMe.total + ")");
                }
            }
        });
    }

    /**
     * Replaces or extends the rows, then advances paging. With pageSize 20, a page that returns 20
     * rows keeps hasMore true, while one that returns 7 rows sets it false and turns off
     * load-more.
     */
    private void onFollowMeListLoaded(final IAPIResponse data, boolean append) {
        final UserInfoApi.FollowMeListResponse response = (UserInfoApi.FollowMeListResponse) data;
        loading = false;
        // A page-0 result replaces the list even when append is set, so a refresh does not stack
        // rows on the old ones.
        if (!append || page == 0) {
            customers.clear();
        }
        // A null result list still counts as a loaded page: page advances and hasMore ends false.
        if (response.result != null) {
            customers.addAll(response.result);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page++;
        hasMore = false;

        if (response != null && response.result != null) {
            if (response.result.size() != pageSize) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
        listView.setLoadMoreEnable(hasMore);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh restarts paging. hasMore is reset so that scroll loading works again after
     * the end was reached.
     */
    @Override
    public void onRefresh() {
        page = 0;
        hasMore = true;
        loadData(page, pageSize, false, false);
    }

    /**
     * Launch intent for this screen, built through the plugin host and carrying no extras.
     */
    public static Intent getIntent2Me() {
        return PluginActivity.newIntent(FollowMeListActivity.class);
    }


    /**
     * Asks the server to follow every follower back. A failure goes only to the base callback, so
     * the button and list stay as they were.
     */
    private void followAll() {

        API.fetch(new UserInfoApi.FollowAllRequest(), new APICallback<YmtResponse>() {

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);

            }

            @Override
            public void completedResponse(IAPIRequest request, final YmtResponse response) {
                if (listView != null) {
                    // toggling stack-from-bottom scrolls the list back to the top
                    if (!listView.isStackFromBottom()) {
                        listView.setStackFromBottom(true);
                    }
                    listView.setStackFromBottom(false);
                }
                if (focusAllButton != null) {
                    // Disabled at once so it can't be tapped again during the 400 ms before it is
                    // hidden.
                    focusAllButton.setEnabled(false);
                    focusAllButton.setText(R.string.text_focus_all);
                    BaseYMTApp.getApp().getHandler().postDelayed(() -> {
                        if (focusAllButton != null) {
                            focusAllButton.setVisibility(View.GONE);
                        }
                        page = 0;
                        // Passing true for followAll stops updateFocusButton from showing the
                        // button again from the reloaded response.
                        loadData(page, pageSize, false, true);
                    }, 400);

                }
            }
        }, YMTSupportApp.getApp().getRequestTag());
    }

    /**
     * Main-thread handler created in initPageViews and used here only for the offline spinner
     * reset.
     */
    private Handler handler;

    /**
     * Shows and re-enables the follow-all button only while the response reports at least one
     * follower not yet followed back. Zero or a negative count hides it.
     */
    final void updateFocusButton(UserInfoApi.FollowMeListResponse response) {
        if (response.not_followed_fans_num <= 0) {
            if (focusAllButton != null) {
                focusAllButton.setVisibility(View.GONE);
            }
        } else {
            if (focusAllButton != null) {
                focusAllButton.setVisibility(View.VISIBLE);

                focusAllButton.setEnabled(true);
                focusAllButton.setText(R.string.text_one_key_focus);

            }
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with the performance
     * agent's hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
