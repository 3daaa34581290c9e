/*
 * Live search screen that, on every edit of the search bar, queries local message full-text search
 * and several friend and contact sources, then shows up to three hits of each kind in fixed slot
 * views. The text watcher trims the input and runs the message query. It groups the hits per
 * dialog with groupSnippetsByDialog, merges the user lists by customer_id, and fills slots through
 * bindResultView. Each slot gets a ChatOnclickListener or UserOnclickListener holding its entity,
 * which either opens ChatHistorySearchFullListActivity or jumps to a native chat route. The
 * keyboard is hidden on the search key, on a scroll drag and before opening the full list.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.mass.user.database.FriendOp;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.database.YmtContactDB;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.ui.bar.SearchBar;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.activity.ChatHistorySearchFullListActivity;
import com.cyrotec.app.stat.YMTClickAgent;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Page id and name annotations tag this screen for the stat library.
 */
@PageID("page_chat_history_search")
@PageName("聊天历史记录搜索页")
public class ChatHistorySearchActivity extends UserAuthActivity {

    MessageOp messageOp;
    FriendOp friendOp;
    SearchBar searchBar;
    private EditText searchInput;
    private ScrollView scrollView;

    /**
     * Each section has a container plus three reusable slot views. Slots keep their state between
     * searches, so each search must set every slot's visibility again.
     */
    View userResultView, chatResultView;
    TextView tipPoint, emptyText;
    ImageView dividerView;
    View userView1, userView2, userView3, chatView1, chatView2, chatView3;
    View moreUserView, moreChatView;
    View emptyView;


    /**
     * Only wires views and listeners; nothing is searched until the text changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chathistory_search);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        tipPoint = (TextView) findViewById(R.id.tv_point);
        scrollView = (ScrollView) findViewById(R.id.sv);
        dividerView = (ImageView) findViewById(R.id.iv_divider);
        userResultView = findViewById(R.id.view_user_result);
        chatResultView = findViewById(R.id.view_chat_result);
        userView1 = findViewById(R.id.view_user_1);
        userView2 = findViewById(R.id.view_user_2);
        userView3 = findViewById(R.id.view_user_3);
        chatView1 = findViewById(R.id.view_chat_1);
        chatView2 = findViewById(R.id.view_chat_2);
        chatView3 = findViewById(R.id.view_chat_3);
        emptyView = findViewById(R.id.view_empty);
        moreUserView = findViewById(R.id.view_more_user);
        moreChatView = findViewById(R.id.view_more_chat);
        messageOp = MessageOp.getInstance();
        friendOp = FriendOp.getInstance();
        searchBar = (SearchBar) findViewById(R.id.search_bar_chat_history);
        searchBar.init(SearchBar.SearchBarStyle.C);
        searchInput = searchBar.getInput();
        searchBar.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when XClickUtil reports a fast repeat tap, so one double tap
                // cannot trigger the action twice.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                finish();
            }
        });
        searchBar.setHint("搜索聊天记录或联系人");
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, because results
                // are already refreshed on every keystroke.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideImm();
                    return true;
                }
                return false;
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("chat_search_result", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("chat_search_result", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String word;
                Log.i("chat_search_result", "enter afterTextChanged ,editable is " + editable.toString());
                // Blank or whitespace-only input hides all three result areas; the tip point and
                // divider keep whatever state the last search left them in.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    userResultView.setVisibility(View.GONE);
                    chatResultView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);


                } else {
                    word = editable.toString().trim();
                    emptyText.setText(word);
                    // The trimmed word is echoed into the empty-state text, and the tip point
                    // shows only past eight characters, e.g. "abcdefghi" (9) shows it, "abcdefgh"
                    // (8) hides it.
                    if (word.length() > 8) {
                        tipPoint.setVisibility(View.VISIBLE);
                    } else {
                        tipPoint.setVisibility(View.GONE);
                    }


                    // Start time for the query cost that is logged with the analytics map below.
                    long t = System.currentTimeMillis();
                    //查消息
                    ArrayList<FtsSnippetEntity> chatFTSes = messageOp.searchMessageContent(word);
                    //将消息按dialog分组
                    ArrayList<FtsSnippetSummaryEntity> chatResults = groupSnippetsByDialog(chatFTSes);
                    // Slots are filled by count: two dialogs bind slots 1 and 2 and hide slot 3.
                    // The more row appears only above three, since just three slots exist. Slot 1
                    // needs no explicit show because bindResultView makes its container visible.
                    if (chatResults.size() > 0) {
                        chatResultView.setVisibility(View.VISIBLE);
                        bindResultView(chatView1, chatResults.get(0), new ChatOnclickListener(chatResults.get(0)));
                        if (chatResults.size() > 1) {
                            bindResultView(chatView2, chatResults.get(1), new ChatOnclickListener(chatResults.get(1)));
                            if (chatResults.size() > 2) {
                                bindResultView(chatView3, chatResults.get(2), new ChatOnclickListener(chatResults.get(2)));

                            } else {
                                chatView3.setVisibility(View.GONE);
                            }
                        } else {
                            chatView2.setVisibility(View.GONE);
                            chatView3.setVisibility(View.GONE);
                        }
                        if (chatResults.size() > 3) {
                            moreChatView.setVisibility(View.VISIBLE);
                        } else {
                            moreChatView.setVisibility(View.GONE);
                        }
                    } else {
                        chatResultView.setVisibility(View.GONE);
                    }
                    // Re-set on each search, this listener reads the search bar text at click time
                    // rather than the captured word, and sends no search_type, unlike the user
                    // more row.
                    moreChatView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                            Intent intent = newIntent(ChatHistorySearchFullListActivity.class);
                            intent.putExtra("keyword", searchBar.getText().trim());
                            hideImm();
                            startActivity(intent);
                        }

                    });

                    //查用户
                    ArrayList<UserFtsEntity> userResultGroup = friendOp.searchFriends(word);
                    ArrayList<UserFtsEntity> userResultDesc = friendOp.searchFriendsByDesc(word);
                    //两组用户有相互合并
                    Iterator<UserFtsEntity> it = userResultGroup.iterator();
                    while (it.hasNext()) {
                        UserFtsEntity f = it.next();
                        for (UserFtsEntity f2 : userResultDesc) {
                            if (f2.customer_id == f.customer_id) {//如果id相同合并
                                f2.name = f.name;
                                it.remove();
                                break;
                            }
                        }
                    }
                    userResultDesc.addAll(userResultGroup);

                    // Contact hits are matched against the merged friend list. A shared
                    // customer_id marks the friend entry TYPE_FOCUS and removes the contact copy,
                    // and the list is built as remaining contacts first, then friends. With
                    // contacts {C,D} and friends {B,C,A}, the result is D, B, C(focus), A.
                    ArrayList<UserFtsEntity> userResult = YmtContactDB.getInstance(ChatHistorySearchActivity.this).searchContactsFts(word);
                    Iterator<UserFtsEntity> it2 = userResult.iterator();
                    while (it2.hasNext()) {
                        UserFtsEntity f = it2.next();
                        for (UserFtsEntity f2 : userResultDesc) {
                            if (f2.customer_id == f.customer_id) {//如果id相同合并
                                f2.type = BaseFtsEntity.TYPE_FOCUS;
                                it2.remove();
                                break;
                            }
                        }
                    }
                    userResult.addAll(userResultDesc);

                    // Fallback runs only when nothing matched at all and the word is ASCII letters
                    // only, e.g. "zhang", but not "zhang3" or "张".
                    if (userResult.size() == 0 && word.trim().matches("[a-zA-Z]+")) {
                        LogUtil.d("word 纯英文");
                        ArrayList<UserFtsEntity> userResultPY = YmtContactDB.getInstance(BaseYMTApp.getApp()).searchContactsByPinyin(word);
                        ArrayList<UserFtsEntity> userResultDescPY = YmtContactDB.getInstance(BaseYMTApp.getApp()).searchContactsByQuanpin(word);
                        // Either list may be null, so each is checked. An entry of the first list
                        // also present in the second is removed from the first, and the second's
                        // copy is marked TYPE_FOCUS.
                        if (userResultPY != null) {
                            it = userResultPY.iterator();
                            while (it.hasNext()) {
                                UserFtsEntity f = it.next();
                                if (userResultDescPY != null) {
                                    for (UserFtsEntity f2 : userResultDescPY) {
                                        if (f2.customer_id == f.customer_id) {//如果id相同合并
                                            f2.type = BaseFtsEntity.TYPE_FOCUS;
                                            it.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // userResult is empty here, so the final list is the first list's
                        // remainder followed by the whole second list.
                        if (userResultPY != null) {
                            userResult.addAll(userResultPY);
                        }
                        if (userResultDescPY != null) {
                            userResult.addAll(userResultDescPY);
                        }
                    }

                    // Same three-slot rule as the chat section, with the more row only for four or
                    // more users.
                    if (userResult.size() > 0) {
                        userResultView.setVisibility(View.VISIBLE);
                        userView1.setVisibility(View.VISIBLE);
                        bindResultView(userView1, userResult.get(0), new UserOnclickListener(userResult.get(0)));
                        if (userResult.size() > 1) {
                            bindResultView(userView2, userResult.get(1), new UserOnclickListener(userResult.get(1)));
                            if (userResult.size() > 2) {
                                bindResultView(userView3, userResult.get(2), new UserOnclickListener(userResult.get(2)));

                            } else {
                                userView3.setVisibility(View.GONE);
                            }
                        } else {
                            userView2.setVisibility(View.GONE);
                            userView3.setVisibility(View.GONE);
                        }
                        if (userResult.size() > 3) {
                            moreUserView.setVisibility(View.VISIBLE);
                        } else {
                            moreUserView.setVisibility(View.GONE);
                        }

                    } else {
                        userResultView.setVisibility(View.GONE);
                    }

                    //判断分割线显示
                    if (chatResults != null && chatResults.size() > 0 && userResult != null && userResult.size() > 0) {
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        dividerView.setVisibility(View.GONE);
                    }

                    // The empty view appears only when both sections are empty, and shows the word
                    // set above.
                    if ((userResult == null || userResult.size() == 0) && (chatResults == null || chatResults.size() == 0)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    // The user more row opens the same full-list screen with search_type 2 and the
                    // current bar text.
                    moreUserView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                            Intent intent = newIntent(ChatHistorySearchFullListActivity.class);
                            intent.putExtra("keyword", searchBar.getText().trim());
                            intent.putExtra("search_type", 2);
                            hideImm();
                            startActivity(intent);
                        }

                    });


                    // Hit counts are stored as strings. hit_msg counts dialog groups, not
                    // individual messages. The same map goes to the log, MobclickAgent and
                    // YMTClickAgent.
                    Map<String, String> map = new HashMap<>();
                    map.put("keyword", word);
                    map.put("hit_user", userResult == null ? 0 + "" : userResult.size() + "");
                    map.put("hit_msg", chatResults == null ? 0 + "" : chatResults.size() + "");
                    Log.i("chat_search_result", "result is : " + JsonHelper.toJson(map) + " , query cost time:" + (System.currentTimeMillis() - t));
                    MobclickAgent.onEvent(BaseYMTApp.getContext(), "chat_search_result", map);

                    YMTClickAgent.onEvent("chat_search_result", map);

                }
            }
        });
        // Dragging the result list hides the keyboard. Returning false leaves the touch
        // unconsumed, so the ScrollView still scrolls.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideImm();
                }
                return false;
            }
        });
    }

    /**
     * Fills one slot through child ids that every slot layout must contain. Name and content go
     * through Html.fromHtml so markup inside the search results renders as styling. An empty
     * content hides the snippet line. The method ends by attaching the listener and showing the
     * container, which is why callers only hide the unused slots.
     */
    final void bindResultView(View container, BaseFtsEntity baseFtsEntity, View.OnClickListener listener) {
        ImageView avatar;
        TextView name;
        TextView snippet;
        TextView type;


        avatar = (ImageView) container.findViewById(R.id.iv_avatar);
        name = (TextView) container.findViewById(R.id.tv_name);
        snippet = (TextView) container.findViewById(R.id.tv_snippet);
        type = (TextView) container.findViewById(R.id.tv_user_group);

        name.setText(Html.fromHtml(baseFtsEntity.getName()));
        if (TextUtils.isEmpty(baseFtsEntity.getContent())) {
            snippet.setVisibility(View.GONE);
        } else {
            snippet.setVisibility(View.VISIBLE);
            snippet.setText(Html.fromHtml(baseFtsEntity.getContent()));
        }
        // Loads the avatar into the slot, with a default drawable as placeholder.
        ImageLoadManager.loadImage(this, baseFtsEntity.getAvatar(), avatar, R.drawable.default_avatar_if_name_empty);

        // A chat message hides the label, a chat shows the chat-session label, and every other
        // type, including TYPE_FOCUS set by the merges above, shows the followed-person label.
        if (baseFtsEntity.type == BaseFtsEntity.TYPE_CHAT_MSG) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            if (baseFtsEntity.type == BaseFtsEntity.TYPE_CHAT) {
                type.setText("聊一聊会话");
            } else {
                type.setText("我关注的人");
            }
        }


        container.setOnClickListener(listener);
        container.setVisibility(View.VISIBLE);
    }

    //将消息按会话分组
    final ArrayList<FtsSnippetSummaryEntity> groupSnippetsByDialog(ArrayList<FtsSnippetEntity> list) {
        HashMap<String, ArrayList<FtsSnippetEntity>> groups = new HashMap<>();
        for (FtsSnippetEntity f : list) {
            ArrayList<FtsSnippetEntity> group = groups.get(f.dialog_id);
            if (group == null) {
                group = new ArrayList<>();
                if (f.dialog_id != null)
                    groups.put(f.dialog_id, group);
            }
            group.add(f);
        }

        ArrayList<FtsSnippetSummaryEntity> temp = new ArrayList<>();
        // Output order follows HashMap iteration, not the order returned by searchMessageContent,
        // so which dialogs fill the three slots does not track the query order.
        Iterator it = groups.entrySet().iterator();


        while (it.hasNext()) {
            Map.Entry m = (Map.Entry) it.next();
            FtsSnippetSummaryEntity ftsSnippetSummaryEntity = new FtsSnippetSummaryEntity();
            ftsSnippetSummaryEntity.dialog_id = (String) m.getKey();
            ftsSnippetSummaryEntity.snippets = (ArrayList<FtsSnippetEntity>) m.getValue();
            ftsSnippetSummaryEntity.name = ((ArrayList<FtsSnippetEntity>) m.getValue()).get(0).dialog_name;
            ftsSnippetSummaryEntity.avatar = ((ArrayList<FtsSnippetEntity>) m.getValue()).get(0).avatar;
            ftsSnippetSummaryEntity.action_time = ((ArrayList<FtsSnippetEntity>) m.getValue()).get(0).action_time;
            temp.add(ftsSnippetSummaryEntity);
        }
        return temp;
    }

    /**
     * A dialog with several hits opens the full list filtered to that dialog (search_type 0). A
     * single hit jumps straight into the chat at that message with the search text to highlight. A
     * null snippets list makes the click do nothing.
     */
    class ChatOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
            if (entity.snippets != null) {
                if (entity.snippets.size() > 1) {//跳全部聊天记录页
                    Intent intent = newIntent(ChatHistorySearchFullListActivity.class);
                    intent.putExtra("keyword", searchBar.getText().trim());
                    intent.putExtra("search_type", 0);
                    intent.putExtra("dialog_id", entity.dialog_id);

                    startActivity(intent);
                } else {//直接聊天
                    // Name, avatar URL and search text are Uri-encoded so spaces or ampersands
                    // cannot break the route's query string. dialog_id and msg_id are appended as
                    // they are.
                    PluginWorkHelper.jump("native_chat?dialog_id=" + entity.snippets.get(0).dialog_id + "&peer_name=" + Uri.encode(entity.snippets.get(0).dialog_name) + "&peer_icon_url=" + Uri.encode(entity.snippets.get(0).avatar) + "&service_source=chat_search_result&target_msg_id=" + entity.snippets.get(0).msg_id + "&hight_light_str=" + Uri.encode(searchBar.getText().trim()));
                }
            }

        }

        /**
         * The summary bound to this slot, fixed when the listener is created for a search.
         */
        FtsSnippetSummaryEntity entity;

        public ChatOnclickListener(FtsSnippetSummaryEntity t) {
            entity = t;
        }
    }

    /**
     * Opens a chat with the user by customer_id as peer_type 0.
     */
    class UserOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
            String name = entity.name;
            if (!TextUtils.isEmpty(name)) {
                // Names can carry HTML markup from the search results, so the markup is stripped
                // to plain text before it becomes peer_name.
                name = Html.fromHtml(name).toString();
            }
            PluginWorkHelper.jump("native_chat?peer_uid=" + entity.customer_id + "&peer_type=0&peer_name=" + Uri.encode(name) + "&peer_icon_url=" + Uri.encode(entity.avatar) + "&service_source=chat_search_result");
        }

        /**
         * The user entry bound to this slot when the listener was created.
         */
        UserFtsEntity entity;

        public UserOnclickListener(UserFtsEntity t) {
            entity = t;
        }
    }

    public NBSTraceUnit _nbs_trace;
}
