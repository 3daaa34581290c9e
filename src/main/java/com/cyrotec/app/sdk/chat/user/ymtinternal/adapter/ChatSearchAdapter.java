/*
 * Shows chat full-text search results as rows with name, snippet, avatar and a group label, and
 * turns a tap into navigation. A tap builds a native_chat route from the tapped entity and passes
 * it to PluginWorkHelper.jump, or hands the keyword to the jump listener, then records a click
 * event. setResults replaces the keyword and the list together and refreshes. Until it is called
 * the count is zero and binding does nothing.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.listener.OnSearchJumpListener;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.ChatSearchViewHolder> {
    private Context context;

    /**
     * Held by reference as passed to setResults; null means no results.
     */
    private List<BaseFtsEntity> entities;

    /**
     * Read when a row is clicked, not when it is bound, so a click always uses the keyword from
     * the latest setResults.
     */
    String keyword;

    /**
     * Optional; used only for summary results that do not map to exactly one message.
     */
    OnSearchJumpListener jumpListener;

    public ChatSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnSearchJumpListener(OnSearchJumpListener listener) {
        this.jumpListener = listener;
    }

    @Override
    public ChatSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatSearchViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ChatSearchViewHolder holder, int position) {
        bindItem((ChatSearchViewHolder) holder, position);
    }

    public ChatSearchViewHolder createChatSearchViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_chat_search, parent, false);
        return new ChatSearchViewHolder(view);
    }

    /**
     * Name and snippet are rendered as HTML, so markup such as keyword highlighting in the result
     * text shows as styling. An empty snippet hides its view rather than leaving a blank line.
     */
    public void bindItem(ChatSearchViewHolder holder, final int position) {
        if (entities != null) {

            final BaseFtsEntity entity = entities.get(position);
            holder.nameView.setText(Html.fromHtml(entity.getName()));
            if (TextUtils.isEmpty(entity.getContent())) {
                holder.snippetView.setVisibility(View.GONE);
            } else {
                holder.snippetView.setVisibility(View.VISIBLE);
                holder.snippetView.setText(Html.fromHtml(entity.getContent()));
            }
            ImageLoadManager.loadImage(context, entity.getAvatar(),
                    holder.avatarView, R.drawable.default_avatar_if_name_empty);

            // Type 0 rows get no group label, type 2 rows get the session label, and every other
            // type gets the followed-users label.
            if (entity.type == 0) {
                holder.groupView.setVisibility(View.GONE);
            } else {
                holder.groupView.setVisibility(View.VISIBLE);
                if (entity.type == 2) {
                    holder.groupView.setText("聊一聊会话");
                } else {
                    holder.groupView.setText("我关注的人");
                }
            }
            // The divider is hidden only on the last row, e.g. with 3 results positions 0 and 1
            // show it and position 2 does not.
            if (position == entities.size() - 1) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Repeated taps within the fast-click window are dropped before any navigation
                    // or tracking.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/ChatSearchAdapter$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (entity.type == 0) {
                        // A summary with exactly one snippet jumps straight to that message; with
                        // null, zero or several snippets the listener receives the keyword, 0 and
                        // the summary's dialog_id.
                        if (entity instanceof FtsSnippetSummaryEntity) {
                            FtsSnippetSummaryEntity summaryEntity = (FtsSnippetSummaryEntity) entity;
                            if (summaryEntity.snippets != null && summaryEntity.snippets.size() == 1) {
                                PluginWorkHelper.jump("native_chat?dialog_id=" + summaryEntity.snippets.get(0).dialog_id + "&peer_name="
                                        + Uri.encode(summaryEntity.snippets.get(0).dialog_name) + "&peer_icon_url=" + Uri.encode(summaryEntity.snippets.get(0).avatar) + "&service_source=chat_search_result" + "&target_msg_id=" + summaryEntity.snippets.get(0).msg_id);
                            } else {
                                if(jumpListener != null){
                                    jumpListener.onSearchJump(keyword, 0, summaryEntity.dialog_id);
                                }
                            }
                            // The last event value is the plain text of the first snippet, or an
                            // empty string when there are no snippets.
                            StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", String.valueOf(position), "source",
                                    keyword, "source", "search_msg", "source",
                                    summaryEntity.snippets == null || summaryEntity.snippets.isEmpty() ? ""
                                            : Html.fromHtml(summaryEntity.snippets.get(0).snippet).toString()});
                        } else {
                            // Any other type 0 entity is cast to FtsSnippetEntity; a type 0 entity
                            // of another class would throw ClassCastException here. The snippet's
                            // plain text becomes peer_name, and the keyword is passed for
                            // highlighting in the target chat.
                            FtsSnippetEntity snippetEntity = (FtsSnippetEntity) entity;
                            String name = Html.fromHtml(snippetEntity.snippet).toString();
                            // Each value is Uri.encode'd so spaces, ampersands or non-ASCII text
                            // in names, icon URLs or the keyword cannot break the query string.
                            PluginWorkHelper.jump("native_chat?dialog_id=" + snippetEntity.dialog_id +"&peer_name=" + Uri.encode(name)
                                    + "&peer_icon_url=" + Uri.encode(snippetEntity.avatar) + "&service_source=chat_search_result" + "&target_msg_id=" + snippetEntity.msg_id + "&hight_light_str=" + Uri.encode(keyword));
                            StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", String.valueOf(position), "source",
                                    keyword, "source", "search_msg", "source", name});
                        }
                    } else {
                        // Non-zero types are treated as users and cast to UserFtsEntity. The chat
                        // is opened by peer_uid with peer_type=0 and no dialog or message id.
                        UserFtsEntity userEntity = (UserFtsEntity) entity;
                        String name = Html.fromHtml(userEntity.name).toString();
                        PluginWorkHelper.jump("native_chat?peer_uid=" + userEntity.customer_id + "&peer_type=0&peer_name=" + Uri.encode(name)
                                + "&peer_icon_url=" + Uri.encode(userEntity.avatar) + "&service_source=chat_search_result");
                        StatServiceUtil.trackEvent(new String[]{"chat_search_result_click", "position", String.valueOf(position), "source",
                                keyword, "source", "search_user", "source", name});
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setResults or when it was given null, so bindItem's null check is a
        // second guard.
        return entities == null ? 0 : entities.size();
    }

    /**
     * Caches the row's child views, found once per inflated row.
     */
    static class ChatSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView snippetView;
        private TextView nameView;
        private ImageView avatarView;
        private TextView groupView;
        private ImageView bottomView;

        ChatSearchViewHolder(View itemView) {
            super(itemView);
            snippetView = (TextView) itemView.findViewById(R.id.tv_snippet);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            groupView = (TextView) itemView.findViewById(R.id.tv_user_group);
            bottomView = (ImageView) itemView.findViewById(R.id.iv_bottom);
        }
    }

    /**
     * Replaces the whole list and redraws every row; the keyword and list stay paired because both
     * are set before the refresh.
     */
    public void setResults(String keyword, List<BaseFtsEntity> entities) {
        this.keyword = keyword;
        this.entities = entities;
        notifyDataSetChanged();
    }
}
