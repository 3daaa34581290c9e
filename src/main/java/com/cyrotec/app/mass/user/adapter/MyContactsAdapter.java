/*
 * Binds a list of contact records into rows showing avatar, name, tag badge, online marker,
 * description and two action buttons, and sends taps to a user card, a chat screen or a phone
 * call. The list is replaced through updateContacts, which also records whether the rows come from
 * a search. That flag and mode together choose which analytics event each tap reports. getView
 * reuses row views through a ViewHolder kept as the view tag, and rebinds every field and listener
 * on each call. Avatars load asynchronously, so the avatar view is tagged with the contact id and
 * the load callbacks check that tag before drawing the name placeholder.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

public class MyContactsAdapter extends BaseAdapter {
    /**
     * Zero selects the plain-list analytics events; any other value reports every tap as an
     * in-group event, whatever inSearch says.
     */
    int mode = 0;
    /**
     * Only consulted when mode is 0, to tell search results from the full list.
     */
    boolean inSearch = false;

    public void setMode(int mode) {
        this.mode = mode;
    }

    private static class ViewHolder {
        FirstNameImageView avatarView;
        TextView nameView;
        UserTypeViewV5 userTypeView;
        ImageView moreOperationView;
        ImageView chatOperationView;
        LinearLayout onlineView;
        TextView activityView;
    }

    /**
     * Set on each getView call to the holder of the row being bound.
     */
    ViewHolder viewHolder;

    private ArrayList<YmtContacts> contacts;
    Context context;

    public MyContactsAdapter(Context context, ArrayList<YmtContacts> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Clears the search flag, so later taps report the non-search events.
     */
    public void setContacts(ArrayList<YmtContacts> contacts) {
        updateContacts(contacts, false);
    }

    public void updateContacts(ArrayList<YmtContacts> contacts, boolean inSearch) {
        this.contacts = contacts;
        this.inSearch = inSearch;
        // Triggers a redraw so getCount and getView see the new list and flag.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int itemPosition) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The local named contacts is this row's single record and shadows the list field; the
        // listeners below capture it.
        final YmtContacts contacts = this.contacts.get(position);
        // A new row view and holder are built only when there is no view to recycle; otherwise the
        // holder saved as the tag is reused.
        if (contacts != null && view == null) {
            view = UserApp.getApp().getLayouInflater().inflate(R.layout.list_item_my_contacts, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarView = (FirstNameImageView) view.findViewById(R.id.iv_avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.userTypeView = (UserTypeViewV5) view.findViewById(R.id.utv);
            viewHolder.moreOperationView = (ImageView) view.findViewById(R.id.iv_more_contacts_operation);
            viewHolder.chatOperationView = (ImageView) view.findViewById(R.id.iv_chat_contacts_operation);
            viewHolder.onlineView = (LinearLayout) view.findViewById(R.id.ll_online);
            viewHolder.activityView = (TextView) view.findViewById(R.id.tv_activity);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // The listener is replaced on every bind, so a recycled view opens the card of its current
        // contact, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap that comes too soon after the previous one is dropped, and the exit call
                // still runs so enter and exit stay paired.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/MyContactsAdapter$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("focus_list_others", "", "", "", "");
                // Event choice: mode 0 and not searching gives view_contacts, mode 0 while
                // searching gives view_contacts_in_search, and any other mode gives
                // view_contacts_in_group.
                if (mode == 0) {
                    if (inSearch) {
                        StatServiceUtil.trackEvent("my_phone_book", "click", "view_contacts_in_search", "", "" + contacts.customer_id);
                    } else {
                        StatServiceUtil.trackEvent("my_phone_book", "click", "view_contacts", "", "" + contacts.customer_id);
                    }
                } else {
                    StatServiceUtil.trackEvent("my_phone_book", "click", "view_contacts_in_group", "", "" + contacts.customer_id);
                }

                // With id 0 the card is opened from the name, description and mobile fields
                // instead, and the id is passed as the string "0".
                if(contacts.customer_id != 0)
                {
                    PluginWorkHelper.showUserCard(contacts.customer_id,"我的关注");
                }else{
                    PluginWorkHelper.showUserCard(contacts.name, contacts.desc, contacts.mobile, "" + contacts.customer_id);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The tag is written before loading starts so the callbacks can compare it; for example, a
        // view bound to id 5 and then recycled for id 9 carries tag 9, so a late callback for 5
        // leaves it alone.
        if (viewHolder != null && viewHolder.avatarView != null && contacts != null) {
            //记录头像所属的联系人，加载回调时据此校验
            viewHolder.avatarView.setTag(R.id.image_tag, contacts.customer_id);
        }

        if (contacts != null && viewHolder != null) {
            ImageLoadManager.loadAvatar(context, contacts.user_avatar, viewHolder.avatarView
            ).onStart(() -> { //加载前先用名字显示占位
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/MyContactsAdapter$$Lambda$1", "rx");
                if (viewHolder != null && viewHolder.avatarView != null) {
                    FirstNameImageView avatarView = viewHolder.avatarView;
                    // The tag is read back as a long, so it must hold the customer_id set above.
                    if (avatarView != null && ((long) viewHolder.avatarView.getTag(R.id.image_tag)) == contacts.customer_id) {
                        avatarView.setFirstName(contacts.name);
                    }
                }
            }).onError(throwable -> {
                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/MyContactsAdapter$$Lambda$2", "rx");
                if (viewHolder != null && viewHolder.avatarView != null) {
                    FirstNameImageView avatarView = viewHolder.avatarView;
                    if (contacts != null && ((long) viewHolder.avatarView.getTag(R.id.image_tag)) == contacts.customer_id && avatarView != null) {
                        avatarView.setFirstName(contacts.name);
                    }
                }
            });
        }

        if (viewHolder != null && viewHolder.nameView != null && contacts != null) {
            viewHolder.nameView.setText(contacts.name);
        }

        if (viewHolder != null && viewHolder.userTypeView != null && contacts != null) {
            viewHolder.userTypeView.setInfo(contacts.user_tag, 1, contacts.customer_id);
        }

        if (viewHolder != null && viewHolder.chatOperationView != null) {
            // Opens a chat with this contact through the intent built by PluginWorkHelper, with
            // the id as both peer and related id and "my_phone_book" as the source.
            viewHolder.chatOperationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/MyContactsAdapter$$Lambda$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    context.startActivity(PluginWorkHelper.resolveChattingIntent("" + contacts.customer_id, "0", contacts.name, contacts.user_avatar, "my_phone_book", "" + contacts.customer_id));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (viewHolder != null && viewHolder.moreOperationView != null) {
            // Hands off to callContact, which chooses between a direct call and the chat
            // invitation dialog.
            viewHolder.moreOperationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/MyContactsAdapter$$Lambda$4");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    callContact(contacts);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // call_flag 2 gets the disabled phone drawable and, in callContact, a dialog instead of a
        // call; any other value, or a null record, gets the normal drawable.
        if (contacts != null && contacts.call_flag == 2) {
            if (viewHolder != null && viewHolder.moreOperationView != null) {
                viewHolder.moreOperationView.setImageResource(R.drawable.my_contract_phone_unable);
            }
        } else {
            if (viewHolder != null && viewHolder.moreOperationView != null) {
                viewHolder.moreOperationView.setImageResource(R.drawable.my_contract_phone);
            }
        }
        // Only online == 1 shows the marker; every other value hides it with GONE, so it takes no
        // space.
        if (contacts != null && contacts.online == 1) {
            if (viewHolder != null && viewHolder.onlineView != null) {
                viewHolder.onlineView.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewHolder != null && viewHolder.onlineView != null) {
                viewHolder.onlineView.setVisibility(View.GONE);
            }
        }

        if (viewHolder != null && viewHolder.activityView != null && contacts != null) {
            viewHolder.activityView.setText(contacts.desc);
        }
        return view;
    }

    private void callContact(final YmtContacts contacts) {
        // The generic call event fires before the flag check, so it is counted even when no call
        // is placed.
        StatServiceUtil.trackEvent("focus_list_call", "", "", "", "");
        // Same event choice as a row tap, with call_contacts names in place of view_contacts.
        if (mode == 0) {
            if (inSearch) {
                StatServiceUtil.trackEvent("my_phone_book", "click", "call_contacts_in_search", "", "" + contacts.customer_id);
            } else {
                StatServiceUtil.trackEvent("my_phone_book", "click", "call_contacts", "", "" + contacts.customer_id);
            }
        } else {
            StatServiceUtil.trackEvent("my_phone_book", "click", "call_contacts_in_group", "", "" + contacts.customer_id);
        }

        // In this dialog the positive button opens the chat screen through
        // NativeChatDetailActivity, and the negative button only dismisses it.
        if (contacts.call_flag == 2) {
            UserApp.getApp().getPopUpViewManager().showConfirmDialog(
                    context,
                    "互相关注对方，即可免费拨打400电话。",
                    "跟对方聊一聊，邀请对方关注你吧：）",
                    false,
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                        }
                    },
                    "聊一聊",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            StatServiceUtil.trackEvent("ymt_chat","related_id", contacts.customer_id+"");
                            context.startActivity(NativeChatDetailActivity.getIntent2Me(context, "" + contacts.customer_id, "0", contacts.name, contacts.user_avatar, "my_phone_book", "" + contacts.customer_id));
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            // The stored context is cast to Activity here, so the adapter must be built with an
            // Activity context for calls to work.
            MyPhoneBookController.getInstance().callContact((Activity) context, contacts);
        }
    }


    /**
     * Returns the first char as a string, or an empty string for null or empty text.
     */
    private String firstCharOf(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        char c = text.charAt(0);
        return c + "";
    }
}
