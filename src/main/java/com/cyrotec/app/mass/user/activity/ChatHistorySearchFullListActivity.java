/*
 * Provides a full-screen search over either the chat messages of one dialog or the contacts,
 * chosen by the intent's search_type extra. Every text change trims the input and runs the
 * matching presenter search synchronously. It then pushes the keyword and hits into the adapter,
 * toggles the empty view and reports the keyword and hit count to two analytics agents. The
 * intent's keyword extra seeds the box once, on the first resume, which triggers the first search
 * through the same watcher.
 */
package com.cyrotec.app.mass.user.activity;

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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.ChatSearchAdapter;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.presenter.ChatHistorySearchFullListPrisenter;
import com.cyrotec.app.mass.user.presenter.ChatHistorySearchFullListPrisenter1;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.YMTClickAgent;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 聊天记录与联系人搜索（完整列表）
 */
@PageName("聊天历史记录搜索页2")
@PageID("page_chat_history_search_full_list")
@NBSInstrumented
public class ChatHistorySearchFullListActivity extends UserAuthActivity {
    private RecyclerView recyclerView;
    EditText searchInput;
    private TextView cancelView;
    TextView emptyText;
    TextView pointView;
    ImageView clearButton;
    private ImageView backButton;
    View emptyView;
    ChatSearchAdapter searchAdapter;
    /**
     * 0 searches the messages of dialogId and any other value searches contacts; it is read from
     * the intent in onCreate, before any text can be set.
     */
    int searchType;
    /**
     * Dialog whose messages are searched when searchType is 0; null if the intent carries no
     * dialog_id extra.
     */
    String dialogId;
    /**
     * Registered in onCreate only after searchAdapter exists, because its callback dereferences
     * the adapter and the view fields; removed again in onDestroy.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming sends whitespace-only input down the empty branch, so three spaces clear
            // the results instead of searching.
            String newText = s.toString().trim();
            if (TextUtils.isEmpty(newText)) {
                clearButton.setVisibility(View.GONE);
                // An empty keyword with an empty list clears the shown results, while the empty
                // view keeps whatever visibility the last search gave it.
                searchAdapter.setSearchResults("", new ArrayList<BaseFtsEntity>());

            } else {
                clearButton.setVisibility(View.VISIBLE);
                emptyText.setText(newText);
                // Shown only past eight characters: a nine-character keyword makes pointView
                // visible, and an eight-character one hides it.
                if (newText.length() > 8) {
                    pointView.setVisibility(View.VISIBLE);
                } else {
                    pointView.setVisibility(View.GONE);
                }
                if (searchType == 0) {
                    // The search returns its list directly on the thread delivering the text
                    // change, so each keystroke waits for it before the views update.
                    ArrayList<BaseFtsEntity> list = new ChatHistorySearchFullListPrisenter().searchMessages(dialogId, newText);
                    // A null list and an empty list are treated alike and both show the empty
                    // view.
                    if (list != null && list.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.setSearchResults(newText, list);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("keyword", newText);
                    // hit_user is the hit count as a string, and "0" when the presenter returns
                    // null.
                    map.put("hit_user", (list != null ? list.size() : 0) + "");
                    MobclickAgent.onEvent(BaseYMTApp.getContext(), "chat_search_msg_result", map);
                    YMTClickAgent.onEvent("chat_search_msg_result", map);
                } else {
                    // Contact search ignores dialogId and uses only the keyword.
                    ArrayList<BaseFtsEntity> list = new ChatHistorySearchFullListPrisenter1().searchContacts(newText);
                    if (list != null && list.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.setSearchResults(newText, list);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("keyword", newText);
                    map.put("hit_user", (list != null ? list.size() : 0) + "");
                    MobclickAgent.onEvent(BaseYMTApp.getContext(), "chat_search_user_result", map);
                    YMTClickAgent.onEvent("chat_search_user_result", map);
                }
            }


        }
    };
    /**
     * Stays true until the first onResume applies the intent keyword, so later resumes do not
     * overwrite what the user has typed since.
     */
    private boolean keywordPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chathistory_search_full_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        searchInput = (EditText) findViewById(R.id.et_search_text);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        pointView = (TextView) findViewById(R.id.tv_point);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        backButton = (ImageView) findViewById(R.id.iv_back);
        emptyView = findViewById(R.id.view_empty);

        searchAdapter = new ChatSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unqualified hashCode() here is the anonymous listener's own, so the
                // double-click guard is keyed per listener.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }


                LocalLog.log(v);
                finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }


                LocalLog.log(v);
                // Clearing the text fires the watcher's empty branch, which hides this button and
                // empties the results.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(textWatcher);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean processed = false;
                // Results already follow every keystroke, so the search key only calls hideImm.
                // Returning true consumes that action, while any other action returns false and
                // gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideImm();
                    processed = true;
                }
                return processed;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }

                LocalLog.log(v);
                finish();
            }
        });
        // A missing extra defaults to 0, which selects message search.
        searchType = getIntent().getIntExtra("search_type", 0);
        if (searchType == 0) {
            searchInput.setHint("搜索聊天记录");
        } else {
            searchInput.setHint("搜索联系人");
        }
        dialogId = getIntent().getStringExtra("dialog_id");
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so later text changes no longer reach the search or the views.
        searchInput.removeTextChangedListener(textWatcher);
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        String keyword = getIntent().getStringExtra("keyword");
        if (keywordPending) {
            keywordPending = false;
            // setText fires the watcher synchronously, so this runs the first search; a null
            // keyword becomes empty text and takes the clearing branch.
            searchInput.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                // Places the cursor after the seeded keyword, for example at index 5 for a
                // five-character keyword.
                searchInput.setSelection(keyword.length());
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
