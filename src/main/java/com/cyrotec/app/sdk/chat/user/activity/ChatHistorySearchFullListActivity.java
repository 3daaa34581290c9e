/*
 * Runs a search screen that queries the presenter on each text change and shows the matches in a
 * list. When the "search_type" extra is 0 it searches one dialog, given by the "dialog_id" extra;
 * any other value runs a full-list search. onCreate wires the views, reads both extras and
 * attaches the text watcher. onResume then puts the intent's "keyword" into the field once, which
 * fires the watcher and runs the first search. Each search feeds the adapter, toggles the empty
 * view and logs an analytics event. Tapping a result's jump opens a new instance of this activity
 * scoped to that dialog.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.base.mvp.BaseActivity;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.ChatSearchAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.ChatHistorySearchFullListContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.listener.OnSearchJumpListener;
import com.cyrotec.app.sdk.chat.user.ymtinternal.presenter.ChatHistorySearchFullListPresenter;
import com.cyrotec.app.stat.YMTClickAgent;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@PageName("聊天历史记录搜索页2")
@PageInfo(business = "jishi",owner = "chatdev" , pageName = "聊天-聊天历史记录搜索页V2", pageSubtitle = "")
@PageID("page_chat_history_search_full_list")
public class ChatHistorySearchFullListActivity extends BaseActivity<ChatHistorySearchFullListContract.View, ChatHistorySearchFullListContract.Presenter> implements ChatHistorySearchFullListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chathistory_search_full_list;
    }

    RecyclerView rv;
    EditText searchEditText;
    TextView cancelText;
    TextView emptyText;
    TextView tipText;
    ImageView clearButton;
    ImageView backButton;
    View emptyView;

    /**
     * Holds the "search_type" extra, defaulting to 0. A value of 0 routes searches to
     * searchFullListInDialog; every other value routes them to searchFullList.
     */
    int searchType;
    /**
     * Holds the "dialog_id" extra. It is null when the extra is absent and is passed unchanged to
     * searchFullListInDialog.
     */
    String dialogId;

    @Override
    protected ChatHistorySearchFullListContract.Presenter createPresenter() {
        // The view is attached here, before the presenter is returned, so mPresenter can be used
        // as soon as the watcher fires.
        ChatHistorySearchFullListPresenter presenter = new ChatHistorySearchFullListPresenter();
        presenter.attachView(this);
        return presenter;
    }

    // keyword from the intent is applied only on the first resume
    private boolean keywordPending = true;

    /**
     * Created in onCreate. The text watcher dereferences it, so no text may be set before onCreate
     * has run.
     */
    ChatSearchAdapter searchAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        rv = findViewById(R.id.rv);
        searchEditText = findViewById(R.id.et_search_text);
        cancelText = findViewById(R.id.tv_cancel);
        emptyText = findViewById(R.id.tv_empty_text);
        tipText = findViewById(R.id.tv_point);
        clearButton = findViewById(R.id.iv_clear);
        backButton = findViewById(R.id.iv_back);
        emptyView = findViewById(R.id.view_empty);
        searchAdapter = new ChatSearchAdapter(this);
        searchAdapter.setOnSearchJumpListener(new OnSearchJumpListener() {
            @Override
            public void onSearchJump(String key, int groupPosition, String dialogId) {
                Intent intent = createIntent(ChatHistorySearchFullListActivity.class);
                intent.putExtra("keyword", key);
                intent.putExtra("search_type", 0);
                intent.putExtra("dialog_id", dialogId);
                BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, replacing the results on every keystroke is not animated.
        rv.setItemAnimator(null);
        rv.setAdapter(searchAdapter);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Inside the anonymous listener, hashCode() is the listener's own hash, so each
                // button is checked under its own key. When the check reports true, the click is
                // dropped.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/activity/ChatHistorySearchFullListActivity$$Lambda$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/activity/ChatHistorySearchFullListActivity$$Lambda$3");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Setting empty text fires afterTextChanged with an empty key, which hides this
                // button and empties the adapter.
                searchEditText.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard, because searching already happens on
                // every text change. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideImm();
                    return true;
                }
                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/activity/ChatHistorySearchFullListActivity$$Lambda$5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both extras are read here in onCreate, before onResume sets the keyword, so the
        // watcher's first run already sees the right type and dialog.
        searchType = getIntent().getIntExtra("search_type", 0);
        if (searchType == 0) {
            searchEditText.setHint("搜索聊天记录");
        } else {
            searchEditText.setHint("搜索联系人");
        }
        dialogId = getIntent().getStringExtra("dialog_id");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The key is trimmed, so a whitespace-only entry takes the empty branch.
            String searchKey = s.toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                clearButton.setVisibility(View.GONE);
                // This branch leaves emptyView, emptyText and tipText untouched, so they keep
                // whatever state the last non-empty search left.
                searchAdapter.setResults("", new ArrayList<>());
            } else {
                clearButton.setVisibility(View.VISIBLE);
                emptyText.setText(searchKey);
                // The length is measured after trimming. For example, "abcdefghi" (9 characters)
                // shows the tip, while "abcdefgh" (8 characters) hides it.
                if (searchKey.length() > 8) {
                    tipText.setVisibility(View.VISIBLE);
                } else {
                    tipText.setVisibility(View.GONE);
                }
                if (searchType == 0) {
                    // The result is returned directly and used in the same callback, so the search
                    // runs on the UI thread. A null result is treated like an empty list.
                    List<BaseFtsEntity> result = mPresenter.searchFullListInDialog(dialogId, searchKey);
                    if (result != null && result.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The key is passed along with the list, and a null result is passed to the
                    // adapter as it is.
                    searchAdapter.setResults(searchKey, result);
                    // A null result is logged as a hit count of 0.
                    logSearchEvent(searchKey, "chat_search_msg_result", result != null ? result.size() : 0);
                } else {
                    List<BaseFtsEntity> result = mPresenter.searchFullList(searchKey);
                    if (result != null && result.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.setResults(searchKey, result);
                    // The event id differs by type, but both paths use the same parameter keys.
                    logSearchEvent(searchKey, "chat_search_user_result", result != null ? result.size() : 0);
                }
            }
        }
    };

    public NBSTraceUnit _nbs_trace;

    /**
     * Sends the same parameter map to both analytics agents. The hit count is stored as a string
     * under "hit_user" even for message searches.
     */
    void logSearchEvent(String searchKey, String eventId, int hit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchKey);
        params.put("hit_user", String.valueOf(hit));
        MobclickAgent.onEvent(this, eventId, params);
        YMTClickAgent.onEvent(eventId, params);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The extra is read on every resume but applied only while keywordPending is set. If the
        // extra is absent, setText(null) leaves the field empty and the watcher takes the empty
        // branch.
        String keyword = getIntent().getStringExtra("keyword");
        if (keywordPending) {
            keywordPending = false;
            searchEditText.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                // Places the cursor after the prefilled keyword so typing continues at the end.
                searchEditText.setSelection(keyword.length());
            }

        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so no search runs against this activity after it is destroyed.
        searchEditText.removeTextChangedListener(textWatcher);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to instrumentation, then defers to the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Instrumentation begin and end calls bracket the super call so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Application-state monitoring is notified before super.onStart, and the end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the state monitor before the framework's onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
