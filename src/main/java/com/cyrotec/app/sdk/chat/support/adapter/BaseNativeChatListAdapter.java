/*
 * Drives a RecyclerView of chat messages in which each row is an own-side or peer-side shell
 * layout with one ViewStub inflated for the message kind. registerObserver must run first: it
 * installs a MultiTypeDelegate backed by getItemType, registers the built-in and subclass item
 * providers, and maps each provider's key to the stub it fills. When a holder is created, its view
 * type picks the shell (by side and chatStyle) and the stub. When a row is bound, bindMessage
 * fills the parts every message shares, namely time, avatar, system tips and send status, and then
 * hands the row to the provider for that type. Subclasses supply custom types, extra providers,
 * avatar and long-press handling, and the tips relayout.
 */
package com.cyrotec.app.sdk.chat.support.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cyrotec.app.plugin.common.entity.BigPicEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.support.BaseNativeChatListActivity;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtVoiceManager;
import com.cyrotec.app.sdk.chat.support.view.LongClickLinearLayout;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.AudioChatItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.ImageItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.LocationItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.RefuseItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.RollbackItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.VideoChatItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.VideoItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.VideoRecordItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider.VoiceItemProvider;
import com.cyrotec.app.sdk.chat.support.ymtinternal.manager.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseNativeChatListAdapter extends BaseRecyclerViewAdapter<YmtMessage> {

    /**
     * Taken from the parent of the most recently created holder; bindMessage and the resend path
     * read it, so it stays null until the first holder is created.
     */
    public Context context;
    /**
     * Created together with context in createViewHolder2 and used by inflateItemView.
     */
    protected LayoutInflater inflater;
    /**
     * Maps view type to provider and is filled by registerObserver; click dispatch and bindMessage
     * look providers up here by holder view type, so it is null until registerObserver runs.
     */
    SparseArray<BaseItemProvider> itemProviders;
    /**
     * When null, bindMessage skips system tips, uses the fail icon for the peer avatar and hides
     * shoot icons, and the resend tap does not send non-image messages.
     */
    protected MessageSender messageSender;

    private MultiTypeDelegate multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    /**
     * Null until loadBigPicEntities runs.
     */
    private ArrayList<BigPicEntity> bigPicEntities;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private YmtVoiceManager voiceManager;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    /**
     * A value of 0 selects the native me/peer shell layouts, and any other value selects the
     * private ones.
     */
    protected int chatStyle;
    private final YmtChatSupportHolder chatSupportHolder;
    /**
     * Position values of ChatSysTipsEntity: up goes to the top tips container and down to the
     * bottom one, and any other value is not shown.
     */
    private static final String TIP_POSITION_UP = "up";
    private static final String TIP_POSITION_DOWN = "down";

    /**
     * The same layout manager that is passed to the base class, kept here for ImageManager's
     * big-picture helpers.
     */
    private LinearLayoutManager layoutManager2;

    protected ProviderDelegate providerDelegate;
    protected Gson gson;
    /**
     * Non-own messages get this offset added to base codes that are already above 1000, so
     * built-in own types fall in 1002..1023 and peer types in 2002..2023; PEER_TYPE_OFFSET only
     * serves as the threshold that splits the two sides.
     */
    private static final int SELF_TYPE_OFFSET = 1000; // 自己的type偏移
    private static final int PEER_TYPE_OFFSET = 2000; // 别人的type偏移

    /**
     * Base-class bind hook; passes the position on to bindMessageAt unchanged.
     */
    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        bindMessageAt((BaseViewHolder) holder, position);
    }

    /**
     * Base-class create hook; delegates to createViewHolder2.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return createViewHolder2(parent, viewType);
    }

    /**
     * gson is created here because registerProviders passes it to the video-chat and audio-chat
     * providers.
     */
    public BaseNativeChatListAdapter(List<YmtMessage> data, int chatStyle, LinearLayoutManager layoutManager) {
        super(data, layoutManager);
        this.chatStyle = chatStyle;
        chatSupportHolder = YmtChatSupportHolder.getInstance();
        layoutManager2 = layoutManager;
        gson=new Gson();
    }

    /**
     * Must be called once before the list is shown: getItemType2 throws without the delegate, and
     * both click dispatch and bindMessage need itemProviders.
     */
    public void registerObserver() {
        providerDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate() {
            @Override
            protected int getItemType(YmtMessage message) {
                return BaseNativeChatListAdapter.this.getItemType(message);
            }
        });

        // Providers have to be registered before getProviders is read, or the loop below sees
        // none.
        registerProviders();
        itemProviders = providerDelegate.getProviders();
        for (int i = 0; i < itemProviders.size(); i++) {
            int key = itemProviders.keyAt(i);
            BaseItemProvider provider = itemProviders.get(key);
            // Each provider gets the adapter's own list reference rather than a copy.
            provider.messages = data;
            // Links the provider key, used as the view type, to the value from getItemViewType,
            // which inflateItemView later fetches through getTypeForLayout and uses as the
            // ViewStub id.
            getMultiTypeDelegate().registerType(key, provider.getItemViewType());
        }
    }

    protected void onProviderAdded(BaseItemProvider provider) {

    }

    /**
     * Refreshes context and inflater from the parent on every call, then builds the row, wires
     * clicks and gives the holder a back reference to this adapter.
     */
    public BaseViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        BaseViewHolder holder = createItemViewHolder(parent, viewType);
        setupClickListeners(holder);
        holder.setAdapter(BaseNativeChatListAdapter.this);
        return holder;
    }

    protected void setupClickListeners(final BaseViewHolder holder) {

        // 有优先级的顺序为 监听器>provider
        // 可以通过自定义provider，"定制"不同类型的item的点击事件处理，然后通过{@link registerProvider}注册到ProviderDelegate，
        // ProviderDelegate在适配器初始化时{@link registerObserver}传给适配器
        final OnItemClickListener itemClickListener = getOnItemClickListener();
        final OnItemLongClickListener longClickListener = getOnItemLongClickListener();

        // When both listeners are set, this method attaches no handlers at all, so taps and long
        // presses do not reach the providers through it.
        if (itemClickListener != null && longClickListener != null) {
            return;
        }

        //item点击，依次派发：ItemClickListener, ItemProvider
        if (itemClickListener == null) {
            // A tap goes to the provider for the holder's view type only when no item click
            // listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Drops a second tap that follows too quickly; the key is this anonymous
                    // listener's hash code, because an unqualified hashCode resolves to the inner
                    // class.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }

                    // -1 means the holder has no adapter position, for example while it is being
                    // removed; data is indexed after the header rows are subtracted, so adapter
                    // position 3 with 1 header reads data item 2.
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        int type = holder.getItemViewType();
                        BaseItemProvider provider = itemProviders.get(type);
                        provider.onClick(holder, data.get(position - headerCount()), position);
                    }
                }
            });
        }


        // A long press reaches the provider only when no long-click listener is set, and the
        // provider's return value decides whether it counts as consumed.
        if (longClickListener == null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Stays false when the position is gone, so the long press is reported as not
                    // handled.
                    boolean isConsumed = false;

                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        int type = holder.getItemViewType();
                        BaseItemProvider provider = itemProviders.get(type);
                        isConsumed = provider.onLongClick(holder, data.get(position - headerCount()), position);
                    }

                    return isConsumed;
                }
            });
        }
    }

    /**
     * Throws IllegalStateException until registerObserver has installed the delegate.
     */
    @Override
    protected int getItemType2(int position) {
        if (getMultiTypeDelegate() == null) {
            throw new IllegalStateException("please use setMultiTypeDelegate first!");
        }
        return getMultiTypeDelegate().getItemViewType(data, position);
    }

    /**
     * Calls the item click listener directly, so it must have been set before this is called.
     */
    public void dispatchItemClick(View view, int position) {
        getOnItemClickListener().onItemClick(BaseNativeChatListAdapter.this, view, position);
    }

    /**
     * Returns the listener's consumed flag; the long-click listener must have been set before this
     * is called.
     */
    public boolean dispatchItemLongClick(View view, int position) {
        return getOnItemLongClickListener().onItemLongClick(BaseNativeChatListAdapter.this, view, position);
    }

    /**
     * 给viewHolder在给定数据实体bindMessage方法，提供方便
     *
     * @param viewHolder
     * @param position
     */
    public void bindMessageAt(BaseViewHolder viewHolder, int position) {
        // Looks the message up at the raw position; getMessage gives null outside the range of
        // data.
        bindMessage(viewHolder, getMessage(position));
    }

    /**
     * Returns null instead of throwing for a position below 0 or at or past data.size().
     */
    public YmtMessage getMessage(int position) {
        return (position >= 0 && position < data.size())
                ? data.get(position)
                : null;
    }

    /**
     * Inflates the shell without attaching it, forces full width and wrap-content height, and then
     * inflates the ViewStub whose id was registered for this view type; the shell must contain a
     * stub with that id.
     */
    protected View inflateItemView(int layoutId, ViewGroup parent, int viewType) {

        View baseView = inflater.inflate(layoutId, parent, false);
        baseView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewStub viewStub = baseView.findViewById(getMultiTypeDelegate().getTypeForLayout(viewType));
        viewStub.inflate();
        return baseView;
    }

    /**
     * 根据类型创建viewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        //对方
        if (viewType > PEER_TYPE_OFFSET) {
            // A type above 2000 means a peer message, e.g. a peer voice message is 1003 + 1000 =
            // 2003; types up to 2000 use the own-side shell.
            layoutId = (chatStyle == 0) ? chatSupportHolder.getConfigProvider().getNativePeerLayout() : chatSupportHolder.getConfigProvider().getPrivatePeerLayout();
        }
        //自己
        else {
            layoutId = (chatStyle == 0) ? chatSupportHolder.getConfigProvider().getNativeMeLayout() : chatSupportHolder.getConfigProvider().getPrivateMeLayout();
        }
        return new BaseViewHolder(inflateItemView(layoutId, parent, viewType));
    }


    protected abstract void handleMessageView(final YmtMessage message, View view);

    /**
     * 抽象出bindMessage方法，primary interface，便于子类直接重载重写统一为虚拟基类
     *
     * @param holder
     * @param message
     */
    protected void bindMessage(final BaseViewHolder holder, final YmtMessage message) {
        //时间
        if (shouldShowTime(message, holder.getAdapterPosition() - headerCount())) {
            // The time is shown for the first data item and whenever the gap to the previous
            // message exceeds the configured interval; the position is shifted by the header rows
            // first.
            holder.setViewVisible(R.id.tv_time, true)
                    .setText(R.id.tv_time,
                            chatSupportHolder.getSupportToolsProvider().formatDuration(context, message.getAction_time()));
        } else {
            // Hidden explicitly because a recycled holder may still show the time from an earlier
            // binding.
            holder.setViewVisible(R.id.tv_time, false);
        }

        //头像
        holder.setViewVisible(R.id.iv_icon, true);
        // The listener is set again on every bind so that it reports the message bound now and not
        // one bound earlier.
        ImageView ivIcon = (ImageView) holder.findView(R.id.iv_icon);
        if(ivIcon != null){
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    onAvatarClick(message);
                }
            });
        }

        //处理气泡样式
        LongClickLinearLayout layout = (LongClickLinearLayout) holder.findView(R.id.ll_msg_body);
        // A long press on the bubble goes to the subclass's handleMessageView along with this
        // message and the bubble view.
        if (layout != null) {
            layout.setLongClickListener(new LongClickLinearLayout.LongClickListener() {
                @Override
                public void onLongClick() {
                    handleMessageView(message, layout);
                }
            });
        }

        //顶部和底部tips
        if (messageSender != null) {
            // Both tips containers are used without null checks, so every shell layout needs them
            // whenever a messageSender is set.
            LinearLayout llBottomTips = (LinearLayout) holder.findView(R.id.ll_bottom_tips);
            LinearLayout llTopTips = (LinearLayout) holder.findView(R.id.ll_top_tips);
            // Tips are stored per dialog in a map keyed by message id, where each value is a list
            // of ChatSysTipsEntity.
            HashMap sysTips = YmtChatCoreManager.getInstance().getMessageHandle().getSysTips(messageSender.getDialog_id());
            // Cleared first so that tips views from an earlier binding of a recycled holder do not
            // pile up.
            llBottomTips.removeAllViews();
            llTopTips.removeAllViews();

            if (sysTips == null) {
            } else {
                ArrayList<ChatSysTipsEntity> tipsEntities = (ArrayList<ChatSysTipsEntity>) sysTips.get(message.getMsgId());
                if (tipsEntities != null) {
                    for (ChatSysTipsEntity tipsEntity : tipsEntities) {

                        // A null view from the tips provider is skipped.
                        View tipsView = chatSupportHolder.getSysTipsViewProvider().createSysTipsView(context, tipsEntity);
                        if (tipsView != null) {
                            if (TIP_POSITION_UP.equals(tipsEntity.getPosition())) {
                                llTopTips.addView(tipsView);
                            } else if (TIP_POSITION_DOWN.equals(tipsEntity.getPosition())) {
                                llBottomTips.addView(tipsView);
                            }
                            // The subclass relayout runs once after each created tips view,
                            // including one whose position is neither up nor down.
                            updateTipsLayout();
                        }
                    }
                }
            }
        }

        //头像
        int viewType = getItemViewType(holder.getAdapterPosition());
        //对方
        if (viewType > PEER_TYPE_OFFSET) {
            // Peer avatar: loaded from the sender's peer icon URL when one is present, otherwise
            // the configured fail icon is used.
            if (messageSender != null && !TextUtils.isEmpty(messageSender.getPeer_icon_url())) {

                ImageView ivIconUrl = (ImageView) holder.findView(R.id.iv_icon);
                chatSupportHolder.getImageLoaderProvider().loadImage(context, messageSender.getPeer_icon_url(), ivIconUrl);
            } else {
                holder.setImageResource(R.id.iv_icon, chatSupportHolder.getConfigProvider().getFailIcon());
            }

            //技能展示
            ImageView ivShootIcon = (ImageView) holder.findView(R.id.iv_shoot_icon);
            // The shoot icon view is optional; when it is present it is shown only with a
            // non-empty target shoot icon URL and hidden otherwise.
            if (ivShootIcon != null) {
                if (messageSender != null && messageSender.getTarget_shoot_icon() != null && !TextUtils.isEmpty(messageSender.getTarget_shoot_icon())) {
                    chatSupportHolder.getImageLoaderProvider().loadImage(context, messageSender.getTarget_shoot_icon(), ivShootIcon);
                    ivShootIcon.setVisibility(View.VISIBLE);
                } else {
                    ivShootIcon.setVisibility(View.GONE);
                }
            }
        }
        //自己
        else if (viewType > SELF_TYPE_OFFSET) {
            // The own avatar comes from the user info provider rather than from the sender.
            if (TextUtils.isEmpty(chatSupportHolder.getUserInfoProvider().getSelfIcon())) {
                holder.setImageResource(R.id.iv_icon, chatSupportHolder.getConfigProvider().getFailIcon());
            } else {
                ImageView imageView = (ImageView) holder.findView(R.id.iv_icon);
                chatSupportHolder.getImageLoaderProvider().loadImage(context, chatSupportHolder.getUserInfoProvider().getSelfIcon(), imageView);
            }

            //技能展示
            ImageView ivShootIcon = (ImageView) holder.findView(R.id.iv_shoot_icon);
            // Same rule as the peer shoot icon, but using the sender's self shoot icon URL.
            if (ivShootIcon != null) {
                if (messageSender != null && messageSender.getSelf_shoot_icon() != null && !TextUtils.isEmpty(messageSender.getSelf_shoot_icon())) {
                    ivShootIcon.setVisibility(View.VISIBLE);
                    chatSupportHolder.getImageLoaderProvider().loadImage(context, messageSender.getSelf_shoot_icon(), ivShootIcon);
                } else {
                    ivShootIcon.setVisibility(View.GONE);
                }
            }

            //已读未读与发送状态
            if (message.getStatus() == 1
                    || message.getStatus() == 5
                    || message.getStatus() == 100
                    || message.getStatus() == 4) {
                // Statuses 1, 5, 100 and 4 all render as unread; the status text itself is shown
                // only for msg_type 1 and 3.
                if (message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_voice_duration, true);
                }
                if (message.getMsg_type() == 5) {
                    holder.setViewVisible(R.id.tv_msg_body_video_duration, true);
                }

                if (message.getMsg_type() == 1 || message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_status, true);
                } else {
                    holder.setViewVisible(R.id.tv_msg_status, false);
                }
                holder.setText(R.id.tv_msg_status, "未读")
                        .setViewVisible(R.id.iv_status, false)
                        .setViewVisible(R.id.pb_sending_me, false);
            } else if (message.getStatus() == 101) {
                // Status 101 renders as read; unlike the unread branch, it leaves the video
                // duration view untouched.
                if (message.getMsg_type() == 1 || message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_status, true);
                } else {
                    holder.setViewVisible(R.id.tv_msg_status, false);
                }
                if (message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_voice_duration, true);
                }
                holder.setText(R.id.tv_msg_status, "已读")
                        .setViewVisible(R.id.iv_status, false)
                        .setViewVisible(R.id.pb_sending_me, false);
            } else if (message.getStatus() == 3) {
                // Status 3 shows the resend icon in place of the status text and hides the
                // duration labels.
                if (message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_voice_duration, false);
                }
                if (message.getMsg_type() == 5) {
                    holder.setViewVisible(R.id.tv_msg_body_video_duration, false);
                }
                holder.setViewVisible(R.id.tv_msg_status, false)
                        .setViewVisible(R.id.iv_status, true)
                        .setViewVisible(R.id.pb_sending_me, false)
                        .setImageResource(R.id.iv_status, chatSupportHolder.getConfigProvider().getResendIcon());


                // Tapping the resend icon retries the send of this message.
                ImageView ivStatus = (ImageView) holder.findView(R.id.iv_status);
                if (ivStatus != null) {
                    ivStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                return;
                            }

                            // The status goes back to 0 first, so the next bind shows the sending
                            // progress bar instead of the resend icon.
                            message.setStatus(0);
                            // Image messages (msg_type 2) are resent through the hosting activity,
                            // and only when the current context is a BaseNativeChatListActivity;
                            // other types go through messageSender.
                            if (message.getMsg_type() == 2) {
                                if (context instanceof BaseNativeChatListActivity) {
                                    ((BaseNativeChatListActivity) context).sentImgSynchronized(message, false);
                                }
                            } else {
                                if (messageSender != null) {
                                    messageSender.sendMsg(message, new SendMessageCallBack() {
                                        @Override
                                        public void onMessageSendSuccess(YmtMessage message) {
                                            super.onMessageSendSuccess(message);
                                            // The action time is reset to now on both success and
                                            // error, which also shifts the time-gap check in
                                            // shouldShowTime for this message and the one after
                                            // it.
                                            message.setAction_time(System.currentTimeMillis());
                                            // The full refresh is posted to the app handler
                                            // instead of running inside the callback.
                                            YmtBaseChatSdkHolder.getInstance().getAppProvider().getApp().getHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onMessageSendError(YmtMessage message) {
                                            super.onMessageSendError(message);
                                            message.setAction_time(System.currentTimeMillis());
                                            YmtBaseChatSdkHolder.getInstance().getAppProvider().getApp().getHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyDataSetChanged();
                                                }
                                            });

                                        }
                                    }, true);
                                }
                            }
                        }
                    });
                }

            } else if (message.getStatus() == 0) {
                // Status 0 means the message is sending, so only the progress bar is shown.
                if (message.getMsg_type() == 3) {
                    holder.setViewVisible(R.id.tv_msg_voice_duration, false);
                }
                holder.setViewVisible(R.id.tv_msg_status, false)
                        .setViewVisible(R.id.iv_status, false)
                        .setViewVisible(R.id.pb_sending_me, true);
            }


        }

        // Applied last so that this config switch overrides whatever the status branches set.
        if (!chatSupportHolder.getConfigProvider().isShowChatMsgStatus()) {
            holder.setViewVisible(R.id.tv_msg_status, false);
        }


        // add for provider dispatch
        int type = holder.getItemViewType();
        // Every view type needs a registered provider; its context, support holder, sender and
        // adapter are injected on every bind before it fills the type-specific stub.
        BaseItemProvider provider = itemProviders.get(type);
        provider.context = holder.itemView.getContext();
        provider.supportHolder = chatSupportHolder;
        provider.messageSender = messageSender;
        provider.adapter = this;
        // Passes the layout position, which can differ from the adapter position while updates are
        // pending.
        provider.convert(holder, message, holder.getLayoutPosition());
    }

    protected abstract void updateTipsLayout();


    /**
     * 是否显示时间，可复写，可自定义显示策略
     *
     * @param message
     * @param position
     * @return
     */
    protected boolean shouldShowTime(YmtMessage message, int position) {
        // The first data item always shows its time; later items compare action_time with the
        // previous one, e.g. 120000 - 60000 = 60000 is shown only when the configured interval is
        // below 60000.
        if (position == 0) {
            return true;
        } else {
            YmtMessage preMessage = (YmtMessage) data.get(position - 1);
            return message.getAction_time() - preMessage.getAction_time() > chatSupportHolder.getConfigProvider().getRetryInterval();
        }
    }

    protected abstract void onAvatarClick(YmtMessage message);

    /**
     * Installed by registerObserver; getItemType2 depends on it.
     */
    public void setMultiTypeDelegate(MultiTypeDelegate multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    /**
     * 根据是否为接收类型，对type，两端分别偏移某一数值，便于viewstub资源加载
     *
     * @param message
     * @return
     */
    protected int getItemType(YmtMessage message) {
        // Built-in kinds map to fixed codes that are not simply msg_type plus 1000, e.g. msg_type
        // 7 gives 1005, and both 23 and 24 give 1023.
        int type;
        //type和class(类型化，第一层划分)没有一一对应关系
        if (message.getMsg_type() == 2) {
            type = 1002;
        } else if (message.getMsg_type() == 3) {
            type = 1003;
        } else if (message.getMsg_type() == 7) {
            type = 1005;
        } else if (message.getMsg_type() == 5) {
            type = 1006;
        } else if (message.getMsg_type() == 11) {
            type = 1010;
        } else if (message.getMsg_type() == 12) {
            type = 1011;
        } else if (message.getMsg_type() == 15) {
            type = 1015;
        } else if (message.getMsg_type() == 23 ||
                message.getMsg_type() == 24) {
            type = 1023;
        } else {
            // All other kinds come from the subclass; for such a code to be split by side like the
            // built-ins, it has to lie in 1001..2000, because createItemViewHolder and bindMessage
            // compare against 1000 and 2000.
            type = getCustomItemType(message);
        }
        // Messages not sent by this user are shifted by 1000, e.g. a peer image becomes 1002 +
        // 1000 = 2002.
        if (!message.isIs_mine()) {
            type += SELF_TYPE_OFFSET;
        }
        return type;
    }

    /**
     * 传入自定义类型，获取对应的类型值
     *
     * @param message
     * @return
     */
    protected abstract int getCustomItemType(YmtMessage message);

    //获取视频的封面信息
    public BigPicEntity getBigPicEntity(YmtMessage.VideoMsgMeta videoMsgMeta, int adapterPosition) {
        // Builds the cover entity for one video from its metadata and adapter position, using the
        // stored layout manager.
        return ImageManager.createVideoBigPicEntity(videoMsgMeta, adapterPosition, layoutManager2);
    }


    public void loadBigPicEntities() {

        // Replaces the cached list that getBigPicEntities returns.
        bigPicEntities = ImageManager.collectBigPicEntities(data, layoutManager2, this);
    }

    /**
     * 定义具体的type类型，驱动对应的布局
     *
     * @return
     */
    protected abstract List<BaseItemProvider> createExtraProviders();

    /**
     * Registers nine built-in providers and then the subclass's extras; createExtraProviders must
     * return a non-null list, which may be empty.
     */
    private void registerProviders() {
        providerDelegate.registerProvider(new ImageItemProvider());
        providerDelegate.registerProvider(new LocationItemProvider());
        providerDelegate.registerProvider(new RefuseItemProvider());
        providerDelegate.registerProvider(new RollbackItemProvider());
        providerDelegate.registerProvider(new VideoChatItemProvider(gson));
        providerDelegate.registerProvider(new VideoItemProvider());
        providerDelegate.registerProvider(new AudioChatItemProvider(gson));
        providerDelegate.registerProvider(new VideoRecordItemProvider());
        providerDelegate.registerProvider(new VoiceItemProvider());

        //注册各个子类自己的provider
        List<BaseItemProvider> extraProviders = createExtraProviders();
        if (!extraProviders.isEmpty()) {
            for (BaseItemProvider extraProvider : extraProviders) {
                providerDelegate.registerProvider(extraProvider);
            }
        }
    }

    /**
     * Setting this stops setupClickListeners from attaching the provider tap handler to holders
     * created afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Setting this stops setupClickListeners from attaching the provider long-press handler to
     * holders created afterwards.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    /**
     * bindMessage reads the sender on every bind, so a sender set after holders exist takes effect
     * on the next bind.
     */
    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    /**
     * Null until loadBigPicEntities has run.
     */
    public ArrayList<BigPicEntity> getBigPicEntities() {
        return bigPicEntities;
    }

    public YmtVoiceManager getVoiceManager() {
        return voiceManager;
    }

    /**
     * Returns the adapter's own list reference, the same one the providers hold.
     */
    public List<YmtMessage> getMessages() {
        return data;
    }

    public void setVoiceManager(YmtVoiceManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseNativeChatListAdapter adapter, View view, int position);
    }

    /**
     * Returns true when the long press is consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseNativeChatListAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseNativeChatListAdapter adapter, View view, int position);
    }

    /**
     * Returns true when the long press on the child view is consumed.
     */
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseNativeChatListAdapter adapter, View view, int position);
    }

}
