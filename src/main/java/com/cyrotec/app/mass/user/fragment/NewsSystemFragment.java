/*
 * Lists system messages for one category, chosen by the "type" argument and mapped to a topic
 * group from UnreadMessageManager. Each onResume resets the offset and runs getListTask, which
 * queries SubPollingMsgDao on a worker thread and passes the rows to showMessages to replace the
 * list; a pull at the bottom runs LoadMoreTask, whose rows go to appendMessages. Both tasks hold
 * the fragment weakly and read type, topicList, allTopics and loadedCount from the worker thread.
 * The "setHasNewMsg" bus event reaches onEvent, and markMessagesRead hands a batch to
 * NewsSystemFragment$4.
 */
package com.cyrotec.app.mass.user.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.adapter.NewsSystemAdapter;
import com.cyrotec.app.mass.user.listener.OnSystemNewsReadLinstener;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.dao.SubPollingMsgDao;
import com.cyrotec.app.plugin.common.entity.PollingMsgPayLoadEntity;
import com.cyrotec.app.plugin.common.manager.UnreadMessageManager;
import com.cyrotec.app.plugin.common.view.CommonEmptyView;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.JsonHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PageInfo(owner = "李明",pageName = "用户-系统消息",business = "jishi", pageSubtitle = "")
public class NewsSystemFragment extends YmtPluginFragment implements OnSystemNewsReadLinstener{
    private static final int REFRESH_PAGE_SIZE = 20;
    /**
     * Action value given to the daily recommendation entry that buildDefaultMessages creates.
     */
    public static final int ACTION_DEFAULT = -1;
    public static final int ACTION_HIDDEN = -2;
    /**
     * Inflated once and kept across onCreateView calls, so the views and adapter are built only
     * once per fragment instance.
     */
    View rootView;
    /**
     * Serves both as the row limit of every query and as the step by which loadedCount advances
     * after each delivered page.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Stays null when the fragment has no arguments and defaults to "sys" when the arguments lack
     * the key; any value other than the three listed takes the query over all topics.
     */
    private String type; // merchant, interaction, promotion
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private CommonEmptyView emptyView ;
    private NewsSystemAdapter adapter;
    /**
     * Row offset for the next query; onResume sets it to 0 and each delivered page adds PAGE_SIZE.
     */
    private int loadedCount = 0;
    /**
     * The same list object is passed to the adapter and afterwards only changed in place with
     * clear and addAll, each change followed by notifyDataSetChanged.
     */
    private List<PollingMsg> messages = new ArrayList<>();
    private boolean needsRefresh = false;
    private ArrayList<String> activityTopics = new ArrayList<>();
    private ArrayList<String> imcTopics = new ArrayList<>();
    private ArrayList<String> merchantTopics = new ArrayList<>();
    /**
     * Union of the three topic groups built in onCreate; a topic present in two groups appears
     * twice, since addAll keeps duplicates.
     */
    private ArrayList<String> allTopics = new ArrayList<>();
    /**
     * Topics for the selected type; for "sys" or any other type it stays the initial empty list,
     * and it becomes null if the lookup for the matching group returns null.
     */
    private ArrayList<String> topicList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Without arguments type stays null, which later makes initViews skip the adapter and both
        // tasks skip their queries.
        if (getArguments() != null) {
            type = getArguments().getString("type", "sys");
        }
        activityTopics = UnreadMessageManager.getInstance().getTopicGroup("activities");
        imcTopics = UnreadMessageManager.getInstance().getTopicGroup("imc");
        merchantTopics = UnreadMessageManager.getInstance().getTopicGroup("merchant");
        if (activityTopics != null) {
            allTopics.addAll(activityTopics);
        }

        if (imcTopics != null) {
            allTopics.addAll(imcTopics);
        }

        if (merchantTopics != null) {
            allTopics.addAll(merchantTopics);
        }

        if (type != null) {
            // Example: type "interaction" sets topicList to the "imc" group while allTopics still
            // holds all three groups; a type such as "sys" matches no case.
            switch (type) {
                case "promotion":
                    topicList = activityTopics;
                    break;
                case "interaction":
                    topicList = imcTopics;
                    break;
                case "merchant":
                    topicList = merchantTopics;
                    break;
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsSystemFragment",container);
        if (rootView == null) {
            // Inflates with the PluginApp instance as context and without attaching, since the
            // fragment framework adds the returned view to the container itself.
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(
                    R.layout.fragment_news_systems_layout, container, false);
            initViews(rootView);
        } else {
            // On a later call the cached view may still sit in the old container, and adding a
            // view that already has a parent throws IllegalStateException, so it is detached
            // first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsSystemFragment");
        return rootView;
    }

    private void initViews(View rootView){
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_msg);
        emptyView = (CommonEmptyView) rootView.findViewById(R.id.tv_no_msg_prompt);
        emptyView.setTitle("暂无消息").setImage(CommonEmptyView.EMPTY_IMAGE_DEFAULT);

        // Only pulling up at the bottom of the list triggers a refresh, so the refresh listener
        // acts as load-more.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView = refreshListView.getRefreshableView();

        // With a null type the method returns before the adapter and the refresh listener are set,
        // and showMessages and appendMessages use that adapter.
        if (this.messages == null || type == null)
            return;

        adapter = new NewsSystemAdapter(getAttachActivity(), messages, type);
        adapter.setReadListener(this);
        listView.setAdapter(adapter);
        listView.setSelection(0);

        refreshListView.setOnRefreshListener(new NewsSystemFragment$1(this));
    }

    private void showMessages(List<PollingMsg> messages) {
        if (getAttachActivity() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getAttachActivity()).dismissProgressDialog();
        }
        // The offset advances by PAGE_SIZE (50) even if fewer rows came back, as appendMessages
        // also does. For example, a first load gives 50, then a pull gives 100, matching the 50
        // rows each query asks for.
        loadedCount += PAGE_SIZE;
        this.messages.clear();
        this.messages.addAll(messages);

        adapter.notifyDataSetChanged();


        // Example: an empty result clears the list, shows the empty view titled in initViews and
        // hides the list; any rows hide the empty view instead.
        if (this.messages == null || this.messages.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            refreshListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);
            refreshListView.postDelayed(new NewsSystemFragment$2(this), 500L);
        }
    }


    /**
     * Shows a progress dialog, which showMessages later dismisses, then queries on a worker thread
     * with the fragment's current type, topics and loadedCount.
     */
    private void loadData() {
        if (getAttachActivity() instanceof YmtPluginActivity) {
            ((YmtPluginActivity) getAttachActivity()).showProgressDialogV2();
        }
        new getListTask(NewsSystemFragment.this).execute(new Void[0]);
    }

    /**
     * Returns an empty list when no user is logged in; otherwise one entry with ACTION_DEFAULT, a
     * JSON payload holding an image address, isRead 0 when preferences mark it unread and 1
     * otherwise, and the stored time if positive or else the current time.
     */
    private List<PollingMsg> buildDefaultMessages() {
        List<PollingMsg> mMessages = new ArrayList<>();
        if (!PhoneNumberManager.getInstance().isLogin()) {
            return mMessages;
        }

        PollingMsg pollingMsg = new PollingMsg();
        pollingMsg.setText("每日推荐");
        pollingMsg.setAction(ACTION_DEFAULT);

        PollingMsgPayLoadEntity pollingMsgPayLoadEntity = new PollingMsgPayLoadEntity();
        pollingMsgPayLoadEntity.img_url = "http://img.sample.example/misc/5c921b4e6ef1434e6e39f2972a49f50a.png";

        pollingMsg.setPayload(JsonHelper.toJson(pollingMsgPayLoadEntity));
        if(AppPreferences.getInstance().isDailyRecommendUnread()){
            pollingMsg.setIsRead(0);
        }else{
            pollingMsg.setIsRead(1);
        }
        if(AppPreferences.getInstance().getDailyRecommendTime() > 0){
            pollingMsg.setTime(new Date(AppPreferences.getInstance().getDailyRecommendTime()));
        }else{
            pollingMsg.setTime(new Date(System.currentTimeMillis()));
        }

        mMessages.add(pollingMsg);
        return mMessages;
    }

    /**
     * Static with a weak reference so a running task does not keep the fragment alive; rows are
     * kept in fields because doInBackground always returns null.
     */
    static class LoadMoreTask extends AsyncTask<Void, Void, String[]> {
        private List<PollingMsg> loadedMessages = new ArrayList<>();
        private List<PollingMsg> unreadMessages = new ArrayList<>();
        private WeakReference<NewsSystemFragment> fragmentRef;

        @Override
        protected String[] doInBackground(Void... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(String[] s) {
            deliverResult(s);
        }

        public LoadMoreTask(NewsSystemFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * If the fragment was collected, type stays null, nothing is queried and loadedMessages
         * stays empty.
         */
        protected String[] loadInBackground(Void... params) {

            String type = null;
            ArrayList<String> topicList = null;
            int currentNumLoaded = 0;
            ArrayList<String> allTopics = null;
            if (fragmentRef.get() != null) {
                type = fragmentRef.get().type;
                topicList = fragmentRef.get().topicList;
                currentNumLoaded = fragmentRef.get().loadedCount;
                allTopics = fragmentRef.get().allTopics;

            }
            LogUtil.e("currentNumLoaded:" + currentNumLoaded);
            if (type != null) {
                switch (type) {
                    case "promotion":
                    case "interaction":
                    case "merchant":
                        // A null group leaves loadedMessages as the empty list from construction,
                        // so zero rows are appended.
                        if (topicList != null) {
                            loadedMessages = new SubPollingMsgDao()
                                    .querySystemCenterLimitedWith(topicList, PAGE_SIZE,
                                            currentNumLoaded);
                        }
                        break;
                    default:
                        loadedMessages = new SubPollingMsgDao()
                                .querySystemCenterLimitedWithOut(allTopics, PAGE_SIZE,
                                        currentNumLoaded);
                        break;
                }
                for (int i = 0; i < loadedMessages.size(); i++) {
                    if (loadedMessages.get(i).getIsRead() == 0) {
                        unreadMessages.add(loadedMessages.get(i));
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the query; the rows are dropped if the fragment was
         * collected meanwhile.
         */
        protected void deliverResult(String[] strings) {
            super.onPostExecute(strings);
            if (fragmentRef.get() != null) {
                fragmentRef.get().appendMessages(loadedMessages);
            }
        }
    }

    /**
     * Advances the offset even for an empty page and always calls onRefreshComplete, which ends
     * the pull indicator that would otherwise stay shown.
     */
    private void appendMessages(List<PollingMsg> messages) {
        loadedCount += PAGE_SIZE;
        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        if (messages.size() > 0) {
            refreshListView.postDelayed(new NewsSystemFragment$3(this), 500L);
        }
    }

    /**
     * Raw AsyncTask for the first page; execute(new Void[0]) passes that Void array itself as the
     * varargs parameter, so the cast to Void[] in doInBackground succeeds, and the null result
     * casts to Void afterwards.
     */
    private static class getListTask extends AsyncTask {
        private List<PollingMsg> loadedMessages = new ArrayList<>();
        private List<PollingMsg> unreadMessages = new ArrayList<>();
        private WeakReference<NewsSystemFragment> fragmentRef;

        @Override
        public Object doInBackground(Object[] params) {
            return loadInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            deliverResult((Void) o);
        }

        public getListTask(NewsSystemFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public Void loadInBackground(Void... params) {
            String type = null;
            ArrayList<String> topicList = null;
            int currentNumLoaded = 0;
            ArrayList<String> allTopics = null;
            if (fragmentRef.get() != null) {
                type = fragmentRef.get().type;
                topicList = fragmentRef.get().topicList;
                currentNumLoaded = fragmentRef.get().loadedCount;
                allTopics = fragmentRef.get().allTopics;
            }
            if (type != null) {
                switch (type) {
                    case "promotion":
                    case "interaction":
                        if (topicList != null) {
                            loadedMessages = new SubPollingMsgDao()
                                    .querySystemCenterLimitedWith(topicList, PAGE_SIZE,
                                            currentNumLoaded);
                        }
                        break;
                    // The first merchant page comes from querySystemBusinessMustInfo with false as
                    // its last argument, while LoadMoreTask loads later merchant pages with
                    // querySystemCenterLimitedWith.
                    case "merchant":
                        if (topicList != null) {
                            loadedMessages = new SubPollingMsgDao()
                                    .querySystemBusinessMustInfo(topicList, PAGE_SIZE,
                                            currentNumLoaded, false);
                        }
                        break;
                    default:
                        loadedMessages = new SubPollingMsgDao()
                                .querySystemCenterLimitedWithOut(allTopics, PAGE_SIZE,
                                        currentNumLoaded);
                        break;
                }
                for (int i = 0; i < loadedMessages.size(); i++) {
                    if (loadedMessages.get(i).getIsRead() == 0) {
                        unreadMessages.add(loadedMessages.get(i));
                    }
                }

            }
            return null;
        }

        /**
         * Passes the rows to showMessages, which replaces the list rather than appending.
         */
        protected void deliverResult(Void data) {
            super.onPostExecute(data);
            if (fragmentRef.get() != null)
                fragmentRef.get().showMessages(loadedMessages);
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * Called through the event binder for each "setHasNewMsg" event; it only sets the flag, which
     * onResume clears.
     */
    public void onEvent(String event) {
        setNeedsRefresh(true);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsSystemFragment");
        super.onResume();
        // Resetting the offset makes getListTask start from the first row; showMessages then moves
        // it to PAGE_SIZE for the next pull.
        loadedCount = 0;
        loadData();
        setNeedsRefresh(false);
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user.fragment.NewsSystemFragment");
    }

    public void markMessagesRead(List<PollingMsg> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }
        new NewsSystemFragment$4(this, messages).execute(new Void[0]);
    }

    @Override
    public void onNewsRead() {
        // Only the merchant category refreshes the merchant unread count when a message is read.
        if ("merchant".equals(type)) {
            UnreadMessageManager.getInstance().updateMerchantUnread();
        }
    }

    /**
     *PageStart 代码由编译器自动生成 请勿修改
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start call precedes super.onStart and the end call follows it, so the traced span
        // covers the base method.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsSystemFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.cyrotec.app.mass.user.fragment.NewsSystemFragment");
    }
    /**
     *PageEnd 代码由编译器自动生成 请勿修改
     */
}
