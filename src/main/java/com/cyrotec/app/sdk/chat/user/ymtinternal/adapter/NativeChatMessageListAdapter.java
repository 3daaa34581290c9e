/*
 * Backs the chat message list by extending the shared native-chat list adapter. It maps each
 * message's msg_type to a view-type number, supplies the item providers that draw those types, and
 * adds a footer row holding the video-call entry. When the base adapter calls handleMessageView,
 * it builds a copy/delete/withdraw popup above the message view. Delete and withdraw never edit
 * the list here; after confirmation they post RxEvents ("message_delete", or
 * "update_message_delete" once the server accepts a withdraw) for subscribers to act on. Avatar
 * clicks open a user card, and the editable, disableAvatarClick and inherited chatStyle flags
 * change what is shown and allowed.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseNativeChatListAdapter;
import com.cyrotec.app.sdk.chat.support.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.AskQuickMsgItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.AssuredMsgItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.AutoReplyCardItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.AutoReplySendQuestionItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.BalanceItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.BroadcastToolsItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.CardItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.CouponCardMsgItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.CustomerManagerBusinessPushOrderItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.CustomerManagerOrderItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.FeigeMsgItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.FeigeOrderItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.FeigeSupplyItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.OfficialAccountTextItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.OrderItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.ProductItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.PurchaseAssistantProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.PurchaseOrderItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.SupplyCardMsgItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.TextItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.UnKnowItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.VipHelperItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider.WechatCardItemProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.ChattingManager;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


/**
 * Relies on fields inherited from BaseNativeChatListAdapter (context, footerView, showFooter,
 * chatStyle), which this class reads or assigns without declaring.
 */
public class NativeChatMessageListAdapter extends BaseNativeChatListAdapter {
    private ChattingManager chattingManager;
    /**
     * Shared with OrderItemProvider for price text; the constructor narrows it to 0–2 fraction
     * digits.
     */
    private NumberFormat currencyFormat = NumberFormat
            .getCurrencyInstance(Locale.CHINA);

    /**
     * Holds only the most recent operation popup; each handleMessageView call replaces it, and
     * every button handler dismisses whatever it currently references.
     */
    PopupWindow popupWindow;

    /**
     * Only stored and returned through its accessors; nothing in this class reads it for binding.
     */
    private boolean multiSelect = false;

    /**
     * Blocks only other users' avatars in onAvatarClick; the user's own avatar still opens their
     * card.
     */
    private boolean disableAvatarClick;

    /**
     * Read only when the footer holder is created in onCreateViewHolder, so set it before that; a
     * later call does not reach an existing footer.
     */
    public void setRtcVideoClickListener(View.OnClickListener listener) {
        this.rtcVideoClickListener = listener;
    }

    private View.OnClickListener rtcVideoClickListener;

    /** Shows or hides the video-call prompt below the messages. */
    public void setShowRtcVideo(boolean show) {
        // showFooter is inherited; notifyDataSetChanged rebinds the whole list so the footer row
        // can appear or vanish.
        showFooter = show;
        notifyDataSetChanged();
    }

    private boolean editable;

    final Activity activity;

    private long dialogId;

    private String sessionId;

    /**
     * editable controls shouldShowTime; with false, no message shows a time row.
     */
    public NativeChatMessageListAdapter(Activity activity,
                                        List<YmtMessage> data, int mode, LinearLayoutManager layoutManager, boolean editable) {
        super(data, mode, layoutManager);
        this.activity = activity;
        this.editable = editable;
        chattingManager = new ChattingManager(activity);
        // With max 2 and min 0 fraction digits, 12.5 keeps one decimal and 3 shows none, so whole
        // prices carry no trailing zeros.
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(0);
        // Called last, after activity, editable and chattingManager are assigned.
        registerObserver();
    }

    /**
     * Handles view type -2 as the footer itself and passes every other type to the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        // -2: footer view type
        if (viewType == -2) {
            // The footer view is kept in the inherited footerView field as well as wrapped in the
            // returned holder.
            footerView = LayoutInflater.from(context).inflate(R.layout.list_item_native_chat_tips, p, false);

            if (footerView != null) {
                // Forces full-width, wrap-height params regardless of what the tips layout
                // declares.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(lp);
                ((ViewStub) footerView.findViewById(R.id.vs_chat_rtc)).inflate();
                // Runs after the vs_chat_rtc stub is inflated, so a view coming from the stub's
                // layout can be found; without a listener the row gets no click handler.
                if(rtcVideoClickListener!=null) {
                    footerView.findViewById(R.id.ll_rtc_video).setOnClickListener(rtcVideoClickListener);
                }
                return new BaseRecyclerViewAdapter.DefaultViewHolder(footerView);
            }
        }
        // Reached for every type other than -2.
        return super.onCreateViewHolder(p, viewType);
    }

    /**
     * Turns msg_type into a view-type number of 1000 plus an offset. For example, type 25 gives
     * 1024 and type 30 gives 1031. Any type not listed, such as 15 or 24, gives 1100.
     */
    @Override
    protected int getCustomItemType(YmtMessage message) {
        int customViewType = 1000;
        switch (message.getMsg_type()) {
            case 1:
            case 32:
                // Types 1 and 32 share 1001, so both are drawn the same way, though only type 1
                // gets the copy button in handleMessageView.
                customViewType += 1;
                break;
            case 6:
                customViewType += 4;
                break;
            case 8:
                customViewType += 7;
                break;
            case 9:
                customViewType += 8;
                break;
            case 10:
                customViewType += 9;
                break;
            case 13:
                customViewType += 12;
                break;
            case 14:
                customViewType += 13;
                break;
            case 16:
                customViewType += 16;
                break;
            case 18:
                customViewType += 18;
                break;
            case 19:
                customViewType += 19;
                break;
            case 20:
                customViewType += 20;
                break;
            case 21:
                customViewType += 21;
                break;
            case 22:
                customViewType += 22;
                break;
            case 25:
                customViewType += 24;
                break;
            case 26:
                customViewType += 26;
                break;
            case 27:
                customViewType += 27;
                break;
            case 28:
                customViewType += 28;
                break;
            case 29:
                customViewType += 29;
                break;
            case 30:
                customViewType += 31;
                break;
            case 31:
                customViewType += 32;
                break;
            case 33:
                customViewType += 33;
                break;
            case 34:
                customViewType += 34;
                break;
            default:
                // Every unlisted msg_type collapses to this one number.
                customViewType += 100;
        }
        return customViewType;
    }

    /**
     * Does not notify the adapter, so the change shows only when rows are next bound.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Builds a new provider list on each call; TextItemProvider is the only one given the
     * ChattingManager and this adapter, and OrderItemProvider shares currencyFormat.
     */
    @Override
    protected List<BaseItemProvider> createExtraProviders() {
        List<BaseItemProvider> providers = new ArrayList<>();

        providers.add(new TextItemProvider(chattingManager, this));
        providers.add(new AskQuickMsgItemProvider());//问快捷
        providers.add(new AssuredMsgItemProvider());//保证金
        providers.add(new BalanceItemProvider());//账户余额变动
        providers.add(new CardItemProvider());//个人证书 公司证书
        providers.add(new CouponCardMsgItemProvider());//优惠券
        providers.add(new FeigeMsgItemProvider());//agr费格
        providers.add(new FeigeOrderItemProvider());//订单费格
        providers.add(new FeigeSupplyItemProvider());//供应费格
        providers.add(new OrderItemProvider(currencyFormat));//订单
        providers.add(new ProductItemProvider());//商品
        providers.add(new PurchaseOrderItemProvider());//求购单
        providers.add(new SupplyCardMsgItemProvider());//供应卡片消息
        providers.add(new VipHelperItemProvider());//专属服务
        providers.add(new WechatCardItemProvider());//微信
        providers.add(new CustomerManagerOrderItemProvider());//客户经理代下单消息卡片
        providers.add(new CustomerManagerBusinessPushOrderItemProvider());//客户经理商家推送求购单卡片
        providers.add(new BroadcastToolsItemProvider());
        providers.add(new OfficialAccountTextItemProvider());
        providers.add(new UnKnowItemProvider());//未知类型 占位用
        providers.add(new AutoReplyCardItemProvider());//自动回复卡片消息
        providers.add(new AutoReplySendQuestionItemProvider());//自动回复-发送试问消息
        providers.add(new PurchaseAssistantProvider());//采购助手-底部留言
        return providers;
    }

    /**
     * Builds the operation popup for one message and shows it above mainView. Copy appears only
     * for type 1, delete is hidden when chatStyle is 1, and withdraw appears only for the user's
     * own non-type-9 messages sent within two minutes, with chatStyle not 1.
     */
    @Override
    protected void handleMessageView(final YmtMessage message, View mainView) {
        // Types 15 and 24 get no popup at all.
        if (message.getMsg_type() == 15 || message.getMsg_type() == 24) {
            return;
        }
        final Activity activity = this.activity;

        // Inflated with no parent because it becomes the content of a PopupWindow, not part of the
        // list.
        View v = LayoutInflater.from(context).inflate(R.layout.view_native_chat_operation_dialog, null);
        final TextView copyView = (TextView) v.findViewById(R.id.tv_copy);
        if (message.getMsg_type() == 1) {
            copyView.setVisibility(View.VISIBLE);
        } else {
            copyView.setVisibility(View.GONE);
        }
        // Swaps the background while pressed; returning false leaves the event unconsumed so the
        // click listener below still fires.
        copyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        copyView.setBackground(context.getResources().getDrawable(R.color.color_2b2b2b));
                        break;
                    case MotionEvent.ACTION_UP:
                        copyView.setBackground(context.getResources().getDrawable(R.color.color_191919));
                        break;
                }
                return false;
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, hashCode() is the listener's own, so the
                // fast-double-click check is keyed per listener.
                if(XClickUtil.isFastDoubleClick(hashCode(), v)){
                    return;
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw message content, the only case where the copy button is visible
                // (msg_type 1).
                clipboardManager.setText(message.getContent());
                ToastUtil.show("消息已复制");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        final TextView deleteView = (TextView) v.findViewById(R.id.tv_delete);
        deleteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        deleteView.setBackground(context.getResources().getDrawable(R.color.color_2b2b2b));
                        break;
                    case MotionEvent.ACTION_UP:
                        deleteView.setBackground(context.getResources().getDrawable(R.color.color_191919));
                        break;
                }
                return false;
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XClickUtil.isFastDoubleClick(hashCode(), v)){
                    return;
                }
                // Dismissed before the ownership check, so the popup closes even when the toast
                // refuses deletion.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (!message.isIs_mine()) {
                    ToastUtil.show("不可删除");
                    return;
                }
                PopupViewManager.getInstance().showPopup_3(activity, "确定删除吗？", "", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(XClickUtil.isFastDoubleClick(hashCode(), view)){
                                    return;
                                }
                                // Removal is left to whatever subscribes to "message_delete"; this
                                // adapter does not change its data here.
                                RxEvents.getInstance().post("message_delete", message);
                                ToastUtil.show("消息已删除");
                            }
                        }, "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, true);
            }
        });
        // chatStyle is inherited; value 1 hides delete regardless of ownership.
        if (chatStyle == 1) {
            deleteView.setVisibility(View.GONE);
        }

        final TextView rollbackView = (TextView) v.findViewById(R.id.tv_rollback);
        rollbackView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rollbackView.setBackground(context.getResources().getDrawable(R.color.color_2b2b2b));
                        break;
                    case MotionEvent.ACTION_UP:
                        rollbackView.setBackground(context.getResources().getDrawable(R.color.color_191919));
                        break;
                }
                return false;
            }
        });
        //只能撤回自己发出去的、2分钟以内的消息
        if (message.isIs_mine()
                && System.currentTimeMillis() - message.getAction_time() <= 2 * 60 * 1000) {
            // Example: a message of the user's own with action_time 90000 ms ago passes, since
            // 90000 <= 120000 (2 × 60 × 1000); at 121000 ms the button stays gone. action_time is
            // compared as epoch milliseconds.
            rollbackView.setVisibility(View.VISIBLE);
            if (chatStyle == 1) {
                rollbackView.setVisibility(View.GONE);
            }
            rollbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(XClickUtil.isFastDoubleClick(hashCode(), view)){
                        return;
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    PopupViewManager.getInstance().showPopup_3(activity, message.getMsg_type() == 9 ? "买家可能正在付款，请确认买家已停止支付后再撤回" : "确定撤回消息吗？", "", message.getMsg_type() == 9 ? "已确认" : "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(XClickUtil.isFastDoubleClick(hashCode(), view)){
                                        return;
                                    }
                                    // Sends status 0 for a single message id, scoped to the
                                    // message's dialog and customer ids; the empty last argument
                                    // is passed as given.
                                    API.fetch(new NativeChatApi.UpdateMessageStatusRequest(message.getDialog_id(), message.getCustomer_id(), 0, new long[]{message.getMsgId()}), new APICallback<NativeChatApi.UpdateMessageStatusResponse>() {
                                        @Override
                                        public void completedResponse(IAPIRequest request, NativeChatApi.UpdateMessageStatusResponse response) {
                                            // A response with a status error produces neither the
                                            // event nor a toast; only failedResponse shows the
                                            // retry toast.
                                            if (!response.isStatusError()) {
                                                RxEvents.getInstance().post("update_message_delete", message);
                                                ToastUtil.show("撤回成功");
                                            }
                                        }

                                        @Override
                                        public void failedResponse(int errorCode, String message, Header[] headers) {
                                            super.failedResponse(errorCode, message, headers);
                                            ToastUtil.show("服务暂不可用，请稍后重试");
                                        }
                                    }, "");
                                }
                            }, "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }, true);
                }
            });
        } else {
            rollbackView.setVisibility(View.GONE);
        }

        // Runs after the time check, so type 9 ends hidden even when it was just made visible.
        if (message.getMsg_type() == 9) {
            rollbackView.setVisibility(View.GONE);
        }

        // The true argument makes the popup focusable; combined with the background and
        // outside-touchable below, a tap outside dismisses it.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        int offsetX, offsetY;
        // Passing 0 for both specs measures unconstrained, giving the popup's wrap-content size
        // before it is shown; without this the measured sizes are 0.
        v.measure(0, 0);
        int popupHeight = v.getMeasuredHeight();  //获取测量后的高度
        int popupWidth = v.getMeasuredWidth();//获取测量后的宽度

        // Uses mainView's last measured size, so the anchor must already have been laid out.
        int height = mainView.getMeasuredHeight();
        int width = mainView.getMeasuredWidth();
        // Centres the popup over the anchor: width 301 and popupWidth 120 give 301 - 150 - 60 = 91
        // pixels right of the anchor's left edge.
        offsetX = width - width / 2 - popupWidth / 2;
        // showAsDropDown starts below the anchor, so this lifts the popup by the anchor height,
        // its own height and 5 more pixels; height 80 and popupHeight 40 give -125, placing it
        // just above the bubble.
        offsetY = -height - popupHeight - 5;
        popupWindow.showAsDropDown(mainView, offsetX, offsetY);
    }

    /**
     * Does nothing for guests. Otherwise it records two stat events, calls hideImm on the detail
     * screen, and opens a user card: the signed-in user's for their own message, else the sender's
     * unless disableAvatarClick is set.
     */
    @Override
    protected void onAvatarClick(YmtMessage message) {
        if (UserInfoManager.getInstance().isGuest()) {
            return;
        }
        // Both events are sent before the disableAvatarClick check, so a blocked click is still
        // recorded.
        StatServiceUtil.trackEvent("native_chat_avatar", "avatar_type", "avatar_type_list", "", "");
        StatServiceUtil.trackEvent("chatting_room", "type", "", "to_homepage", UserInfoManager.getInstance().getCustomerId() + "");

        if (context instanceof NativeChatDetailActivity) {
            ((NativeChatDetailActivity) context).hideImm();
        }

        // Own messages open the card for the current user's id from UserInfoManager rather than
        // message.getCustomer_id().
        if (message.isIs_mine()) {
            long customerId = 0l;
            if (UserInfoManager.getInstance().isGuest()) {
                try {
                    customerId = Long.parseLong(BaseYMTApp.getApp().getUserInfo().getCustomerId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                customerId = UserInfoManager.getInstance().getCustomerId();
            }
            PluginWorkHelper.showUserCard(customerId);
        } else {
            // Returns before showUserCard, so nothing opens for another user's avatar.
            if(disableAvatarClick) return;
            PluginWorkHelper.showUserCard(message.getCustomer_id());
        }
    }

    /**
     * Only acts when the hosting activity is NativeChatDetailActivity, asking it to scroll to the
     * bottom after a delay.
     */
    @Override
    protected void updateTipsLayout() {
        if (activity instanceof NativeChatDetailActivity) {
            ((NativeChatDetailActivity) activity).goBottomDelay();
        }
    }

    /**
     * When not editable, time rows are never shown; otherwise the base rule for this position
     * decides.
     */
    @Override
    protected boolean shouldShowTime(YmtMessage message, int position) {
        if (!editable) {
            return false;
        }
        return super.shouldShowTime(message, position);
    }

    /**
     * Only stores the ids for getSessionId and getDialogId; the withdraw request takes its dialog
     * id from the message itself.
     */
    public void setSession(long dialogId, String sessionId) {
        this.dialogId = dialogId;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getDialogId() {
        return dialogId;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setDisableAvatarClick(boolean disableAvatarClick) {
        this.disableAvatarClick = disableAvatarClick;
    }
}
