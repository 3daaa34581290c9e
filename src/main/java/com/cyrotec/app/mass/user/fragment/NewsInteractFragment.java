/*
 * Displays the user's interaction messages in a paged RecyclerView with pull-to-refresh and an
 * empty view. While notifications are off, a banner asking the user to enable them is shown as a
 * list header. Each resume goes through onRefresh to reload page 0, and scrolling to the last item
 * loads the next page; both paths use loadNews, which needs a phone number and a network and uses
 * the loading flag to keep a single request pending. GetNewsInteractCallback hands successful
 * responses to handleResponse, which replaces or appends the list, stores a per-account time and
 * summary from a first page, advances page and updates hasMore. After a first page arrives,
 * interaction notices are marked read in the background.
 */
package com.cyrotec.app.mass.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.adapter.NewsCenterAdapter;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ImplFactory;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.OSUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-互动消息", pageSubtitle = "")
public class NewsInteractFragment extends YmtPluginFragment implements SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    SwipeRefreshLayoutWithHeaderView refreshLayout;

    RecyclerView recyclerView;
    NewsCenterAdapter adapter;
    public NBSTraceUnit _nbs_trace;

    private View rootView;
    /**
     * Accumulated messages: handleResponse clears the list for a reload and appends each later
     * page, then drops duplicates before notifying the adapter.
     */
    List<NewsInteractEntity> interactList = new ArrayList<>();
    /**
     * True while a request is pending; loadNews and the scroll listener both return early while it
     * is set, so a second fetch is not started on top of one in flight.
     */
    boolean loading = false;
    LinearLayoutManager layoutManager;
    /**
     * Next page to request: onRefresh resets it to 0, the callback sets it to the page just
     * answered, and handleResponse then increments it, so after page 0 loads it holds 1.
     */
    int page = 0;//分页参数
    int pageSize = 20;
    /**
     * Updated on every scroll event; the idle handler compares it with the adapter's item count to
     * detect that the bottom was reached.
     */
    int lastVisiblePosition = 0;
    private int visibleIndex;
    /**
     * Becomes false once a page returns no entries, which stops scroll loads until onRefresh sets
     * it true again.
     */
    boolean hasMore = true;
    private boolean notificationEnabled;
    private View notificationBanner;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsInteractFragment",container);
        // The view is inflated once and kept across view re-creation; a reused view is first
        // detached from its old parent, because Android refuses to add a view that already has
        // one.
        if (this.rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_news_interact_layout, container, false);
            bindViews(this.rootView);
        } else {
            if (this.rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) this.rootView.getParent();
                parent.removeView(this.rootView);
            }
        }
        View rootView = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsInteractFragment");
        return rootView;
    }

    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.srlwhv_news_interact_list_refrensh);
        recyclerView = rootView.findViewById(R.id.rl_news_interact);
        refreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(BaseYMTApp.getApp().getCurrentActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewsCenterAdapter(BaseYMTApp.getApp().getCurrentActivity(), layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setFooterViewEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (loading) return;

                // Loads more only when scrolling has stopped, more pages may exist, the adapter
                // holds more than one item and the last visible position is the final one; e.g.
                // with 21 items, reaching position 20 calls loadNews(page, 20, true), which
                // appends.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && hasMore
                        && adapter.getItemCount() > 1
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    loadNews(page, pageSize, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // The footer is shown on downward scrolls only while more pages may exist;
                // handleResponse hides it again when a page comes back empty.
                if (dy > 0 && hasMore) adapter.setFooterViewEnabled(true);
            }
        });

        adapter.updateData(interactList);
        // The banner is built here, but onResume decides whether to add it as a header.
        setupNotificationBanner();

        emptyView = rootView.findViewById(R.id.tv_empty_view);
    }

    /**
     * When forceReload is true, existing entries are kept for pages after 0; when it is false,
     * handleResponse clears the list first.
     */
    final void loadNews(int page, int pageSize, boolean forceReload) {
        // Without a phone number, the user is sent to SMS verification and no request is made, so
        // loading stays false.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext());
            return;
        }
        if (loading) return;

        // A network type of 0 is treated as offline: a toast reports no network, and the refresh
        // spinner is stopped after 500 ms so a pull gesture does not leave it spinning.
        if (NetUtil.getNetworkType(getAttachActivity()) == 0 && refreshLayout != null) {
            ToastUtil.show("当前无网络链接请检查");
            loading = false;
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }

        // Set before fetching and cleared in handleResponse or the failure branches, including a
        // response that passes the type checks but has an error status.
        loading = true;
        api.fetch(new NativeChatApi.GetNewsInteractRequest(page, pageSize), new GetNewsInteractCallback(page, forceReload));
    }


    /**
     * Carries the requested page and the append flag, so the response is applied to the page that
     * was actually asked for.
     */
    public class GetNewsInteractCallback implements IAPICallback<NativeChatApi.GetNewsInteractReponse> {

        private int requestPage;
        private boolean isRefresh;

        GetNewsInteractCallback(int page, boolean forceReload) {
            requestPage = page;
            isRefresh = forceReload;
        }

        @Override
        public void completedResponse(IAPIRequest request, DataResponse ymtResponse) {
            // Only a GetNewsInteractRequest answered with a GetNewsInteractReponse is processed;
            // any other shape takes the failure branch.
            if (request instanceof NativeChatApi.GetNewsInteractRequest && ymtResponse != null && ymtResponse.responseData instanceof NativeChatApi.GetNewsInteractReponse) {

                NativeChatApi.GetNewsInteractReponse resp = (NativeChatApi.GetNewsInteractReponse) ymtResponse.responseData;
                if (resp != null && !resp.isStatusError()) {
                    // page is set from the request before handleResponse reads it, so its page-0
                    // checks refer to the answered page.
                    page = requestPage;
                    handleResponse(resp, isRefresh);

                    // After a first page succeeds, interaction notices are marked read one second
                    // later through clearInteractionNotice.
                    if (requestPage == 0) {
                        refreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearInteractionNotice();
                            }
                        }, 1000);
                    }
                } else {
                    // An error status clears loading and the spinner without touching the list or
                    // page, so the same page is requested again on the next attempt.
                    loading = false;
                    refreshLayout.setRefreshing(false);
                }
            } else {
                loading = false;
                refreshLayout.setRefreshing(false);
            }
            // The progress dialog shown in onResume is dismissed on success and failure alike.
            if (getAttachActivity() instanceof YmtPluginActivity) {
                ((YmtPluginActivity) NewsInteractFragment.this.getAttachActivity()).dismissProgressDialog();
            }
        }

        @Override
        public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {
            // The dialog is dismissed here as well, so it closes whichever callback runs.
            if (getAttachActivity() instanceof YmtPluginActivity) {
                ((YmtPluginActivity) NewsInteractFragment.this.getAttachActivity()).dismissProgressDialog();
            }
        }
    }

    /**
     * Applies a successful page: it stores the per-account summary for a first page, merges
     * entries into interactList, switches between the list and the empty view, and advances the
     * paging state.
     */
    private void handleResponse(NativeChatApi.GetNewsInteractReponse resp, boolean isRefresh) {
        List<NewsInteractEntity> serverData = resp.data;
        // The stored summary reads entry 0 for the time and entry 1 for the text, so both are
        // written only when a first page brings at least two entries. An otherwise short first
        // page resets both keys to defaults.
        if (page == 0 && serverData != null && serverData.size() > 1) {
            NewsInteractEntity newsInteractEntity = serverData.get(0);
            NewsInteractEntity firstData = serverData.get(1);
            if (newsInteractEntity != null) {
                // created_time is parsed as a long and saved multiplied by 1000, so a value of 12
                // is stored as 12000; a non-numeric value makes parseLong throw.
                long time = Long.parseLong(newsInteractEntity.created_time);
                // Keys are prefixed with the value from UserInfoManager.getInstance().getCustomerId(), so each account
                // keeps its own time and summary.
                YmtPluginPrefrences.getInstance().save(UserInfoManager.getInstance().getCustomerId() + "interaction_details_time", time * 1000);
            }
            if (firstData != null && null != firstData.customers && firstData.customers.size() > 0) {
                // The summary joins the first customer's display name, the description and the
                // bracketed content, e.g. "A", "liked" and "hi" give "A liked[hi]".
                String text = firstData.customers.get(0).display_name + " " + firstData.desc + "[" + firstData.content + "]";
                YmtPluginPrefrences.getInstance().save(UserInfoManager.getInstance().getCustomerId() + "interaction_details_summary", text);
            }
        } else if (page == 0) {
            // A first page that is null or has fewer than two entries resets the time to 0 and the
            // summary to a default prompt about received likes, comments and follows.
            YmtPluginPrefrences.getInstance().save(UserInfoManager.getInstance().getCustomerId() + "interaction_details_time", 0L);
            YmtPluginPrefrences.getInstance().save(UserInfoManager.getInstance().getCustomerId() + "interaction_details_summary", "随时提醒您收到的点赞，评论和关注");
        }

        // The list is cleared for every reload (isRefresh false) and for page 0; a load-more for a
        // later page appends.
        if (!isRefresh || page == 0) {
            interactList.clear();
        }
        if (serverData != null) {
            interactList.addAll(serverData);
            // Duplicates are removed after appending, so an entry repeated across pages is kept
            // once, at its first position.
            removeDuplicates(interactList);
        }

        if (adapter != null) adapter.notifyDataSetChanged();

        // A null or empty first page hides the list and the refresh layout and shows the empty
        // view; any other result shows the list and hides the empty view.
        if (page == 0 && (serverData == null || serverData.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // page moves past the answered page, e.g. an answered page 2 becomes 3 for the next scroll
        // load.
        page++;
        // hasMore turns false on an empty or missing page; a short but non-empty page still allows
        // another request.
        hasMore = (serverData != null && serverData.size() > 0);
        if (adapter != null && !hasMore) adapter.setFooterViewEnabled(false);
        refreshLayout.setRefreshing(false);

        loading = false;
    }

    // Removes duplicates while keeping the first occurrence order
    public static void removeDuplicates(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Object element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        list.clear();
        list.addAll(newList);
    }


    @Override
    public void onRefresh() {
        // Resetting page and hasMore lets page 0 load even after an empty page stopped paging;
        // forceReload false makes handleResponse clear the list.
        page = 0;
        hasMore = true;
        loadNews(page, pageSize, false);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsInteractFragment");
        super.onResume();
        try {
            // If the notification check throws, notifications are assumed on, so the banner is not
            // shown.
            notificationEnabled = OSUtil.getInstance().isNotificationEnabled();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/fragment/NewsInteractFragment");
            notificationEnabled = true;
        }

        // Checked on every resume: the banner is added as a list header while notifications are
        // off and removed once they are on.
        if (!notificationEnabled) {
            adapter.addHeaderView(notificationBanner);
        } else {
            adapter.removeHeader(notificationBanner);
        }

        ((YmtPluginActivity) getAttachActivity()).showProgressDialogV2();
        // If loadNews returned without starting a request, loading is still false and the dialog
        // closes at once; otherwise the callback closes it.
        onRefresh();
        if (!loading) {
            ((YmtPluginActivity) getAttachActivity()).dismissProgressDialog();
        }
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user.fragment.NewsInteractFragment");
    }


    /**
     * 标示当前的互动消息已经为已读状态
     */
    public void clearInteractionNotice() {
        new ArrayList<>();

        // markReadByTopic runs in doInBackground, off the main thread; onPostExecute does nothing
        // beyond the superclass call.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/fragment/NewsInteractFragment$3", "AsyncTask");
                IPollingMsgDao msgDao = (IPollingMsgDao) ImplFactory.getImpl(IPollingMsgDao.class);
                msgDao.markReadByTopic("interaction_notice");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    private void setupNotificationBanner() {
        // The banner is inflated only once; later calls keep the existing banner and its click
        // listener.
        if (this.notificationBanner == null) {
            this.notificationBanner = LayoutInflater.from(getAttachActivity()).inflate(R.layout.view_open_notifycation_layout, null);
            ImageView ivNotifycation = (ImageView) notificationBanner.findViewById(R.id.iv_notifycation);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The image spans the screen width minus px_64, matching the px_32 margins on each
            // side, and keeps a 680:166 shape by integer division, e.g. a width of 1016 gives a
            // height of 248.
            layoutParams.width = DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_64);
            layoutParams.height = (layoutParams.width * 166) / 680;
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.px_32),
                    getResources().getDimensionPixelSize(R.dimen.px_24),
                    getResources().getDimensionPixelSize(R.dimen.px_32),
                    0);
            ivNotifycation.setLayoutParams(layoutParams);
            notificationBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Rapid repeat clicks are ignored before the settings screen is opened.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/fragment/NewsInteractFragment$4");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // A failure to open the notification settings is only logged.
                    try {
                        OSUtil.getInstance().openNotificationSettings(getContext());
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user/fragment/NewsInteractFragment$4");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, an OK result reloads from the first page and any other result
        // finishes the host activity.
        if (requestCode == 0x04BF) {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            } else {
                getAttachActivity().finish();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the superclass calls with the tracing session hooks.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsInteractFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsInteractFragment");
    }
}
