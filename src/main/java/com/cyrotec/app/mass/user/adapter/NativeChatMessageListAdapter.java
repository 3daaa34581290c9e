/*
 * Renders a chat conversation in a RecyclerView. Each YmtMessage is mapped to a view type that
 * encodes both its message kind and whether the current user sent it. A row layout is inflated
 * with only the matching ViewStub expanded, and bindItemViewHolder fills it from the message's
 * parsed meta. Voice clips are downloaded on demand, with in-flight downloads tracked per URL, and
 * played through one shared MediaPlayer; the playing row index drives the play animation on each
 * rebind. Tapping an image or video rebuilds a list of media entries with on-screen zoom geometry
 * before opening the viewer, and a long press on a body opens a popup offering copy, delete and
 * rollback.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;
import com.cyrotec.app.lib.download.YmtDownLoad;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.mass.apiEntity.BaseYmtResponse;
import com.cyrotec.app.mass.apiEntity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.mass.user.apiEntity.BalanceMsgMeta;
import com.cyrotec.app.mass.user.apiEntity.CouponCardMsgMeta;
import com.cyrotec.app.mass.user.apiEntity.OrderMsgMeta;
import com.cyrotec.app.mass.user.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.mass.user.apiEntity.VipHelpMsgMeta;
import com.cyrotec.app.mass.user.apiEntity.YmtPluginMessage;
import com.cyrotec.app.mass.user.controller.YmtpageTagHandler;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.ChattingManager;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.mass.user.util.RtcUtil;
import com.cyrotec.app.mass.user.view.LongClickLinearLayout;
import com.cyrotec.app.mass.user.view.NativeChatSystemHintItemView;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.entity.BigPicEntity;
import com.cyrotec.app.plugin.common.entity.WXZoomImageEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.TimeUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.persistence.FileStorageUtil;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;
import com.cyrotec.app.log.trace.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on the base adapter for dataList, context, extraItemView, getItem, setData and
 * refreshData, and adds the chat-specific view types, binding, voice playback and popup handling
 * on top of them.
 */
public class NativeChatMessageListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Voice bubble width bounds, used only by calcVoiceWidth: durations above 15 seconds are
     * treated as 15, and widths are in dp, converted with DisplayUtil.dpToPx, growing from the 60
     * base toward the 180 end.
     */
    private static final int VOICE_MAX_DURATION = 15;
    private static final int VOICE_BASE_WIDTH = 60;
    private static final int VOICE_MAX_WIDTH = 180;

    /**
     * Kept in a field here so buildBigPicEntity and updateBigPicList can find laid-out rows with
     * findViewByPosition and read the visible range.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Returns the shared player's current offset in milliseconds. It is only meaningful while a
     * clip is loaded, because mediaPlayer is null between stopPlayback and the next startPlayback.
     */
    public int getPlayPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    Activity activity;
    /**
     * Single shared player. startPlayback creates a new one for each clip, and stopPlayback or a
     * prepare failure releases and nulls it, so at most one voice message plays at a time.
     */
    private MediaPlayer mediaPlayer;
    MessageSender messageSender;
    /**
     * Path of the clip last started. PlayAudioRecordThread compares it with a new request, so
     * tapping the clip that is already playing stops it instead of restarting it.
     */
    private String playingUrl = "";
    /**
     * Adapter position of the voice row now playing, or -1 when none; bindItemViewHolder shows the
     * animated icon only on this row.
     */
    private int playingPosition = -1;
    /**
     * Records the row of the last tapped voice message; playVoice sets it before doing anything
     * else.
     */
    int clickedVoicePosition = -1;
    /**
     * Order chosen by the last pay-now tap. submitDeliveryAddress reads it when sending the
     * request and again in its success callback.
     */
    OrderMsgMeta currentOrderMeta = null;
    /**
     * Voice URL to download task id for every download in flight. A URL present here is not
     * downloaded again, and each task's listener removes its own entry when it is called.
     */
    HashMap<String, Integer> downloadTaskMap = new HashMap<>();
    /**
     * Created with the adapter and used by the playback code to post notifyDataSetChanged instead
     * of calling it directly.
     */
    private Handler handler = new Handler();
    /**
     * Starts false and is switched on only through the client_config entry read in the
     * constructor, so without that entry the read and unread labels stay hidden.
     */
    private boolean showMsgStatus = false;
    /**
     * Id of the most recent preload task, or 0 when none. preloadVoice cancels this task before
     * starting a new one, so only the latest preload keeps running.
     */
    int downloadTaskId = 0;
    /**
     * Mode 0 selects the native chat layouts and allows rollback editing; any other value selects
     * the private chat layouts, and mode 1 also hides delete and rollback in the popup.
     */
    private int chatMode;
    /**
     * Currency formatter for Locale.CHINA; the constructor limits it to at most two fraction
     * digits and at least zero.
     */
    private NumberFormat priceFormat = NumberFormat.getCurrencyInstance(Locale.CHINA);

    /**
     * Used in the text branch of bindItemViewHolder to turn phone numbers in the message text into
     * links.
     */
    private ChattingManager chattingManager;

    /**
     * Search hit to emphasise: the text message with this id gets the keyword wrapped in a colored
     * font tag until highlightDone becomes true two seconds after that row is bound.
     */
    private long highlightMsgId;
    private String highlightKeyword;
    boolean highlightDone = false;
    /**
     * Attached only when the extra tips row is created in onCreateViewHolder, so it has to be set
     * before that row is inflated.
     */
    private View.OnClickListener rtcClickListener;

    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    /**
     * Reads client_config once. When the entry exists, its showChatMsgStatus flag, defaulting to
     * true, decides whether status labels can appear; when it is missing, showMsgStatus stays
     * false.
     */
    public NativeChatMessageListAdapter(Activity activity, LinearLayoutManager layoutManager, int chatMode) {
        super(activity, layoutManager);
        this.layoutManager = layoutManager;
        this.activity = activity;
        chattingManager = new ChattingManager(activity);
        // With these limits an order cost of 123.5 prints with one decimal and 123 prints with
        // none, while 123.456 is rounded to two decimals.
        priceFormat.setMaximumFractionDigits(2);
        priceFormat.setMinimumFractionDigits(0);
        JSONObject testObj = UniversalConfigManager.getInstance().getYmtConfigJsonObj("client_config");
        if (testObj != null) {
            showMsgStatus = testObj.optBoolean("showChatMsgStatus", true);

        }
        this.chatMode = chatMode;


    }


    /**
     * View type codes: own messages use 1000 plus the message type, and peer messages use 2000
     * plus it; 1100 and 2100 catch types without a mapping. createItemViewHolder relies on the
     * test against 2000 to pick the peer layout, so new codes must stay inside these two ranges.
     */
    private final int MINE_TEXT = 1001;
    private final int MINE_IMG = 1002;
    private final int MINE_VOICE = 1003;
    private final int MINE_PRODUCT = 1004;
    private final int MINE_LOCATION = 1005;
    private final int MINE_VIDEO = 1006;
    private final int MINE_CHAT_CARD = 1007;
    private final int MINE_ORDER = 1008;
    private final int MINE_BALANCE = 1009;
    private final int MINE_VIDEO_CHAT = 1010;
    private final int MINE_AUDIO_CHAT = 1011;
    private final int MINE_VIP_HELP = 1012;
    private final int MINE_WECHAT_CARD = 1013;

    private final int MINE_TIP = 1015;
    private final int MINE_SUPPLY_CARD = 1016;
    private final int MINE_RECORD_VIDEO = 1017;
    private final int MINE_COUPON = 1018;
    private final int MINE_ASSURED = 1019;

    private final int MINE_UNKNOWN = 1100;
    private final int PEER_TEXT = 2001;
    private final int PEER_IMG = 2002;
    private final int PEER_VOICE = 2003;
    private final int PEER_PRODUCT = 2004;
    private final int PEER_LOCATION = 2005;
    private final int PEER_VIDEO = 2006;
    private final int PEER_CHAT_CARD = 2007;
    private final int PEER_ORDER = 2008;
    private final int PEER_BALANCE = 2009;
    private final int PEER_VIDEO_CHAT = 2010;
    private final int PEER_AUDIO_CHAT = 2011;
    private final int PEER_VIP_HELP = 2012;
    private final int PEER_WECHAT_CARD = 2013;

    private final int PEER_TIP = 2015;
    private final int PEER_SUPPLY_CARD = 2016;
    private final int PEER_RECORD_VIDEO = 2017;

    private final int PEER_COUPON = 2018;
    private final int PEER_ASSURED = 2019;

    private final int PEER_UNKNOWN = 2100;

    @Override
    public int getItemViewTypeCount() {
        return 12;
    }

    /**
     * View type -2 is the extra row built here: the tips layout with its RTC stub expanded, stored
     * in the base class's extraItemView. Every other type is delegated to the base implementation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -2) {
            extraItemView = LayoutInflater.from(context).inflate(R.layout.list_item_native_chat_tips, null);
            extraItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewStub) extraItemView.findViewById(R.id.vs_chat_rtc)).inflate();
            // The RTC entry gets the listener only if one was set before this row was created; a
            // later setRtcClickListener call does not reach a row that already exists.
            if (rtcClickListener != null) {
                extraItemView.findViewById(R.id.ll_rtc_video).setOnClickListener(rtcClickListener);
            }
            holder = new DefaultViewHolder(extraItemView);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }


    @Override
    public int getItemType(int position) {
        // Maps message type numbers to view type codes. For example, a peer voice message (type 3)
        // becomes 1003 and then 2003; a type with no case, such as 4, becomes 1100 or 2100 and is
        // rendered with the text stub.
        YmtMessage message = (YmtMessage) dataList.get(position);
        int msg_type = MINE_TEXT;

        switch (message.getMsg_type()) {
            case 1:
                msg_type = MINE_TEXT;
                break;
            case 2:
                msg_type = MINE_IMG;
                break;
            case 3:
                msg_type = MINE_VOICE;
                break;
            case 5:
                msg_type = MINE_VIDEO;
                break;
            case 6:
                msg_type = MINE_PRODUCT;
                break;
            case 7:
                msg_type = MINE_LOCATION;
                break;
            case 8:
                msg_type = MINE_CHAT_CARD;
                break;
            case 9:
                msg_type = MINE_ORDER;
                break;
            case 10:
                msg_type = MINE_BALANCE;
                break;
            case 11:
                msg_type = MINE_VIDEO_CHAT;
                break;
            case 12:
                msg_type = MINE_AUDIO_CHAT;
                break;
            case 13:
                msg_type = MINE_VIP_HELP;
                break;
            case 14:
                msg_type = MINE_WECHAT_CARD;
                break;

            case 15:
                msg_type = MINE_TIP;
                break;
            case 16:
                msg_type = MINE_SUPPLY_CARD;
                break;
            case 17:
                msg_type = MINE_RECORD_VIDEO;
                break;
            case 18:
                msg_type = MINE_COUPON;
                break;
            case 19:
                msg_type = MINE_ASSURED;
                break;
            default:
                msg_type = MINE_UNKNOWN;
                break;
        }

        // peer messages use the same types shifted by 1000
        if (!message.isIs_mine()) {
            msg_type += 1000;
        }
        return msg_type;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The side layout is chosen by sender (above 2000 means peer) and by chatMode. Exactly one
        // ViewStub is then inflated for the body, so the views of other bodies are absent and
        // their holder fields end up null. Unknown types reuse the text stub so that bind can show
        // the low-version hint.
        NativeChatMessageViewHolder holder = null;
        View customerView;
        if (viewType > 2000) {
            if (chatMode == 0) {
                customerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_native_chat_peer, null);
            } else {
                customerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_private_chat_peer, null);
            }
            // Layout params are set explicitly because inflating with a null root drops the
            // layout_ attributes of the row's root view; without them the row would not fill the
            // list's width.
            customerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (chatMode == 0) {
                customerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_native_chat_me, null);
            } else {
                customerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_private_chat_me, null);
            }
            customerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        switch (viewType) {
            case MINE_TEXT:
            case PEER_TEXT:
                ((ViewStub) customerView.findViewById(R.id.vs_text_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_IMG:
            case PEER_IMG:
                ((ViewStub) customerView.findViewById(R.id.vs_img_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_VOICE:
            case PEER_VOICE:
                ((ViewStub) customerView.findViewById(R.id.vs_voice_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_PRODUCT:
            case PEER_PRODUCT:
                ((ViewStub) customerView.findViewById(R.id.vs_product_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_LOCATION:
            case PEER_LOCATION:
                ((ViewStub) customerView.findViewById(R.id.vs_location_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_VIDEO:
            case PEER_VIDEO:
                ((ViewStub) customerView.findViewById(R.id.vs_video_preview)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_CHAT_CARD:
            case PEER_CHAT_CARD:
                ((ViewStub) customerView.findViewById(R.id.vs_chat_card)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_ORDER:
            case PEER_ORDER:
                ((ViewStub) customerView.findViewById(R.id.vs_order_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_BALANCE:
            case PEER_BALANCE:
                ((ViewStub) customerView.findViewById(R.id.vs_tcoin_balance_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_VIDEO_CHAT:
            case PEER_VIDEO_CHAT:
                ((ViewStub) customerView.findViewById(R.id.vs_video_chat)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_AUDIO_CHAT:
            case PEER_AUDIO_CHAT:
                ((ViewStub) customerView.findViewById(R.id.vs_audio_chat)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_VIP_HELP:
            case PEER_VIP_HELP:
                ((ViewStub) customerView.findViewById(R.id.vs_vip_kefu)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_WECHAT_CARD:
            case PEER_WECHAT_CARD:
                ((ViewStub) customerView.findViewById(R.id.vs_wechat_card)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_TIP:
            case PEER_TIP:
                ((ViewStub) customerView.findViewById(R.id.vs_tip_txt)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;

            case MINE_SUPPLY_CARD:
            case PEER_SUPPLY_CARD:
                ((ViewStub) customerView.findViewById(R.id.vs_supply_card)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_RECORD_VIDEO:
            case PEER_RECORD_VIDEO:
                ((ViewStub) customerView.findViewById(R.id.vs_record_video)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_COUPON:
            case PEER_COUPON:
                ((ViewStub) customerView.findViewById(R.id.vs_coupon_card)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
            case MINE_ASSURED:
            case PEER_ASSURED:
                ((ViewStub) customerView.findViewById(R.id.vs_assured_pay)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;

            // Unknown types need msgBodyText for the default branch of bindItemViewHolder, which
            // the text stub supplies.
            case MINE_UNKNOWN:
            case PEER_UNKNOWN:
                ((ViewStub) customerView.findViewById(R.id.vs_text_msg)).inflate();
                holder = new NativeChatMessageViewHolder(customerView);
                break;
        }
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        // Binds the shared parts first (time header, avatar, system tips, long press, send status)
        // and then the body by message type. Holders are recycled, so most branches set visibility
        // explicitly in both directions instead of relying on layout defaults.
        final YmtMessage message = (YmtMessage) dataList.get(position);
        final int msg_type = getItemType(position);
        NativeChatMessageViewHolder holder = (NativeChatMessageViewHolder) viewholder;

        // The time header appears on the first row and on any row more than five minutes after the
        // previous one; see shouldShowTime for the exact boundary.
        if (shouldShowTime(position)) {
            holder.timeText.setText(formatMessageTime(message.getAction_time()));
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PluginWorkHelper.jumpCustomerBusinessCard(activity, message.getCustomer_id(), "native_chat_fragment");
            }
        });
        holder.iconView.setVisibility(View.VISIBLE);

        // System tips are looked up per dialog and keyed by message id. Both tip containers are
        // cleared first because a recycled holder may still carry tips from another message.
        // Entities whose position is neither "up" nor "down", and entities whose view comes back
        // null, are skipped.
        if (messageSender != null) {
            HashMap<Integer, ArrayList<ChatSysTipsEntity>> map = YmtChatManager.getInstance().getSysTipsMap(messageSender.getDialogId());
            holder.bottomTipsLayout.removeAllViews();
            holder.topTipsLayout.removeAllViews();
            if (map != null) {
                ArrayList<ChatSysTipsEntity> listTips = map.get(message.getMsgId());
                LogUtil.d(JsonHelper.toJson(map));
                LogUtil.d(JsonHelper.toJson(message));

                if (listTips != null) {
                    for (ChatSysTipsEntity entity : listTips) {
                        View view = YmtChatManager.createSysTipsView(context, JsonHelper.toJson(entity));
                        if (view == null) continue;
                        if ("up".equals(entity.getPosition())) {
                            holder.topTipsLayout.addView(view);
                        } else if ("down".equals(entity.getPosition())) {
                            holder.bottomTipsLayout.addView(view);
                        }
                    }
                }
            }
        }
        // Long press on the body opens the operation popup; showOperationDialog returns at once
        // for tip messages (type 15).
        holder.msgBodyLayout.setLongClickListener(new LongClickLinearLayout.LongClickListener() {
            @Override
            public void onLongClick(View v) {
                showOperationDialog(message, v);
            }
        });

        // Peer rows show the peer avatar, falling back to setFirstName with the peer name and then
        // to the default drawable, both when no URL exists and when loading fails. Own rows use
        // the current user's avatar with a light grey placeholder while loading.
        if (msg_type > 2000) {
            if (messageSender != null && !TextUtils.isEmpty(messageSender.getPeerAvatar())) {
                ImageLoadManager.loadAvatar(context, messageSender.getPeerAvatar(), holder.iconView).onStart(() -> holder.iconView.setImageResource(R.drawable.aben)).onError((error) -> {
                    if (!TextUtils.isEmpty(messageSender.getPeerName())) {
                        holder.iconView.setFirstName(messageSender.getPeerName());
                    } else {
                        holder.iconView.setImageResource(R.drawable.aben);
                    }
                });
            } else if (messageSender != null && !TextUtils.isEmpty(messageSender.getPeerName())) {
                holder.iconView.setFirstName(messageSender.getPeerName());
            } else {
                holder.iconView.setImageResource(R.drawable.aben);
            }

        } else if (msg_type > 1000) {
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getAvatarUrl())) {
                holder.iconView.setImageResource(R.drawable.aben);
            } else {
                ImageLoadManager.loadAvatar(context, UserInfoManager.getInstance().getAvatarUrl(), holder.iconView).onStart(() -> holder.iconView.setImageDrawable(new ColorDrawable(0xFFF6F6F6))).onError((error) -> {
                    if (messageSender.getUserInfo() == null) {
                        holder.iconView.setImageDrawable(new ColorDrawable(0xFFF6F6F6));
                    } else if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserName())) {
                        holder.iconView.setFirstName(UserInfoManager.getInstance().getUserName());
                    } else {
                        holder.iconView.setImageDrawable(new ColorDrawable(0xFFF6F6F6));
                    }
                });
            }

            // Send status for own messages: statuses 1, 5, 100 and 4 show the 未读 label; 101 shows
            // 已读; 3 shows the resend icon; 0 shows the spinner. The label appears only for text
            // (1) and voice (3) messages, and showMsgStatus can still hide it after these
            // branches.
            if (message.getStatus() != 1 && message.getStatus() != 5 && message.getStatus() != 100
                    && message.getStatus() != 4) {
                if (message.getStatus() == 101) {
                    if (message.getMsg_type() == 1 || message.getMsg_type() == 3) {
                        holder.msgStatusText.setVisibility(View.VISIBLE);
                    } else {
                        holder.msgStatusText.setVisibility(View.GONE);
                    }
                    holder.msgStatusText.setText("已读");
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.GONE);
                } else if (message.getStatus() == 3) {
                    // Duration labels are hidden while the resend icon is shown; the delivered
                    // branch below shows them again, so a recycled holder does not keep them
                    // hidden.
                    if (message.getMsg_type() == 3) {
                        holder.voiceDurationText.setVisibility(View.GONE);
                    }
                    if (message.getMsg_type() == 5) {
                        holder.videoDurationText.setVisibility(View.GONE);
                    }
                    holder.msgStatusText.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.statusImage.setImageResource(R.drawable.native_chat_resend);
                    // Resend passes the stored data to the matching MessageSender call: text by
                    // content, voice by local path and duration, image by img_url. Tapping resend
                    // on any other type does nothing.
                    holder.statusImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.d("msg type:" + message.getMsg_type());
                            if (message.getMsg_type() == 1) {
                                messageSender.sendTextMessage(message.getContent());
                            } else if (message.getMsg_type() == 3) {
                                messageSender.sendVoiceMessage(((YmtMessage.VoiceMsgMeta) message.getMetaObj()).local_path, ((YmtMessage.VoiceMsgMeta) message.getMetaObj()).duration + "");
                            } else if (message.getMsg_type() == 2) {
                                messageSender.sendImageMessage(((YmtMessage.ImgMsgMeta) message.getMetaObj()).img_url);
                            }
                        }
                    });

                } else if (message.getStatus() == 0) {
                    if (message.getMsg_type() == 3) {
                        holder.voiceDurationText.setVisibility(View.GONE);
                    }
                    holder.statusImage.setVisibility(View.GONE);
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                    holder.msgStatusText.setVisibility(View.GONE);
                }
            } else {
                if (message.getMsg_type() == 3) {
                    holder.voiceDurationText.setVisibility(View.VISIBLE);
                }
                if (message.getMsg_type() == 5) {
                    holder.videoDurationText.setVisibility(View.VISIBLE);
                }
                if (message.getMsg_type() == 1 || message.getMsg_type() == 3) {
                    holder.msgStatusText.setVisibility(View.VISIBLE);
                } else {
                    holder.msgStatusText.setVisibility(View.GONE);
                }
                holder.msgStatusText.setText("未读");
                holder.statusImage.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
            }

        }
        // Applied after the status branches so that a disabled config hides the label whatever
        // those branches decided.
        if (!showMsgStatus && holder.msgStatusText != null) {
            holder.msgStatusText.setVisibility(View.GONE);
        }

        switch (message.getMsg_type()) {
            case 1:
                String content = message.getContent();

                // Example: content "abc hello def" with keyword "hello" gives startIndex 4. The
                // open tag is inserted at 4, and endIndex is 4 + 5 + 20 (the tag length) = 29,
                // which falls right after the keyword in the new string, so the close tag wraps
                // exactly the first match.
                if (highlightMsgId == message.getMsgId() && !highlightDone && !TextUtils.isEmpty(highlightKeyword) && !TextUtils.isEmpty(content)) {
                    int startIndex = content.indexOf(highlightKeyword);
                    if (startIndex >= 0) {
                        int endIndex = startIndex + highlightKeyword.length() + ("<font color=#ff7901>").length();
                        StringBuilder sb = new StringBuilder(content);
                        sb.insert(startIndex, "<font color=#ff7901>");
                        sb.insert(endIndex, "</font>");
                        content = sb.toString();
                    }
                    // After two seconds highlightDone is set and the whole list is rebound, so
                    // this row is drawn again without the font tag.
                    YMTApp.getMainHandler().postDelayed(() -> {
                        highlightDone = true;
                        notifyDataSetChanged();
                    }, 2000);
                }
                // setRichText replaces the text set on the line just before it, and
                // linkifyPhoneNumbers then works on that final text.
                holder.msgBodyText.setText(Html.fromHtml(content));
                setRichText(holder.msgBodyText, content);
                chattingManager.linkifyPhoneNumbers(holder.msgBodyText);

                break;

            case 2:
                final YmtMessage.ImgMsgMeta img_meta = message.getMetaObj();

                if (img_meta != null) {
                    // Suppose the two dimensions resolve to 200 and 400 px. A 100x50 image is
                    // scaled up to 200x100, a 300x250 image keeps its size, and an 800x400 image
                    // is scaled down to 400x200. The longer side decides the scale in both scaled
                    // cases, so the aspect ratio is kept.
                    int maxMsgImgSize = UserApp.getInstance().getResources().getDimensionPixelSize(R.dimen.px_400);
                    int maxMsgImgMinSize = UserApp.getInstance().getResources().getDimensionPixelSize(R.dimen.px_200);
                    int realWidth = 0;
                    int realHeight = 0;


                    if (img_meta.img_width < maxMsgImgMinSize && img_meta.img_height < maxMsgImgMinSize) {
                        if (img_meta.img_width >= img_meta.img_height) {
                            realHeight = (int) (((float) img_meta.img_height / (float) img_meta.img_width) * maxMsgImgMinSize);
                            realWidth = maxMsgImgMinSize;
                        } else {
                            realWidth = (int) (((float) img_meta.img_width / (float) img_meta.img_height) * maxMsgImgMinSize);
                            realHeight = maxMsgImgMinSize;
                        }
                    } else if (img_meta.img_width <= maxMsgImgSize && img_meta.img_height <= maxMsgImgSize) {
                        realWidth = img_meta.img_width;
                        realHeight = img_meta.img_height;
                    } else if (img_meta.img_width >= img_meta.img_height) {
                        realHeight = (int) (((float) img_meta.img_height / (float) img_meta.img_width) * maxMsgImgSize);
                        realWidth = maxMsgImgSize;

                    } else {
                        realWidth = (int) (((float) img_meta.img_width / (float) img_meta.img_height) * maxMsgImgSize);
                        realHeight = maxMsgImgSize;

                    }
                    holder.msgBodyImage.getLayoutParams().height = realHeight;
                    holder.msgBodyImage.getLayoutParams().width = realWidth;

                    ImageLoadManager.loadImage(context, img_meta.img_url, holder.msgBodyImage, R.drawable.default_img_loading, R.drawable.default_img_load_failed);

                    holder.msgBodyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilds bigPicList from the whole conversation, then finds this
                            // image by decoding each stored URL (updateBigPicList encodes them)
                            // and comparing it with the raw img_url. If nothing matches, the
                            // viewer opens at index 0.
                            updateBigPicList();
                            int jumpPosition = 0;
                            for (int index = 0; index < bigPicList.size(); index++) {
                                if (!TextUtils.isEmpty(bigPicList.get(index).img_url) && URLDecoder.decode(bigPicList.get(index).img_url).equals(img_meta.img_url)) {
                                    jumpPosition = index;
                                    break;
                                }
                            }
                            PluginWorkHelper.jumpToBigPic(context, img_meta.img_url, jumpPosition, null, true, null, bigPicList);
                        }
                    });
                }
                break;

            case 3:
                // Starts a background download as soon as the row is bound, so that a later tap
                // can play the clip from disk.
                preloadVoice(message, position);
                // The unread dot shows on peer voice messages until playVoice sets status 101.
                if (!message.isIs_mine() && message.getStatus() != 101) {
                    holder.voiceUnreadImage.setVisibility(View.VISIBLE);
                } else {
                    holder.voiceUnreadImage.setVisibility(View.GONE);
                }
                // The animation is keyed by adapter position, so it follows playingPosition set in
                // startPlayback, and other rows that reuse this holder get the static icon back.
                if (playingPosition == position) {
                    holder.voicePlayImage.setImageResource(R.drawable.im_voice_playing_gif);
                    Drawable drawable = holder.voicePlayImage.getDrawable();
                    if (drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }

                } else {
                    holder.voicePlayImage.setImageResource(R.drawable.im_voice_to_play);
                }
                final YmtMessage.VoiceMsgMeta voice_meta = message.getMetaObj();

                if (voice_meta != null) {
                    // The label is the duration in seconds followed by a double quote; for
                    // example, 8 gives 8". The bubble width comes from calcVoiceWidth.
                    holder.voiceDurationText.setText(voice_meta.duration + "\"");
                    ViewGroup.LayoutParams layoutParams = holder.voiceLayout.getLayoutParams();
                    layoutParams.width = calcVoiceWidth(voice_meta.duration);
                    holder.voiceLayout.setLayoutParams(layoutParams);
                    holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            playVoice(message, position);
                        }
                    });

                }

                break;
            case 5:

                final YmtMessage.VideoMsgMeta meta = message.getMetaObj();

                if (meta != null) {

                    // The preview source is the uploaded preview when present and the recorded
                    // preview otherwise; with neither, no preview is requested.
                    if (TextUtils.isEmpty(meta.preview_url_uploaded) && !TextUtils.isEmpty(meta.preview_url_recorded)) {
                        YmtChatManager.getInstance().loadVideoPreview(meta.preview_url_recorded, meta.preview_width, meta.preview_height, holder.videoPreviewImage);
                    }

                    final boolean isPeerVideoNotUploaded = TextUtils.isEmpty(meta.preview_url_uploaded);
                    String filePathUrl = null;

                    if(!TextUtils.isEmpty(meta.preview_url_uploaded)){
                        filePathUrl = meta.preview_url_uploaded;
                    }else if(!TextUtils.isEmpty(meta.preview_url_recorded)){
                        filePathUrl = meta.preview_url_recorded;
                    }
                    if (filePathUrl != null) {
                        YmtChatManager.getInstance().loadVideoPreview(filePathUrl, meta.preview_width, meta.preview_height, holder.videoPreviewImage);
                    }


                    // The tap opens the media viewer at the matching video entry, decoding the
                    // stored URLs as the image branch does. It returns early only when there is
                    // neither an uploaded preview nor a video URL.
                    holder.videoPreviewImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = meta.video_url;
                            if (isPeerVideoNotUploaded && TextUtils.isEmpty(url)) {
                                return;
                            }
                            updateBigPicList();
                            int jumpPosition = 0;
                            for (int index = 0; index < bigPicList.size(); index++) {
                                if (!TextUtils.isEmpty(bigPicList.get(index).video_url) && URLDecoder.decode(bigPicList.get(index).video_url).equals(url)) {
                                    jumpPosition = index;
                                    break;
                                }
                            }
                            PluginWorkHelper.jumpToBigPic(context, url, jumpPosition, null, true, null, bigPicList);
                        }
                    });
                    // The duration is shown exactly as stored, without the parsing that type 17
                    // applies.
                    holder.videoDurationText.setText(meta.duration);
                }
                break;
            case 6:
                final YmtMessage.ProductMsgMeta pro_meta = message.getMetaObj();

                if (pro_meta != null) {
                    holder.productNameText.setText(pro_meta.product_name);
                    holder.productSpecText.setText(pro_meta.product_spec);
                    // The price is formatted by StringUtil.numFormat and the unit is mapped by
                    // getPriceUnit; the price type label is always hidden for this card.
                    holder.priceText.setText("" + StringUtil.numFormat(pro_meta.price));
                    holder.priceUnitText.setText("" + StringUtil.getPriceUnit(pro_meta.price_unit));
                    holder.priceTypeText.setVisibility(View.GONE);
                    ImageLoadManager.loadImage(context, pro_meta.product_img, holder.productImage, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
                    holder.productLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PluginWorkHelper.jump(pro_meta.product_gou_url);
                        }
                    });
                }

                break;
            case 7:
                final YmtMessage.LocationMsgMeta l_Pro_Meta = message.getMetaObj();

                if (l_Pro_Meta != null) {

                    holder.locationAddressText.setText(l_Pro_Meta.address);

                    if (!TextUtils.isEmpty(l_Pro_Meta.detail)) {
                        holder.locationDetailText.setVisibility(View.VISIBLE);
                        holder.locationDetailText.setText(l_Pro_Meta.detail);
                    } else {
                        holder.locationDetailText.setVisibility(View.GONE);
                    }
                    // The map page receives address, detail, latitude and longitude as query
                    // parameters of show_map_location.
                    holder.locationLayout.setOnClickListener((v) -> PluginWorkHelper.jump("show_map_location?address=" + l_Pro_Meta.address
                            + "&detail=" + l_Pro_Meta.detail + "&latitude=" + l_Pro_Meta.lat + "&longitude=" + l_Pro_Meta.lon));

                }

                break;
            case 8:
            case 14:
                final YmtMessage.CardMsgMeta card_meta;

                // Type 14 parses the meta JSON here, while type 8 uses the meta object the message
                // already holds. The two types also request different image sizes (px_450 versus
                // px_100) through PicUtil.PicUrl4Scale.
                if (message.getMsg_type() == 14) {
                    card_meta = (YmtMessage.CardMsgMeta) JsonHelper.fromJson(message.getMeta(), YmtMessage.CardMsgMeta.class);
                } else {
                    card_meta = message.getMetaObj();
                }

                if (card_meta != null) {
                    int width = 0;
                    if (message.getMsg_type() == 14) {
                        width = UserApp.getInstance().getResources().getDimensionPixelSize(R.dimen.px_450);

                        holder.cardLineImage.setVisibility(View.VISIBLE);
                    } else {
                        width = UserApp.getInstance().getResources().getDimensionPixelSize(R.dimen.px_100);
                        // cardLineImage and cardSubTitleText can be null because only some card
                        // stubs contain them, hence the null checks.
                        if (holder.cardLineImage != null) {
                            holder.cardLineImage.setVisibility(View.GONE);
                        }

                    }
                    ImageLoadManager.loadImage(context, PicUtil.PicUrl4Scale(card_meta.img, width, width), holder.cardImage, R.drawable.default_supply_icon, R.drawable.default_supply_icon);

                    if (holder.cardSubTitleText != null) {
                        if (TextUtils.isEmpty(card_meta.sub_title)) {
                            holder.cardSubTitleText.setVisibility(View.GONE);
                        } else {
                            LogUtil.d(card_meta.sub_title);
                            holder.cardSubTitleText.setText(Html.fromHtml(card_meta.sub_title));
                            holder.cardSubTitleText.setVisibility(View.VISIBLE);
                        }
                    }
                    // With an empty title, type 8 keeps an empty but visible title line, while
                    // type 14 hides it.
                    if (TextUtils.isEmpty(card_meta.title)) {
                        holder.cardTitleText.setText("");
                        holder.cardTitleText.setVisibility(View.VISIBLE);
                        if (message.getMsg_type() == 14) {
                            holder.cardTitleText.setVisibility(View.GONE);
                        }
                    } else {
                        holder.cardTitleText.setText(Html.fromHtml(card_meta.title));
                        holder.cardTitleText.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(card_meta.content)) {
                        holder.cardContentText.setVisibility(View.GONE);
                    } else {
                        LogUtil.d(card_meta.content);
                        holder.cardContentText.setText(Html.fromHtml(card_meta.content));
                        holder.cardContentText.setVisibility(View.VISIBLE);
                    }
                    // The divider line follows the tail: it is shown only when tail text exists,
                    // which overrides the type-based choice made above.
                    if (TextUtils.isEmpty(card_meta.tail)) {
                        holder.cardDescText.setVisibility(View.GONE);
                        if (holder.cardLineImage != null) {
                            holder.cardLineImage.setVisibility(View.GONE);
                        }
                    } else {
                        LogUtil.d(card_meta.tail);
                        holder.cardDescText.setText(Html.fromHtml(card_meta.tail));
                        holder.cardDescText.setVisibility(View.VISIBLE);
                        if (holder.cardLineImage != null) {
                            holder.cardLineImage.setVisibility(View.VISIBLE);
                        }
                    }
                    if (TextUtils.isEmpty(card_meta.img)) {
                        holder.cardImage.setVisibility(View.GONE);
                    } else {
                        ImageLoadManager.loadImage(context, card_meta.img, holder.cardImage);
                        holder.cardImage.setVisibility(View.VISIBLE);
                    }


                    // The card tap jumps to ext only when ext is non-empty; otherwise it does
                    // nothing.
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(card_meta.ext)) {
                                PluginWorkHelper.jump(card_meta.ext);
                            }
                        }
                    });
                }

                break;
            case 9:
                final OrderMsgMeta orderMeta = JsonHelper.fromJson(message.getMeta(), OrderMsgMeta.class);
                if (orderMeta == null) break;
                // order_cost is in cents: 12345 shows as 123.45 and 12300 shows as 123, because
                // the minimum fraction digits is zero. The Locale.CHINA currency symbol is
                // prepended by the formatter.
                holder.orderPriceText.setText(priceFormat.format(orderMeta.order_cost * 1.0 / 100));
                holder.orderSpecText.setText(orderMeta.amount + StringUtil.getUnit(orderMeta.unit) + " "
                        + (orderMeta.product_name == null ? "" : orderMeta.product_name)
                        + (orderMeta.product_spec == null ? "" : orderMeta.product_spec));
                holder.orderLayout.setOnClickListener((v) -> {
                    PluginWorkHelper.jump(orderMeta.order_gou_url);
                });
                if (holder.payNowText != null) {
                    // payNowText may be missing from the row layout, hence the null check. The tap
                    // stores this order in currentOrderMeta before calling submitDeliveryAddress,
                    // which reads it, and passes buyer_id as the address id.
                    holder.payNowText.setOnClickListener((v) -> {
                        currentOrderMeta = orderMeta;
                        submitDeliveryAddress(orderMeta.buyer_id);
                    });
                }
                break;
            case 10:
                BalanceMsgMeta balanceMsgMeta = JsonHelper.fromJson(message.getMeta(), BalanceMsgMeta.class);
                if (balanceMsgMeta != null) {

                    // Each balance field is shown only when non-empty and is rendered as HTML, so
                    // a recycled holder hides the fields this message lacks. The checkout tap
                    // jumps to target_url even while its button is hidden.
                    if (TextUtils.isEmpty(balanceMsgMeta.title)) {
                        holder.tcoinTitleText.setVisibility(View.GONE);
                    } else {
                        holder.tcoinTitleText.setVisibility(View.VISIBLE);
                        holder.tcoinTitleText.setText(Html.fromHtml(balanceMsgMeta.title));
                    }

                    if (TextUtils.isEmpty(balanceMsgMeta.time)) {
                        holder.tcoinTimeText.setVisibility(View.GONE);
                    } else {
                        holder.tcoinTimeText.setVisibility(View.VISIBLE);
                        holder.tcoinTimeText.setText(Html.fromHtml(balanceMsgMeta.time));
                    }
                    if (TextUtils.isEmpty(balanceMsgMeta.desc)) {
                        holder.tcoinDescText.setVisibility(View.GONE);
                    } else {
                        holder.tcoinDescText.setVisibility(View.VISIBLE);
                        holder.tcoinDescText.setText(Html.fromHtml(balanceMsgMeta.desc));
                    }
                    if (TextUtils.isEmpty(balanceMsgMeta.change)) {
                        holder.tcoinChangeText.setVisibility(View.GONE);
                    } else {
                        holder.tcoinChangeText.setVisibility(View.VISIBLE);
                        holder.tcoinChangeText.setText(Html.fromHtml(balanceMsgMeta.change));
                    }
                    if (TextUtils.isEmpty(balanceMsgMeta.change_detail)) {
                        holder.tcoinChangeDescText.setVisibility(View.GONE);
                    } else {
                        holder.tcoinChangeDescText.setVisibility(View.VISIBLE);
                        holder.tcoinChangeDescText.setText(Html.fromHtml(balanceMsgMeta.change_detail));
                    }
                    if (TextUtils.isEmpty(balanceMsgMeta.btn_text)) {
                        holder.checkoutText.setVisibility(View.GONE);
                    } else {
                        holder.checkoutText.setVisibility(View.VISIBLE);
                        holder.checkoutText.setText(Html.fromHtml(balanceMsgMeta.btn_text));
                    }
                    holder.checkoutText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PluginWorkHelper.jump(balanceMsgMeta.target_url);
                        }
                    });
                }
                break;
            case 11:
            case 12:
                // The call record text comes from RtcChatMeta.getShwoStr for the sender side and
                // message type; the meta is parsed only when present.
                if (!TextUtils.isEmpty(message.getMeta())) {
                    Gson gson = new Gson();
                    YmtPluginMessage.RtcChatMeta rtcChatMeta = gson.fromJson(message.getMeta(), YmtPluginMessage.RtcChatMeta.class);
                    if (rtcChatMeta != null)
                        holder.msgBodyText.setText(rtcChatMeta.getShwoStr(message.isIs_mine(), message.getMsg_type()));
                }

                // The peer name and avatar are captured at bind time and passed to the call
                // screen; messageSender must be non-null for these rows.
                String other_user_name = messageSender.getPeerName();
                String other_user_avatar = messageSender.getPeerAvatar();

                holder.msgBodyText.setOnClickListener((v) -> {
                    // The tap starts a call only when RtcUtil.checkAvailable passes; types 11 and
                    // 12 call goRtc with different arguments and the message's customer id.
                    if (RtcUtil.checkAvailable(7597)) {
                        switch (message.getMsg_type()) {
                            case 11:
                                PluginWorkHelper.goRtc(15, (int) message.getCustomer_id(), other_user_name, other_user_avatar, 5873);
                                break;
                            case 12:
                                PluginWorkHelper.goRtc(14, (int) message.getCustomer_id(), other_user_name, other_user_avatar, 3769);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case 13:
                // The body shows the content, and the help button text defaults to 我需要帮助 when desc
                // is empty. With a target_url the tap jumps there; otherwise it sends desc, or
                // that default, as a text message. Missing meta falls back to the default text, a
                // default title and the send action.
                holder.msgBodyText.setText(message.getContent());
                VipHelpMsgMeta vipMeta = (VipHelpMsgMeta) JsonHelper.fromJson(message.getMeta(), VipHelpMsgMeta.class);
                if (vipMeta != null) {
                    if (!TextUtils.isEmpty(vipMeta.desc)) {
                        holder.helpText.setText(vipMeta.desc);
                    } else
                        holder.helpText.setText("我需要帮助");
                    if (!TextUtils.isEmpty(vipMeta.target_url)) {
                        holder.helpText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PluginWorkHelper.jump(vipMeta.target_url);
                            }
                        });
                    } else {
                        holder.helpText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageSender.sendTextMessage(TextUtils.isEmpty(vipMeta.desc) ? "我需要帮助" : vipMeta.desc);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(vipMeta.title)) {
                        holder.vipHelpTitleText.setText(vipMeta.title);
                    } else
                        holder.vipHelpTitleText.setText("青禾专属客服");
                } else {
                    holder.helpText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageSender.sendTextMessage("我需要帮助");
                        }
                    });
                    holder.helpText.setText("我需要帮助");
                    holder.vipHelpTitleText.setText("青禾专属客服");
                }

                break;

            case 15:
                // Tip rows span the screen width and hide the avatar. For own tips newer than five
                // minutes (300000 ms after action_time), an edit link appears with split
                // backgrounds. The link opens the rollback editor, with the edit flag set, only in
                // chatMode 0.
                holder.tipMsgContainer.getLayoutParams().width = DisplayUtil.getScreenWidth();
                holder.iconView.setVisibility(View.GONE);
                holder.tipMsgText.setText(message.getContent());
                if (message.isIs_mine() && System.currentTimeMillis() - message.getAction_time() < 1000 * 60 * 5) {
                    holder.tipMsgEditText.setVisibility(View.VISIBLE);

                    holder.tipMsgText.setBackground(activity.getResources().getDrawable(R.drawable.bg_grey_with_round_corners_rollback));
                    holder.tipMsgEditText.setBackground(activity.getResources().getDrawable(R.drawable.bg_grey_with_round_corners_rollback_edit));
                } else {
                    holder.tipMsgEditText.setVisibility(View.GONE);
                    holder.tipMsgText.setBackground(activity.getResources().getDrawable(R.drawable.bg_grey_with_round_corners));
                }

                holder.tipMsgEditText.setOnClickListener((v) -> {

                    if (chatMode == 0) {
                        PluginWorkHelper.jumpChatToRollBack(activity, message, true);
                    }
                });
                break;
            case 16:
                final SupplyCardMsgMeta supply_card_meta;
                // Supply cards hide the avatar and show the name, price text and source. The card
                // tap jumps only when url is non-empty and card_source is 1 or 2.
                supply_card_meta = (SupplyCardMsgMeta) JsonHelper.fromJson(message.getMeta(), SupplyCardMsgMeta.class);
                ImageLoadManager.loadCornerImage(context, supply_card_meta.product_img, holder.supplyCardImage, context.getResources().getDimensionPixelSize(R.dimen.px_6));
                holder.cardTitleText.setText(supply_card_meta.product_name);
                holder.cardContentText.setText(supply_card_meta.price_str);
                holder.cardDescText.setText("来自" + supply_card_meta.source);
                holder.iconView.setVisibility(View.GONE);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(supply_card_meta.url) && (supply_card_meta.card_source == 1 || supply_card_meta.card_source == 2)) {
                            PluginWorkHelper.jump(supply_card_meta.url);
                        }
                    }
                });
                break;

            case 17:

                final YmtMessage.VideoMsgMeta meta_record = JsonHelper.fromJson(message.getMeta(), YmtMessage.VideoMsgMeta.class);

                if (meta_record != null) {
                    // Same preview preference as type 5. url starts as the video URL, so when
                    // neither preview exists the video URL itself is passed to loadVideoPreview.
                    if(TextUtils.isEmpty(meta_record.preview_url_uploaded) && !TextUtils.isEmpty(meta_record.preview_url_recorded)){
                        YmtChatManager.getInstance().loadVideoPreview(meta_record.preview_url_recorded,meta_record.preview_width,meta_record.preview_height, holder.recordVideoPreviewImage);
                    }

                    String url = meta_record.video_url;
                    if(!TextUtils.isEmpty(meta_record.preview_url_uploaded)){
                        url = meta_record.preview_url_uploaded;
                    }else if(!TextUtils.isEmpty(meta_record.preview_url_recorded)){
                        url = meta_record.preview_url_recorded;
                    }

                    if(url != null){
                        YmtChatManager.getInstance().loadVideoPreview(url,meta_record.preview_width,meta_record.preview_height, holder.recordVideoPreviewImage);
                    }

                    // The tap opens the record player page with the BigPicEntity as JSON in the
                    // query, built from this row's on-screen preview. overridePendingTransition(0,
                    // 0) suppresses the default activity animation, and an empty video URL shows
                    // an error toast instead.
                    holder.recordVideoPreviewImage.setOnClickListener((v) -> {
                        if (!TextUtils.isEmpty(meta_record.video_url)) {
                            StatServiceUtil.trackEvent("record_video", "function", "check_record_video");
                            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/record_player_page?bigPic="
                                    + JsonHelper.toJson(buildBigPicEntity(meta_record, position)));
                            activity.overridePendingTransition(0, 0);
                        } else {
                            ToastUtil.show("视频链接错误！");
                        }
                    });
                    // The duration is stored as text in seconds: " 12.6 " trims and rounds to 13,
                    // giving 13000 ms for fmtDuration. A value that fails to parse is logged and
                    // shown unformatted.
                    try {
                        double duration = Double.parseDouble(meta_record.duration.trim());
                        holder.recordVideoDurationText.setText(TimeUtil.fmtDuration(Math.round(duration) * 1000));
                    }catch (Exception e){
                        LocalLog.log(e);
                        holder.recordVideoDurationText.setText(meta_record.duration);
                        e.printStackTrace();
                    }

                    // A semi-transparent black color filter darkens the preview image.
                    holder.recordVideoPreviewImage.setColorFilter(Color.parseColor("#80000000"));
                }
                break;
            case 18:
                // Coupon amounts are in cents: amount 1550 shows 15.5, and fullfill 10000 shows
                // 满100元可用. toPlainString avoids exponent notation. A parse failure is logged and
                // leaves the card unbound, and an empty title falls back to a fixed promotional
                // text.
                CouponCardMsgMeta couponCardMsgMeta = null;
                try {
                    couponCardMsgMeta = JsonHelper.fromJson(message.getMeta(), CouponCardMsgMeta.class);
                } catch (Exception e) {
                    LocalLog.log(e);
                }
                if (couponCardMsgMeta != null) {

                    if (TextUtils.isEmpty(couponCardMsgMeta.title)) {
                        holder.cardTitleText.setText("快来领卷啦！手慢无！");
                    } else
                        holder.cardTitleText.setText(couponCardMsgMeta.title);
                    holder.couponAmountText.setText(BigDecimal.valueOf(couponCardMsgMeta.amount).divide(BigDecimal.valueOf(100)).toPlainString());
                    holder.couponFullfillText.setText("满" + BigDecimal.valueOf(couponCardMsgMeta.fullfill).divide(BigDecimal.valueOf(100)).toPlainString() + "元可用");
                    String targetUrl = couponCardMsgMeta.target_url;
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PluginWorkHelper.jump(targetUrl);
                        }
                    });
                }
                break;

            case 19:
                // amt is in cents and is shown after the ¥ sign. A parse failure, including a null
                // meta, is logged and leaves the price text unchanged; the tap handler below then
                // ignores clicks.
                AssuredMsgMeta assuredMsgMeta = null;
                try {
                    assuredMsgMeta = JsonHelper.fromJson(message.getMeta(), AssuredMsgMeta.class);
                    holder.assuredPriceText.setText("¥" + BigDecimal.valueOf(assuredMsgMeta.amt).divide(BigDecimal.valueOf(100)).toPlainString());
                } catch (Exception e) {
                    LocalLog.log(e);
                    e.printStackTrace();
                }
                AssuredMsgMeta finalAssuredMsgMeta = assuredMsgMeta;
                holder.assuredLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalAssuredMsgMeta == null) {
                            return;
                        }
                        // The payment page host comes from the apply_url entry of the order
                        // config. An own message opens the buyer payment page with order_id,
                        // service_fee_amt and neg_id; a peer message opens the payee page with
                        // neg_id only.
                        String applyKey = UniversalConfigManager.getInstance().getOrderConfig().get("apply_url");
                        if (msg_type == MINE_ASSURED) {
                            String TARGET_URL ="https://"+ applyKey + "/myorder/buy/payment?order_id=" + finalAssuredMsgMeta.order_id  + "&service_fee=" + finalAssuredMsgMeta.service_fee_amt + "&neg_id=" + finalAssuredMsgMeta.neg_id + "";
                            PluginWorkHelper.jump(TARGET_URL);
                        } else {
                            String TARGET_URL = "https://" + applyKey + "/myorder/payee/payment?neg_id=" + finalAssuredMsgMeta.neg_id + "";
                            PluginWorkHelper.jump(TARGET_URL);
                        }
                    }
                });
                break;

            default:
                // Types without a branch here show the low-version hint string in the text body.
                holder.msgBodyText.setText(UserApp.getInstance().getString(R.string.native_chat_low_version_tips));

        }
    }



    /**
     * Posts add_delivery_address for currentOrderMeta with addressId and the current time, which
     * is sent both in the body and in the query; it does nothing until a pay-now tap has set
     * currentOrderMeta. Success dismisses the progress dialog and jumps to the order's target_url,
     * and failure shows a toast with the error code. currentOrderMeta is read again in the
     * callback, so a later pay-now tap before the response changes which page opens.
     */
    public void submitDeliveryAddress(long addressId) {
        if(currentOrderMeta != null){
            long clientTime = System.currentTimeMillis();
            DialogHelper.showProgressDialog(UserApp.getInstance().getCurrentActivity());
            API.fetch(new TransactionOrderApi.SetAddrRequest(currentOrderMeta.order_id, addressId, clientTime), "orderv3_core/add_delivery_address?client_time="+clientTime+"&app_key=0", new APICallback() {
                @Override
                public void onSuccess(int tag, BaseYmtResponse baseYmtResponse) {
                    DialogHelper.dismissProgressDialog();
                    PluginWorkHelper.jump(currentOrderMeta.target_url);
                }

                @Override
                public void onFailed(int tag, int errorCode, String errorString) {
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.show("收货地址提交失败 ( " + errorCode + ")");
                }
            }, "");
        }
    }



    /**
     * Downloads a voice clip ahead of playback when it has no local path but has both a URL and a
     * timestamp. The target path comes from the detail activity's audio directory and is empty for
     * any other activity.
     */
    private void preloadVoice(YmtMessage message, int position) {
        final YmtMessage.VoiceMsgMeta meta = message.getMetaObj();

        if (TextUtils.isEmpty(meta.local_path) && !TextUtils.isEmpty(meta.voice_url) && !TextUtils.isEmpty(meta.timestamp)) {
            Log.i("chat_optimize", "preload - " + position);
            // A URL already in downloadTaskMap is skipped, so rebinding the same row while its
            // download runs starts nothing new.
            if (downloadTaskMap.keySet().contains(meta.voice_url)) {
                Log.i("chat_optimize", "downloading - " + position);
            } else {

                String localPath = "";
                if (activity instanceof NativeChatDetailActivity) {
                    localPath = ((NativeChatDetailActivity) activity).getAudioFileDirStr(meta.timestamp);

                }
                // Only one preload stays active: the previous preload is cancelled before the next
                // one starts, so scrolling quickly past many voice rows keeps only the latest
                // download.
                if (downloadTaskId > 0) {
                    YmtDownLoad.getInstance().cancelTask(downloadTaskId);
                }
                final String downloadPath = localPath;
                // On success the path is written into the meta object and its JSON, so playVoice
                // finds the file next time. On failure downloadTaskId resets to 0 so it is not
                // cancelled later. The listener removes the URL from the map whenever it is
                // called, which allows a retry on the next bind.
                downloadTaskId = YmtDownLoad.getInstance().create(meta.voice_url, 3).setPath(localPath).setListener((pro) -> {
                    if (pro.getStatus() == YmtDownLoad.STATUS_SUCCEED) {
                        Log.i("chat_optimize", "downloading_success");
                        meta.local_path = downloadPath;
                        message.setMeta(JsonHelper.toJson(meta));
                        message.setMetaObj(meta);
                    } else if (pro.getStatus() == YmtDownLoad.STATUS_FAILED) {
                        downloadTaskId = 0;
                    }
                    downloadTaskMap.remove(meta.voice_url);

                }).startTask();

                // The entry uses the id just stored in downloadTaskId and is added after startTask
                // returns.
                downloadTaskMap.put(meta.voice_url, downloadTaskId);
            }
        }
    }

    /**
     * Cancels only the latest preload tracked in downloadTaskId; downloads started by playVoice
     * are tracked only in downloadTaskMap.
     */
    public void cancelPlayingDownload() {
        if (downloadTaskId > 0) {
            YmtDownLoad.getInstance().cancelTask(downloadTaskId);
        }
    }

    /**
     * Cancels every task still listed in downloadTaskMap, including downloads started by
     * playVoice; the entries themselves stay in the map.
     */
    public void cancelAllDownloads() {
        if (downloadTaskMap.size() == 0) {
            return;
        }
        for (Integer id : downloadTaskMap.values()) {
            YmtDownLoad.getInstance().cancelTask(id);
        }
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public void setData(List dataList) {
        super.setData(dataList);
    }

    /**
     * Builds the viewer entry for a recorded video: the URL-encoded video URL, the preview image
     * (uploaded first, otherwise recorded) and file_type 1 for video. It also sets zoominfo to the
     * preview's on-screen rectangle at this position. The position must belong to a laid-out row,
     * because findViewByPosition is dereferenced directly.
     */
    private BigPicEntity buildBigPicEntity(YmtMessage.VideoMsgMeta meta, int position) {
        BigPicEntity bigPicEntity = new BigPicEntity();
        String video_url = meta.video_url;
        try {
            video_url = URLEncoder.encode(video_url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LocalLog.log(e);
        }
        if (!TextUtils.isEmpty(video_url)) {

            bigPicEntity.video_url = video_url;
            if (!TextUtils.isEmpty(meta.preview_url_uploaded)) {
                bigPicEntity.img_url = meta.preview_url_uploaded;
            } else {
                bigPicEntity.img_url = meta.preview_url_recorded;
            }
            bigPicEntity.file_type = 1;

        }
        View view = layoutManager.findViewByPosition(position).findViewById(R.id.iv_msg_body_record_video_preview);
        if(view != null){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            WXZoomImageEntity zoomInfo = new WXZoomImageEntity();
            zoomInfo.x = location[0];
            zoomInfo.y = location[1];
            zoomInfo.height = view.getMeasuredHeight();
            zoomInfo.width = view.getMeasuredWidth();
            bigPicEntity.zoominfo = zoomInfo;
        }
        return bigPicEntity;
    }


    final void updateBigPicList() {

        // Collects entries in data order. Each image (type 2) with a non-empty img_url and each
        // video (type 5) with a non-empty video_url becomes one entry, with URLs percent-encoded
        // as UTF-8; other types, recorded videos included, are left out. A null item makes the
        // method return without replacing bigPicList.
        ArrayList<BigPicEntity> bigPicList2 = new ArrayList<BigPicEntity>();
        for (int i = 0; i < dataList.size(); i++) {
            YmtMessage message = null;
            try {
                message = (YmtMessage) dataList.get(i);
            } catch (Exception ex) {
                LocalLog.log(ex);
            }

            if (message == null) return;

            if (message.getMsg_type() == 2) {
                String img_url = null;
                // imgMsgMeta is null when metaObj is not an ImgMsgMeta; an entry is added only
                // when img_url is non-empty, which implies the meta exists.
                YmtMessage.ImgMsgMeta imgMsgMeta = message.getMetaObj() instanceof YmtMessage.ImgMsgMeta ? ((YmtMessage.ImgMsgMeta) message.getMetaObj()) : null;

                try {
                    img_url = message.getMetaObj() instanceof YmtMessage.ImgMsgMeta ? ((YmtMessage.ImgMsgMeta) message.getMetaObj()).img_url : null;
                    if (!TextUtils.isEmpty(img_url)) {
                        img_url = URLEncoder.encode(img_url, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e);
                }
                String origin_img_url = null;
                try {
                    origin_img_url = message.getMetaObj() instanceof YmtMessage.ImgMsgMeta ? ((YmtMessage.ImgMsgMeta) message.getMetaObj()).origin_img_url : null;
                    if (!TextUtils.isEmpty(origin_img_url)) {
                        origin_img_url = URLEncoder.encode(origin_img_url, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e);
                }

                BigPicEntity bigPicEntity = new BigPicEntity();
                if (!TextUtils.isEmpty(img_url)) {
                    bigPicEntity.img_url = img_url;
                    bigPicEntity.origin_img_url = origin_img_url;
                    bigPicEntity.isMine = message.isIs_mine();
                    bigPicEntity.origin_img_size =  imgMsgMeta.origin_img_size;
                    bigPicList2.add(bigPicEntity);
                }
            } else if (message.getMsg_type() == 5) {
                String video_url = null;
                YmtMessage.VideoMsgMeta videoMsgMeta = message.getMetaObj();
                try {
                    video_url = videoMsgMeta != null && videoMsgMeta instanceof YmtMessage.VideoMsgMeta ? ((YmtMessage.VideoMsgMeta) message.getMetaObj()).video_url : null;
                    if (!TextUtils.isEmpty(video_url)) {
                        video_url = URLEncoder.encode(video_url, "utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e);
                }
                if (!TextUtils.isEmpty(video_url)) {
                    BigPicEntity bigPicEntity = new BigPicEntity();
                    bigPicEntity.video_url = video_url;
                    bigPicEntity.isMine = message.isIs_mine();
                    // The video entry's image is the uploaded preview when present and the
                    // recorded preview otherwise, as in buildBigPicEntity.
                    if (!TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                        bigPicEntity.img_url = videoMsgMeta.preview_url_uploaded;
                    } else {
                        bigPicEntity.img_url = videoMsgMeta.preview_url_recorded;
                    }
                    bigPicEntity.file_type = 1;
                    bigPicList2.add(bigPicEntity);
                }
            }
        }

        // attach on-screen position of the visible thumbnails for the zoom animation
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // end is capped at the last data index so that getItemType and getItem never read past
        // dataList.
        int end = last >= dataList.size() ? dataList.size() - 1 : last;
        // Each visible image or video row records its thumbnail's screen position and measured
        // size on the first entry whose decoded URL matches its own. Entries for rows off screen
        // keep a null zoominfo.
        for (int i = first; i <= end; i++) {
            if (getItemType(i) == MINE_IMG || getItemType(i) == PEER_IMG) {

                View view = layoutManager.findViewByPosition(i);
                ImageView imageView = (ImageView) (view.findViewById(R.id.iv_msg_body_img));
                if(imageView != null){
                    int[] location = new int[2];
                    imageView.getLocationOnScreen(location);
                    WXZoomImageEntity zoomInfo = new WXZoomImageEntity();
                    zoomInfo.x = location[0];
                    zoomInfo.y = location[1];
                    zoomInfo.height = imageView.getMeasuredHeight();
                    zoomInfo.width = imageView.getMeasuredWidth();

                    for (int index = 0; index < bigPicList2.size(); index++) {
                        if (!TextUtils.isEmpty(bigPicList2.get(index).img_url) && URLDecoder.decode(bigPicList2.get(index).img_url).equals(((YmtMessage.ImgMsgMeta) ((YmtMessage) getItem(i)).getMetaObj()).img_url)) {
                            bigPicList2.get(index).zoominfo = zoomInfo;
                            break;
                        }

                    }
                }
            } else if (getItemType(i) == MINE_VIDEO || getItemType(i) == PEER_VIDEO) {
                View view = layoutManager.findViewByPosition(i);
                ImageView imageView = (ImageView) (view.findViewById(R.id.iv_msg_body_video_preview));
                if(imageView!=null) {
                    int[] location = new int[2];
                    imageView.getLocationOnScreen(location);
                    WXZoomImageEntity zoomInfo = new WXZoomImageEntity();
                    zoomInfo.x = location[0];
                    zoomInfo.y = location[1];
                    zoomInfo.height = imageView.getMeasuredHeight();
                    zoomInfo.width = imageView.getMeasuredWidth();

                    for (int j = 0; j < bigPicList2.size(); j++) {
                        if (!TextUtils.isEmpty(bigPicList2.get(j).video_url) && URLDecoder.decode(bigPicList2.get(j).video_url).equals(((YmtMessage.VideoMsgMeta) ((YmtMessage) getItem(i)).getMetaObj()).video_url)) {
                            bigPicList2.get(j).zoominfo = zoomInfo;
                            break;
                        }
                    }
                }
            }
        }

        // Replaced in a single assignment, so the click handlers always read either the previous
        // list or the complete new one.
        bigPicList = bigPicList2;
    }

    /**
     * Media entries handed to the viewer; null until the first image or video tap rebuilds it.
     */
    public ArrayList<BigPicEntity> bigPicList;

    /**
     * Stores the search hit; it takes effect on the next bind of the matching text row while
     * highlightDone is still false.
     */
    public void setHighlight(long msgId, String keyword) {
        highlightMsgId = msgId;
        highlightKeyword = keyword;
    }
    /**
     * Delegates to the base class's refreshData with true.
     */
    public void refresh() {
        refreshData(true);
    }

    /**
     * Compares action_time with the previous message: a gap of 300000 ms (five minutes) or less
     * hides the header. So messages at 10:00:00 and 10:05:00 share one header, while a message at
     * 10:05:01 gets its own.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        } else {
            long lastTime = ((YmtMessage) dataList.get(position)).getAction_time();
            long preTime = ((YmtMessage) dataList.get(position - 1)).getAction_time();

            if ((lastTime - preTime) <= (60 * 5 * 1000)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same calendar day shows HH:mm, and the previous day within the same year shows the
     * yesterday string plus the time. Across a year boundary, less than 24 hours elapsed also
     * counts as yesterday. Everything else, including older messages from the same year, shows
     * month, day and time in the device's default time zone.
     */
    private static String formatMessageTime(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        Calendar msgTime = Calendar.getInstance();
        msgTime.setTimeInMillis(millis);

        DateFormat dateFormat = new SimpleDateFormat("HH:mm");

        if (msgTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            if (msgTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                return dateFormat.format(new Date(millis));
            } else if (now.get(Calendar.DAY_OF_YEAR) - msgTime.get(Calendar.DAY_OF_YEAR) == 1) {
                return UserApp.getInstance().getString(R.string.message_dialogs_yesterday) + " " + dateFormat.format(new Date(millis));
            }
        } else {
            if ((System.currentTimeMillis() - millis) / (1000 * 60 * 60 * 24) == 0) {
                return UserApp.getInstance().getString(R.string.message_dialogs_yesterday) + " " + dateFormat.format(new Date(millis));
            }
        }

        dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(new Date(millis));
    }

    PopupWindow popupWindow;

    /**
     * Builds a new popup on each long press. Copy appears only for text messages, delete is hidden
     * in chatMode 1, and rollback appears only for own messages within two minutes and never in
     * chatMode 1.
     */
    protected void showOperationDialog(final YmtMessage message, View anchor) {
        if(message.getMsg_type() == 15){
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_native_chat_operation_dialog, null);
        TextView copyChatText = contentView.findViewById(R.id.tv_copy);
        if (message.getMsg_type() == 1) {
            copyChatText.setVisibility(View.VISIBLE);
        } else {
            copyChatText.setVisibility(View.GONE);
        }
        // The touch listener darkens the item while it is pressed and restores white on up or
        // cancel. It returns false, so the click listener still receives the tap.
        copyChatText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setBackgroundColor(activity.getResources().getColor(R.color.light_black_2));
                if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL||motionEvent.getAction() == MotionEvent.ACTION_UP){
                    view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
                return false;
            }
        });
        copyChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Copies the raw content, including any HTML markup it holds, to the clipboard
                // under the label ChatText.
                if (message.getMsg_type() == 1 && !TextUtils.isEmpty(message.getContent())) {
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("ChatText", message.getContent()));
                    ToastUtil.show("消息内容复制成功");
                }
            }
        });
        TextView deleteChatText = contentView.findViewById(R.id.tv_delete);
        deleteChatText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setBackgroundColor(activity.getResources().getColor(R.color.light_black_2));
                if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL||motionEvent.getAction() == MotionEvent.ACTION_UP){
                    view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
                return false;
            }
        });
        deleteChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Messages still sending (status 0) cannot be deleted. Otherwise deletion goes to
                // YmtChatManager with the sender's dialog id, the message's own dialog id and the
                // chat mode.
                if (message.getStatus() == 0) {
                    ToastUtil.show("消息正在发送，您无法删除消息");
                    return;
                }
                JSONArray msgIds = new JSONArray();
                msgIds.put(message.getMsgId());
                YmtChatManager.getInstance().deleteMessages(messageSender.getDialogId(), msgIds, message.getDialog_id(), chatMode);
            }
        });

        if (chatMode == 1) {
            deleteChatText.setVisibility(View.GONE);
        }

        TextView rollbackTxt = (TextView) contentView.findViewById(R.id.tv_rollback);
        rollbackTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setBackgroundColor(activity.getResources().getColor(R.color.light_black_2));
                if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL||motionEvent.getAction() == MotionEvent.ACTION_UP){
                    view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
                return false;
            }
        });
        // The rollback window is 120000 ms after action_time, shorter than the five-minute edit
        // window on tip rows. The tap opens the rollback screen only in chatMode 0, with the edit
        // flag false.
        if (message.isIs_mine() && System.currentTimeMillis() - message.getAction_time() <= 1000 * 60 * 2) {
            rollbackTxt.setVisibility(View.VISIBLE);
            if (chatMode == 1) {
                rollbackTxt.setVisibility(View.GONE);
            }
            rollbackTxt.setOnClickListener((v) -> {
                if (chatMode == 0) {
                    PluginWorkHelper.jumpChatToRollBack(activity, message, false);
                }

            });
        } else {
            rollbackTxt.setVisibility(View.GONE);
        }

        // The popup is focusable, and a background drawable is set so that outside touches can
        // dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // measure(0, 0) uses unspecified specs to get the popup's natural size before it is shown.
        // Example: with a 300x100 anchor and a 200x80 popup, the x offset is 300 - 150 - 100 = 50,
        // so the popup spans 50 to 250 around the anchor's center at 150. The y offset is -100 -
        // 80 - 5 = -185, which puts the popup's bottom 5 px above the anchor's top.
        contentView.measure(0,0);
        int phwidth = contentView.getMeasuredHeight();
        int pwidth = contentView.getMeasuredWidth();
        int anchorHeight = anchor.getMeasuredHeight();
        int anchorWidth = anchor.getMeasuredWidth();
        // centered horizontally above the anchor
        popupWindow.showAsDropDown(anchor,anchorWidth - anchorWidth/2 - pwidth/2,-anchorHeight-phwidth- 5);
    }

    /**
     * Assuming a density of 1: duration 8 gives (8 - 1) * 120 / 15 + 60 = 116, and any duration of
     * 15 or more gives 14 * 120 / 15 + 60 = 172. The cast applies to realDuration - 1 before the
     * multiplication, and the division is integer division.
     */
    private int calcVoiceWidth(int duration) {
        float realDuration = duration > VOICE_MAX_DURATION ? VOICE_MAX_DURATION : duration;
        int baseWidth = DisplayUtil.dpToPx(VOICE_BASE_WIDTH);
        // grows linearly with the duration, capped at VOICE_MAX_DURATION seconds
        return (int) (realDuration - 1) * DisplayUtil.dpToPx(VOICE_MAX_WIDTH - VOICE_BASE_WIDTH) / VOICE_MAX_DURATION + baseWidth;
    }

    /**
     * First marks an unread peer clip as read: status 101 is set in memory, stored in the
     * background and reported for this message id with report code 3. It then plays the local file
     * if that file exists. Otherwise it downloads the clip, unless a download for that URL is
     * already listed, and plays it when the download succeeds.
     */
    final void playVoice(YmtMessage message, int position) {
        clickedVoicePosition = position;
        if (!message.isIs_mine() && message.getStatus() != 101) {
            message.setStatus(101);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    YmtChatManager.getInstance().updateMessageStatus(message);
                    return null;
                }
            }.execute();
            YmtChatManager.getInstance().reportMessageStatus(message.getDialog_id(), message.getCustomer_id(), 3, new long[]{message.getMsgId()});
        }
        final YmtMessage.VoiceMsgMeta meta = message.getMetaObj();
        String localPath;
        if (meta == null) {
            localPath = "";
        } else {
            localPath = meta.local_path;
        }
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            // run() is called directly, so the playback setup in PlayAudioRecordThread executes on
            // the current thread rather than on a new one.
            new PlayAudioRecordThread(localPath, position, -1, 0, message).run();
        } else if (meta != null && !TextUtils.isEmpty(meta.voice_url) && !TextUtils.isEmpty(meta.timestamp)) {
            String dirPath = "";
            if (activity instanceof NativeChatDetailActivity) {
                dirPath = ((NativeChatDetailActivity) activity).getAudioFileDirStr(meta.timestamp);
            }
            // While a preload for this URL is still running, nothing is started here; that
            // preload's listener only stores the local path, so playback waits for another tap.
            if (!downloadTaskMap.keySet().contains(meta.voice_url)) {
                final String downloadPath = dirPath;
                int taskId = YmtDownLoad.getInstance().create(meta.voice_url, 3).setPath(downloadPath).setListener((pro) -> {
                    if (pro.getStatus() == YmtDownLoad.STATUS_SUCCEED) {
                        meta.local_path = downloadPath;
                        message.setMeta(JsonHelper.toJson(meta));
                        message.setMetaObj(meta);
                        // Playback starts from the download listener, which then removes the URL
                        // from the map whether or not the download succeeded.
                        new PlayAudioRecordThread(downloadPath, position, -1, 0, message).run();
                    }
                    downloadTaskMap.remove(meta.voice_url);
                }).startTask();
                downloadTaskMap.put(meta.voice_url, taskId);
            }
        }
    }

    /**
     * Does nothing when no clip is loaded. Otherwise it releases the player, clears
     * playingPosition and unregisters the detail activity's sensor. When refresh is true it also
     * posts a full rebind so that the playing animation stops.
     */
    public void stopPlayback(boolean refresh) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playingPosition = -1;
            mediaPlayer = null;
            if (activity instanceof NativeChatDetailActivity) {
                ((NativeChatDetailActivity) activity).unRegisterSensor();
            }
            if (refresh) {
                handler.post(() -> {
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * The position is in milliseconds; the call is ignored when no player exists.
     */
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    private void setRichText(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
        } else if (content.contains("ymtpage://")) {
            String replaced = content.replace("<a ", "<yp ").replaceAll("</a>", "</yp>");
            // a leading placeholder lets the tag handler see a tag at the very start; it is cut off again below
            boolean startsWithTag = replaced.startsWith("<yp");
            Spanned spanned = Html.fromHtml(startsWithTag ? "&nbsp;" + replaced : replaced, null, new YmtpageTagHandler(context));
            // &nbsp; becomes a single character in the Spanned, so subSequence(1, ...) removes
            // exactly that character.
            textView.setText(startsWithTag ? spanned.subSequence(1, spanned.length()) : spanned);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(Html.fromHtml(content));
        }
    }



    /**
     * Carries one playback request. A streamType of -1 keeps the player's default stream, and a
     * seekPosition above 0 starts the clip part of the way in; playVoice always passes -1 and 0.
     */
    class PlayAudioRecordThread extends Thread {

        private String path;
        private int streamType;
        private int seekPosition;
        private int position;
        YmtMessage message;

        public PlayAudioRecordThread(String path, int position, int streamType, int seekPosition, YmtMessage message) {
            this.path = path;
            this.position = position;
            this.streamType = streamType;
            this.seekPosition = seekPosition;
            this.message = message;
        }

        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayback(true);

                // When the request is for the path already playing, stopping it is the whole
                // action, so a second tap on a playing clip ends playback.
                if (playingUrl.equals(path)) {
                    return;
                }
            }
            startPlayback();

        }

        private void startPlayback() {
            // The data source is the path string when external storage is available, and otherwise
            // the descriptor of an opened file stream; prepare() runs synchronously. Any failure
            // releases the player and returns with mediaPlayer null, so no row is marked as
            // playing.
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer != null) {
                playingUrl = path;

                try {

                    if (FileStorageUtil.isExternalStorageAvailable()) {
                        mediaPlayer.setDataSource(playingUrl);
                    } else {
                        FileInputStream fis = new FileInputStream(new File(playingUrl));
                        mediaPlayer.setDataSource(fis.getFD());
                        fis.close();
                    }
                    if (streamType != -1) {
                        mediaPlayer.setAudioStreamType(streamType);
                    }

                    mediaPlayer.prepare();

                    if (seekPosition > 0) {
                        mediaPlayer.seekTo(seekPosition);
                    }
                } catch (Exception e) {
                    LocalLog.log(e);
                    Trace.error("audio_chat_msg play exception", e.getMessage());
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
                // When the clip finishes, playCompleteSound stops playback and plays a
                // notification tone.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playCompleteSound();
                    }
                });

                // The order is: the player starts, the detail activity registers its sensor,
                // playingPosition is set, and a rebind is posted so bindItemViewHolder shows the
                // animation on that row.
                mediaPlayer.start();
                if (activity instanceof NativeChatDetailActivity) {
                    ((NativeChatDetailActivity) activity).registerSensor();
                }
                playingPosition = position;

                handler.post(() -> {
                    notifyDataSetChanged();
                });
            }
        }

        /**
         * Stops playback and refreshes first, then plays the raw notification resource in a
         * separate MediaPlayer prepared asynchronously. That player starts in onPrepared and
         * resets itself on completion; any error is logged and otherwise ignored.
         */
        final void playCompleteSound() {
            Log.i("complete", "complete relation");
            stopPlayback(true);

            try {
                MediaPlayer mp = new MediaPlayer();
                mp.setAudioStreamType(streamType);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                    }
                });

                AssetFileDescriptor file = activity.getResources().openRawResourceFd(
                        R.raw.voice_search_notification);
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            mp.start();
                        } catch (Exception e) {
                            LocalLog.log(e);
                            Trace.error("audio_chat_msg play exception2", e.getMessage());
                        }
                    }
                });
                mp.prepareAsync();
            } catch (Throwable e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
        }
    }




    /**
     * One holder type serves every message body. All views are looked up once by id, and those
     * missing from the inflated stub stay null, so bind code must use only the fields of its own
     * message type or null-check the optional ones.
     */
    class NativeChatMessageViewHolder extends RecyclerView.ViewHolder {

        LongClickLinearLayout msgBodyLayout;
        public FirstNameImageView iconView;
        public TextView msgBodyText;

        public ImageView msgBodyImage;
        public TextView timeText;

        public RelativeLayout voiceLayout;
        public ImageView voicePlayImage;
        public RelativeLayout voiceExtraLayout;
        public TextView voiceDurationText;
        public ImageView voiceUnreadImage;

        public NativeChatSystemHintItemView sysHintView;

        public ImageView statusImage;
        public TextView msgStatusText;
        public ProgressBar sendingProgress;

        public ImageView productImage;
        public RelativeLayout productLayout;
        public TextView productNameText;
        public TextView productSpecText;
        public TextView priceText;
        public TextView priceTypeText;
        public TextView priceUnitText;

        public LinearLayout bottomTipsLayout;
        public LinearLayout topTipsLayout;

        public TextView locationAddressText;
        public TextView locationDetailText;
        public LinearLayout locationLayout;
        public ImageView videoPreviewImage;
        public TextView videoDurationText;


        public TextView cardTitleText;
        public TextView cardSubTitleText;
        public ImageView cardLineImage;
        public ImageView cardImage;
        public TextView cardContentText;
        public TextView cardDescText;

        public View cardView;



        private TextView orderPriceText;
        private TextView orderSpecText;
        private TextView payNowText;
        private TextView orderDetailText;
        private View orderLayout;

        private TextView tcoinTitleText;
        private TextView tcoinTimeText;
        private TextView tcoinDescText;
        private TextView tcoinChangeText;
        private TextView tcoinChangeDescText;
        private TextView checkoutText;

        private TextView helpText;
        private TextView vipHelpTitleText;


        private TextView tipMsgText;
        private TextView tipMsgEditText;
        private View tipMsgContainer;
        private ImageView supplyCardImage;
        private ImageView recordVideoPreviewImage;
        private TextView recordVideoDurationText;
        private TextView couponAmountText;
        private TextView couponFullfillText;
        private LinearLayout assuredLayout;
        private TextView assuredPriceText;

        public NativeChatMessageViewHolder(View itemView) {
            super(itemView);
            msgBodyLayout = (LongClickLinearLayout) itemView.findViewById(R.id.ll_msg_body);
            iconView = (FirstNameImageView) itemView.findViewById(R.id.iv_icon);
            msgBodyText = (TextView) itemView.findViewById(R.id.tv_msg_body_txt);
            msgBodyImage = (ImageView) itemView.findViewById(R.id.iv_msg_body_img);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);

            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.rl_msg_voice);
            voicePlayImage = (ImageView) itemView.findViewById(R.id.iv_msg_voice_play);
            voiceExtraLayout = (RelativeLayout) itemView.findViewById(R.id.rl_msg_voice_extra);
            voiceDurationText = (TextView) itemView.findViewById(R.id.tv_msg_voice_duration);
            voiceUnreadImage = (ImageView) itemView.findViewById(R.id.iv_msg_voice_unread);
            sysHintView = (NativeChatSystemHintItemView) itemView.findViewById(R.id.view_sys_hint);

            statusImage = (ImageView) itemView.findViewById(R.id.iv_status_me);
            msgStatusText = (TextView) itemView.findViewById(R.id.tv_msg_status);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending_me);

            productImage = (ImageView) itemView.findViewById(R.id.iv_msg_product);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.rl_msg_product);
            productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
            productSpecText = (TextView) itemView.findViewById(R.id.tv_product_spec);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            priceTypeText = (TextView) itemView.findViewById(R.id.tv_price_type);
            priceUnitText = (TextView) itemView.findViewById(R.id.tv_price_unit);

            bottomTipsLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom_tips);
            topTipsLayout = (LinearLayout) itemView.findViewById(R.id.ll_top_tips);

            locationAddressText = (TextView) itemView.findViewById(R.id.tv_location_address);
            locationDetailText = (TextView) itemView.findViewById(R.id.tv_location_detail);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.ll_msg_location);
            videoPreviewImage = (ImageView) itemView.findViewById(R.id.iv_msg_body_video_preview);
            videoDurationText = (TextView) itemView.findViewById(R.id.tv_msg_body_video_duration);


            cardTitleText = (TextView) itemView.findViewById(R.id.tv_title_card);
            cardSubTitleText = (TextView) itemView.findViewById(R.id.tv_sub_title_card);
            cardLineImage = (ImageView) itemView.findViewById(R.id.iv_line);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_img_card);
            cardContentText = (TextView) itemView.findViewById(R.id.tv_content_card);
            cardDescText = (TextView) itemView.findViewById(R.id.tv_desc_card);

            cardView = itemView.findViewById(R.id.view_card);

            orderPriceText = (TextView) itemView.findViewById(R.id.tv_order_price);
            orderSpecText = (TextView) itemView.findViewById(R.id.tv_order_spec);
            payNowText = (TextView) itemView.findViewById(R.id.tv_pay_now);
            orderDetailText = (TextView) itemView.findViewById(R.id.tv_order_detail);
            orderLayout = itemView.findViewById(R.id.ll_order);

            tcoinTitleText = (TextView) itemView.findViewById(R.id.tv_tcoin_title);
            tcoinTimeText = (TextView) itemView.findViewById(R.id.tv_tcoin_time);
            tcoinDescText = (TextView) itemView.findViewById(R.id.tv_tcoin_desc);
            tcoinChangeText = (TextView) itemView.findViewById(R.id.tv_tcoin_change);
            tcoinChangeDescText = (TextView) itemView.findViewById(R.id.tv_tcoin_change_desc);
            checkoutText = (TextView) itemView.findViewById(R.id.tv_checkout);

            helpText = (TextView) itemView.findViewById(R.id.tv_help);
            vipHelpTitleText = (TextView) itemView.findViewById(R.id.tv_title_vip_help);
            tipMsgText = (TextView) itemView.findViewById(R.id.tv_tip_msg);
            tipMsgEditText = (TextView) itemView.findViewById(R.id.tv_tip_msg_edit);
            tipMsgContainer = itemView.findViewById(R.id.view_tip_msg_container);
            supplyCardImage = (ImageView) itemView.findViewById(R.id.iv_img_supply_card);
            recordVideoPreviewImage = (ImageView) itemView.findViewById(R.id.iv_msg_body_record_video_preview);
            recordVideoDurationText = (TextView) itemView.findViewById(R.id.tv_msg_body_record_video_duration);

            couponAmountText = itemView.findViewById(R.id.tv_amount);
            couponFullfillText = itemView.findViewById(R.id.tv_fullfill);
            assuredLayout = itemView.findViewById(R.id.ll_assured);
            assuredPriceText = itemView.findViewById(R.id.tv_price_assured);
        }

    }

    /**
     * Must be called before the extra tips row is created, because onCreateViewHolder attaches the
     * listener only at that moment.
     */
    public void setRtcClickListener(View.OnClickListener rtcClickListener) {
        this.rtcClickListener = rtcClickListener;
    }

}
