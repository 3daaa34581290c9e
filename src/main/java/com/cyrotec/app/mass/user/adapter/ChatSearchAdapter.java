/*
 * Shows full-text chat search results in a RecyclerView and turns a tap on a row into navigation.
 * setSearchResults stores the keyword and the result list, and onBindViewHolder then fills each
 * row from one BaseFtsEntity. The entity's type picks the path: type 0 is a message result, which
 * opens a chat at a message or a full list of matches, and any other type is a user result, which
 * opens a chat with that user. Every tap also sends a click statistic carrying the row position
 * and the keyword.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.ChatHistorySearchFullListActivity;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class ChatSearchAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Set only by setSearchResults and read at click time as the search source, the full-list
     * query and the highlight parameter, so it may be null until results arrive.
     */
    @Nullable
    String keyword;

    /**
     * Stays null until setSearchResults runs; getItemCount then reports 0, so onBindViewHolder
     * only ever sees a non-null list. The caller's list is held as is.
     */
    @Nullable
    private ArrayList<BaseFtsEntity> entities;

    public ChatSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AppMethodBeat.i(86449);
        // Inflating against the parent without attaching lets the row take RecyclerView layout
        // params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_chat_search, parent, false);
        ChatSearchViewHolder chatSearchViewHolder = new ChatSearchViewHolder(view);
        AppMethodBeat.o(86449);
        return chatSearchViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppMethodBeat.i(86450);
        BaseFtsEntity entity = entities.get(position);

        ChatSearchViewHolder chatViewHolder = (ChatSearchViewHolder) holder;
        // Name and snippet are parsed as HTML, so any markup in the result text shows as styling
        // instead of literal tags.
        chatViewHolder.nameView.setText(Html.fromHtml(entity.getName()));

        // A null or empty content hides the snippet line, and the row shrinks to the name alone.
        if (TextUtils.isEmpty(entity.getContent())) {
            chatViewHolder.snippetView.setVisibility(View.GONE);
        } else {
            chatViewHolder.snippetView.setVisibility(View.VISIBLE);
            chatViewHolder.snippetView.setText(Html.fromHtml(entity.getContent()));
        }

        ImageLoadManager.loadImage(context, entity.getAvatar(), chatViewHolder.avatarView, R.drawable.default_avatar_if_name_empty);

        // Type 0 has no group label. Type 2 gets one fixed label, and every other nonzero type
        // gets the second label.
        if (entity.type == 0) {
            chatViewHolder.groupView.setVisibility(View.GONE);
        } else {
            chatViewHolder.groupView.setVisibility(View.VISIBLE);
            if (entity.type == 2) {
                chatViewHolder.groupView.setText("聊一聊会话");
            } else {
                chatViewHolder.groupView.setText("我关注的人");
            }
        }

        // Hides the divider under the final row only. With 3 results, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == entities.size() - 1) {
            chatViewHolder.bottomView.setVisibility(View.GONE);
        } else {
            chatViewHolder.bottomView.setVisibility(View.VISIBLE);
        }


        // A new listener is set on each bind and captures this bind's entity and position, so a
        // recycled row never keeps an older target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(20242);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A repeated tap in quick succession returns early, and it still makes the
                // matching exit calls that pair with the enter calls above.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    AppMethodBeat.o(20242);
                    return;
                }
                LocalLog.log(v);
                if (entity.type == 0) {

                    if (entity instanceof FtsSnippetSummaryEntity) {
                        FtsSnippetSummaryEntity summaryEntity = (FtsSnippetSummaryEntity) entity;
                        // Several matches in one dialog, for example 3, open the full-list
                        // activity for that dialog_id with search_type 0. A single match jumps
                        // straight into the chat at that message's msg_id. Unlike the
                        // single-snippet branch below, this jump sends no highlight parameter.
                        if (summaryEntity.snippets.size() > 1) {
                            // The intent is built through the plugin manager and started from the
                            // app's current activity, not from the adapter's context.
                            Intent intent = createIntent(ChatHistorySearchFullListActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("search_type", 0);
                            intent.putExtra("dialog_id", summaryEntity.dialog_id);
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                        } else {
                            PluginWorkHelper.jump("native_chat?dialog_id=" + summaryEntity.snippets.get(0).dialog_id +
                                    "&peer_name=" + Uri.encode(summaryEntity.snippets.get(0).dialog_name) + "&peer_icon_url=" + Uri.encode(summaryEntity.snippets.get(0).avatar)
                                    + "&service_source=chat_search_result&target_msg_id=" + summaryEntity.snippets.get(0).msg_id);
                        }

                        // In both summary paths the statistic reports the first snippet's text
                        // with its markup stripped.
                        StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", "" + position, "source", keyword, "id_type", "search_msg", "url", Html.fromHtml(summaryEntity.snippets.get(0).snippet).toString()});

                    } else {
                        // Any type-0 entity that is not a summary is cast as a single snippet. Its
                        // dialog name is stripped of markup before it is encoded.
                        FtsSnippetEntity snippetEntity = (FtsSnippetEntity) entity;
                        // Values are encoded into the jump URL, so an & or = inside a name or
                        // keyword stays in its value.
                        PluginWorkHelper.jump("native_chat?dialog_id=" + snippetEntity.dialog_id + "&peer_name=" + Uri.encode(Html.fromHtml(snippetEntity.dialog_name).toString()) + "&peer_icon_url=" + Uri.encode(snippetEntity.avatar)
                                + "&service_source=chat_search_result&target_msg_id=" + snippetEntity.msg_id + "&hight_light_str=" + Uri.encode(keyword));

                        StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", "" + position, "source", keyword, "id_type", "search_msg", "url", Html.fromHtml(snippetEntity.snippet).toString()});
                    }

                } else {
                    // Every nonzero type is cast as a user result. The chat opens by peer_uid with
                    // peer_type=0 and no target message.
                    UserFtsEntity userFtsEntity = (UserFtsEntity) entity;


                    PluginWorkHelper.jump("native_chat?peer_uid=" + userFtsEntity.customer_id + "&peer_type=0" + "&peer_name=" + Uri.encode(Html.fromHtml(userFtsEntity.name).toString()) + "&peer_icon_url=" + Uri.encode(userFtsEntity.avatar)
                            + "&service_source=chat_search_result");

                    // For user results the statistic stores the plain user name in the url slot,
                    // with id_type search_user.
                    StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", "" + position, "source", keyword, "id_type", "search_user", "url", Html.fromHtml(userFtsEntity.name).toString()});

                }
                NBSActionInstrumentation.onClickEventExit();
                AppMethodBeat.o(20242);
            }
        });
        AppMethodBeat.o(86450);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(20426);
        // A null list counts as empty, so nothing is bound before the first results arrive.
        int size = entities == null ? 0 : entities.size();
        AppMethodBeat.o(20426);
        return size;
    }

    /**
     * Finds the row's subviews once per inflated view, so rebinding a recycled row does no
     * lookups.
     */
    private static class ChatSearchViewHolder extends RecyclerView.ViewHolder {

        private TextView snippetView;
        private TextView nameView;
        ImageView avatarView;
        private TextView groupView;
        ImageView bottomView;

        public ChatSearchViewHolder(View view) {
            super(view);

            AppMethodBeat.i(20302);
            snippetView = (TextView) view.findViewById(R.id.tv_snippet);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
            groupView = (TextView) view.findViewById(R.id.tv_user_group);
            bottomView = (ImageView) view.findViewById(R.id.iv_bottom);

            AppMethodBeat.o(20302);

        }
    }

    /**
     * The plugin package name is the activity's package with ".activity" removed, e.g.
     * com.cyrotec.app.mass.user.activity becomes com.cyrotec.app.mass.user.
     */
    protected static Intent createIntent(Class<? extends Activity> cls) {
        AppMethodBeat.i(20427);
        Intent intent = PluginManager.getInstance().getStartIntent(cls.getPackage().getName().replace(".activity", ""), cls.getName());
        AppMethodBeat.o(20427);
        return intent;
    }

    /**
     * Replaces the keyword and the list together and then rebinds every row. Passing a null list
     * empties the view.
     */
    public void setSearchResults(String keyword, ArrayList<BaseFtsEntity> entities) {
        AppMethodBeat.i(20428);
        this.keyword = keyword;
        this.entities = entities;
        notifyDataSetChanged();
        AppMethodBeat.o(20428);
    }


}
