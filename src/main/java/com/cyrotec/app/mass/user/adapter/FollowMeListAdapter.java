/*
 * Binds one row of a follow list for each entity, showing certificate tags, the remark, either a
 * shoot icon or the first privilege tag, an avatar image or a first-name placeholder, and a follow
 * button. Rows whose relation is 1 get a follow action. It checks that the user has a bound phone
 * number and is not following themselves, shows a progress dialog, and starts
 * PluginWorkHelper.addInPhoneBook with a callback. That callback releases the stored subscription,
 * dismisses the dialog on the UI thread and, on success, sets relation to 2 and calls
 * notifyDataSetChanged. The redrawn row then shows as already followed. One subscription field is
 * shared by all rows, and the follow handler needs mContext to be a YmtPluginActivity.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FollowMeListAdapter extends YmtBaseAdapter<FollowCustomerInfoEntity> {

    /**
     * The follow click casts mContext to YmtPluginActivity and to Activity, so rows offering a
     * follow action need that kind of activity as their context.
     */
    public FollowMeListAdapter(List<FollowCustomerInfoEntity> list, Context context) {
        super(list, context);
    }

    /**
     * One field serves every row. Each follow click overwrites it, and the callback unsubscribes
     * and clears whatever it holds when a result arrives, so only the most recent request is
     * tracked.
     */
    Subscription addPhoneBookSubscription;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled convertView keeps the previous row's visibility and text. That is why each
        // visibility and text below is set in both branches of its condition.
        if (convertView == null) {
            view = View.inflate(getContext(), R.layout.item_follow_list_layout, null);
        } else {
            view = convertView;
        }
        final FirstNameImageView tv_item_avatar = (FirstNameImageView) ViewHolderUtil.get(view, R.id.item_follow_avatar);
        CircleImageView civ_avatar_click = (CircleImageView) ViewHolderUtil.get(view, R.id.item_avatar_click);
        TextView tv_item_nickname = (TextView) ViewHolderUtil.get(view, R.id.tv_item_nickname);
        ImageView iv_shoot_icon = (ImageView) ViewHolderUtil.get(view, R.id.iv_shoot_icon);
        final TextView tv_item_focus = (TextView) ViewHolderUtil.get(view, R.id.tv_item_contact);
        TextView tv_remark = (TextView) ViewHolderUtil.get(view, R.id.tv_remark);
        BusCircleUserTypeTagView user_cert_tag = (BusCircleUserTypeTagView) ViewHolderUtil.get(view, R.id.user_cert_tag);
        UserTypeViewV5 user_privilege_tag = (UserTypeViewV5) ViewHolderUtil.get(view, R.id.user_privilege_tag);

        final FollowCustomerInfoEntity entity = getList().get(position);
        // Every certificate tag gets group_id 1. For example, user_cert_tags [3, 7] becomes two
        // entries (1,3) and (1,7), and the tag view is hidden when the list ends up empty.
        List<TagGroupTypeId> objs = new ArrayList<>();
        //证书标签
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int ccIndex = 0; ccIndex < entity.user_cert_tags.size(); ccIndex++) {
                TagGroupTypeId tagUser = new TagGroupTypeId();
                tagUser.group_id = 1;
                tagUser.type_id = entity.user_cert_tags.get(ccIndex);
                objs.add(tagUser);
            }
        }
        if (objs.size() > 0) {
            user_cert_tag.setInfo(objs, 1);
            user_cert_tag.setVisibility(View.VISIBLE);
        } else {
            user_cert_tag.setVisibility(View.GONE);
        }
        tv_item_nickname.setText(entity.client_name);
        // A null or empty remark clears the text so a recycled row does not keep the last remark.
        if (!TextUtils.isEmpty(entity.remark)) {
            tv_remark.setText(entity.remark);
        } else {
            tv_remark.setText("");
        }

        // The shoot icon and the privilege tag never show together. With a shoot_icon URL, the
        // icon is loaded and the tag hidden. Without one, only the first entry of
        // user_privilege_tags is shown, as a string, with 5 and 0L.
        if (entity == null || entity.shoot_icon == null || TextUtils.isEmpty(entity.shoot_icon)) {
            iv_shoot_icon.setVisibility(View.GONE);
            if (entity.user_privilege_tags != null && entity.user_privilege_tags.size() > 0) {
                user_privilege_tag.setInfo(String.valueOf(entity.user_privilege_tags.get(0)), 5, 0L);
                user_privilege_tag.setVisibility(View.VISIBLE);
            } else {
                user_privilege_tag.setVisibility(View.GONE);
            }
        } else {
            iv_shoot_icon.setVisibility(View.VISIBLE);
            user_privilege_tag.setVisibility(View.GONE);
            ImageLoadManager.loadImage(getContext(), entity.shoot_icon, iv_shoot_icon);
        }
        // With no avatar URL, the view draws a placeholder from client_name. Otherwise the default
        // avatar is set first so the old image doesn't linger while the new one loads.
        if (TextUtils.isEmpty(entity.client_avatar))
            tv_item_avatar.setFirstName(entity.client_name);
        else {
            tv_item_avatar.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(view.getContext(), entity.client_avatar, tv_item_avatar);
        }
        // Listeners go on the avatar overlay and the nickname only when the customer id is
        // nonzero. Both open the same user card, tagged with the current page name.
        if (entity.client_customer_id != 0) {
            civ_avatar_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The fast-double-click check is keyed on this listener's hashCode. Every
                    // early return calls onClickEventExit so each enter call stays paired with an
                    // exit.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/FollowMeListAdapter$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    PluginWorkHelper.showUserCard(entity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            tv_item_nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/FollowMeListAdapter$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    PluginWorkHelper.showUserCard(entity.client_customer_id, BaseYMTApp.getApp().getCurrentPageName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // Relation 1 means not yet followed and gives a green button with a left icon and a click
        // action. Any other value gives a grey label with no icon and no listener.
        if (entity.relation == 1) {
            tv_item_focus.setText("关注");
            tv_item_focus.setTextColor(0xff00ac8b);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_follow_add_focus);
            // setCompoundDrawables draws nothing useful without explicit bounds, so the icon is
            // sized from the px_37 by px_30 dimensions.
            drawable.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.px_37), mContext.getResources().getDimensionPixelSize(R.dimen.px_30));
            tv_item_focus.setCompoundDrawables(drawable, null, null, null);
            tv_item_focus.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_with_corners_px_4));

            tv_item_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/FollowMeListAdapter$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("follow_list_add", "", "");
                    // Without a bound phone number, the user is sent to SMS verification and no
                    // follow request is made.
                    if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                        PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", mContext, false);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // Comparing against the logged-in customer id stops a user from following
                    // themselves before any request or dialog.
                    if (UserInfoManager.getInstance().getCustomerId() == entity.client_customer_id) {
                        ToastUtil.show("不能关注自己！");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    ((YmtPluginActivity) mContext).showProgressDialog();
                    SimpleEventCallback addInPhoneCallBack = new SimpleEventCallback() {
                        @Override
                        public void onCallback(final Object object) {
                            // The callback result is expected to be a Boolean success flag.
                            Boolean isSuccess = (Boolean) object;
                            handleFollowResult(isSuccess);
                        }

                        public void handleFollowResult(final Boolean success) {
                            // The finished request's subscription is released first. A Throwable
                            // from unsubscribe is only logged, so the dialog is still dismissed
                            // afterwards.
                            if (addPhoneBookSubscription != null && !addPhoneBookSubscription.isUnsubscribed()) {
                                try {
                                    addPhoneBookSubscription.unsubscribe();
                                    addPhoneBookSubscription = null;
                                } catch (Throwable e) {
                                    LocalLog.log(e, "com/cyrotec/app/mass/user/adapter/FollowMeListAdapter$3$1");
                                }
                            }
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((YmtPluginActivity) mContext).dismissProgressDialog();
                                    if (success) {
                                        ToastUtil.show("已加关注");
                                        // Changing relation to 2 and notifying makes getView
                                        // rebind this row through the else branch, which shows the
                                        // grey followed label.
                                        entity.relation = 2;
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtil.show("关注失败");
                                    }
                                }
                            });
                        }
                    };
                    // The returned subscription is stored in the shared field so the callback can
                    // unsubscribe it.
                    addPhoneBookSubscription = PluginWorkHelper.addInPhoneBook(entity.client_customer_id, "", "", addInPhoneCallBack, "");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            tv_item_focus.setText("已关注");
            tv_item_focus.setTextColor(0xff999999);
            tv_item_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_item_focus.setOnClickListener(null);
            tv_item_focus.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_corners_px_4));
        }
        return view;
    }
}
