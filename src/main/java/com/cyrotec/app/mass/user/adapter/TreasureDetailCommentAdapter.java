/*
 * Binds a list of comments to rows of a BaseAdapter list. getView reuses each row through a
 * ViewHolder kept in the view tag, then fills in the avatar, content, host label, name line and
 * time from the comment at that position. setupCommentText builds the name line as either the
 * sender alone or sender + "回复" + recipient, and makes each name a clickable span that opens that
 * user's card through PluginWorkHelper. The avatar tap and both span taps run the same sequence:
 * instrumentation enter, a fast-double-click guard, logging and tracking, the user card, then
 * instrumentation exit.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class TreasureDetailCommentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Assigned from the caller without copying, so getCount and getView read the caller's list
     * directly; it must not be null.
     */
    private ArrayList<BusinessCircleCommentEntity> comments;
    /**
     * Passed to showUserCard as the last argument on every user-card tap from this adapter.
     */
    String pageName;

    private long itemId = 0, userId = 0;

    public TreasureDetailCommentAdapter(Context context, ArrayList<BusinessCircleCommentEntity> moments, String pageName) {
        this.context = context;
        this.comments = moments;
        this.pageName = pageName;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the comment entity; getView reads the entity from
        // comments directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so ids change whenever comments are inserted or removed
        // ahead of a row.
        return i;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the list is not given the layout root's params; the
            // holder is created once per new row and stored as the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure_detatil_comment_list, null, false);
            holder = new ViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BusinessCircleCommentEntity entity = comments.get(position);

        // The avatar is reset to the placeholder first so a recycled row does not keep the
        // previous comment's picture while the new one loads or the initials are drawn.
        holder.avatarView.setImageResource(R.drawable.avatar_img);
        // With no avatar URL, the initials are drawn from the sender's name.
        if (TextUtils.isEmpty(entity.avatar_url))
            holder.avatarView.setFirstName(entity.from_customer_name);
        else
            ImageLoadManager.loadAvatar(convertView.getContext(), entity.avatar_url, holder.avatarView);

        if (!TextUtils.isEmpty(entity.content)) {
            holder.contentView.setText(entity.content);
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the earlier comment's
            // text.
            holder.contentView.setText("");
        }

        // A sender id of 0 counts as no user, so no avatar listener is attached for it.
        if (entity.from_customer_id != 0) {
            holder.avatarClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // This guard is keyed on this listener's hashCode and the tapped view; when it
                    // trips, instrumentation is exited before returning so enter and exit stay
                    // paired.
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user/adapter/TreasureDetailCommentAdapter$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // A second, 500 ms quick-double-click check must also pass before the sender's
                    // card opens.
                    if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                        PluginWorkHelper.showUserCard(entity.from_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // Only lz equal to 1 shows the host label; any other value hides it and frees its space.
        if (entity.lz == 1) {
            holder.hostLabel.setVisibility(View.VISIBLE);
        } else {
            holder.hostLabel.setVisibility(View.GONE);
        }

        // The clickable name line is built only when a sender name exists; otherwise the name view
        // is cleared.
        if (!TextUtils.isEmpty(entity.from_customer_name)) {

            setupCommentText(holder.nameView, entity);

        } else holder.nameView.setText("");

        if (!TextUtils.isEmpty(entity.msg_time))
            holder.timeView.setText(entity.msg_time);

        return convertView;
    }


    /**
     * 判断回复关系，插入两个可点击的span
     */
    private void setupCommentText(final TextView textView, final BusinessCircleCommentEntity entity) {

        // Collects the display text, which the span offsets below depend on.
        StringBuffer sb = new StringBuffer();

        if (!TextUtils.isEmpty(entity.from_customer_name)) {

            sb.append(entity.from_customer_name);

            if (!TextUtils.isEmpty(entity.to_customer_name)) {
                // The two-character separator "回复" is why the recipient span starts at 2 plus the
                // sender name's length.
                sb.append("回复");
                sb.append(entity.to_customer_name);
            }

            SpannableString spannableString = new SpannableString(sb);

            if (!TextUtils.isEmpty(entity.from_customer_name)) {

                // The sender span covers offsets 0 to the sender name's length.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user/adapter/TreasureDetailCommentAdapter$2");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        // This call's result is not checked; in this span only the sender id being
                        // non-zero decides whether the card opens.
                        OnSingleClickListenerUtil.isQuickDoubleClick(500);
                        if (entity.from_customer_id != 0) {
                            PluginWorkHelper.showUserCard(entity.from_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The span keeps the base link drawing, then sets a fixed opaque colour
                        // for the name.
                        ds.setColor(0xFF5E729A);
                        ds.setUnderlineText(false);    //去除超链接的下划线
                    }
                }, 0, entity.from_customer_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(entity.to_customer_name)) {

                // For sender "Ann" and recipient "Bo", the text is "Ann回复Bo" (7 chars); the sender
                // span is [0,3) and this span is [2+3, 2+3+2) = [5,7).
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user/adapter/TreasureDetailCommentAdapter$3");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        OnSingleClickListenerUtil.isQuickDoubleClick(500);
                        // A recipient id of 0 leaves the span tappable but opens no card.
                        if (entity.to_customer_id != 0) {
                            PluginWorkHelper.showUserCard(entity.to_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF5E729A);
                        ds.setUnderlineText(false);    //去除超链接的下划线
                    }
                }, 2 + entity.from_customer_name.length(), 2 + entity.from_customer_name.length() + entity.to_customer_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);

            // LinkMovementMethod is what routes touches on the TextView to the ClickableSpan
            // handlers; without it the names render coloured but do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Caches the row's child views once at inflation so getView does not look them up on every
     * bind.
     */
    private class ViewHolder {

        public FirstNameImageView avatarView;
        public ImageView avatarClickView;
        public TextView nameView, timeView, contentView, hostLabel;

        public void findViews(View convertView) {
            avatarView = (FirstNameImageView) convertView.findViewById(R.id.item_business_circle_avatar);
            avatarClickView = (ImageView) convertView.findViewById(R.id.item_avatar_click);
            nameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
            timeView = (TextView) convertView.findViewById(R.id.tv_commen_time);
            contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
            hostLabel = (TextView) convertView.findViewById(R.id.tv_dynamic_host);
        }
    }


}
