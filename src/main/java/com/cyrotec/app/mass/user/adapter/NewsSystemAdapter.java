/*
 * Binds a list of PollingMsg push messages into list rows and handles taps on them. getView picks
 * one of two row layouts from the type string given at construction, fills the title, time, image
 * and unread marker from each message and its JSON payload, and attaches a MyOnClickListener
 * holding that message. A tap on an unread message marks the shared object read, acknowledges it
 * to the server, deletes it from local storage in the background and then tells the optional
 * readListener. The list is then redrawn, and the message's action code picks the page to open.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.TextMessageActivity;
import com.cyrotec.app.mass.user.controller.MessageHasReadController;
import com.cyrotec.app.mass.user.listener.OnSystemNewsReadLinstener;
import com.cyrotec.app.plugin.common.api.ChatApi;
import com.cyrotec.app.plugin.common.entity.PollingMsgPayLoadEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.LayoutManagerUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonRoundImageView;
import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ImplFactory;
import com.cyrotec.app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 系统新闻
 */
public class NewsSystemAdapter extends BaseAdapter {



    /**
     * Backing list; each PollingMsg here is the same object the click listener later marks read,
     * so a redraw picks up the new state.
     */
    private List<PollingMsg> msgList;
    private LayoutInflater inflater;
    /**
     * Tag sent with pages opened from this list, either on its own or merged into a tag the target
     * intent already carries.
     */
    private static final String pushStagJson = "{\"st_channel\":\"推送列表\"}";

    /**
     * Compared with "merchant" to choose the row layout and binding path; any other value,
     * including the empty default, gets the system layout.
     */
    private String newsType = "";
    Context context;
    OnSystemNewsReadLinstener readListener;

    public NewsSystemAdapter(Context context, List<PollingMsg> msgList, String type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.msgList = msgList;
        this.newsType = type;

    }


    public void setShowFooter(boolean showFooter) {

    }

    @Override
    public int getCount() {
        return this.msgList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the message; code that needs the PollingMsg reads msgList
        // directly, as getView does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The same object is handed to this row's click listener, which is created anew on each
        // bind, so a recycled row always acts on the message it now shows.
        PollingMsg pollingEntity = msgList.get(position);
        ViewHolder holder;
        // newsType never changes after construction, so a recycled row always has the layout this
        // adapter would inflate, and the holder in its tag can be reused as is.
        if (convertView == null) {
            if (newsType.equals("merchant")) {
                convertView = inflater.inflate(R.layout.item_news_merchant_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.item_news_system_layout, null);
            }
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only a value of exactly 1 counts as read; any other value shows the unread marker.
        boolean isRead = pollingEntity.getIsRead() == 1;

        // A null time shows as an empty string.
        String formateTimeString = formatTime(pollingEntity.getTime());
        holder.dateView.setText(formateTimeString);

        if (newsType.equals("merchant")) {

            // Only the first merchant row gets the extra top margin, taken from a dimension
            // resource and applied through the shared layout helper.
            if (position == 0) {
                LayoutManagerUtil.getSingleton().setMarginTop(holder.totalLayout, context.getResources().getDimensionPixelSize(R.dimen.px_28));

            }

            holder.imageView.setVisibility(View.VISIBLE);
            PollingMsgPayLoadEntity payLoadEntity = null;
            holder.contentView.setText("");
            // With no payload the old image on a recycled view is replaced by the default, and
            // contentView stays cleared.
            if (!TextUtils.isEmpty(pollingEntity.getPayload())) {
                try {
                    // A payload that fails to parse is logged and leaves payLoadEntity null, so
                    // the row falls back to the default image and empty content.
                    payLoadEntity = JsonHelper.fromJson(pollingEntity.getPayload(), PollingMsgPayLoadEntity.class);
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/mass/user/adapter/NewsSystemAdapter");
                    e.printStackTrace();
                }
                // A non-empty img_url is loaded remotely with the default drawable passed along; a
                // missing URL or failed parse sets the default drawable directly.
                if (payLoadEntity != null && !TextUtils.isEmpty(payLoadEntity.img_url)) {
                    ImageLoadManager.loadImage(context, payLoadEntity.img_url, holder.imageView, R.drawable.default_push_image);
                } else {
                    holder.imageView.setImageResource(R.drawable.default_push_image);
                }

                // When the payload has no content, contentView stays cleared.
                if (payLoadEntity != null && !TextUtils.isEmpty(payLoadEntity.content)) {
                    holder.contentView.setText(payLoadEntity.content);
                }
            } else {
                holder.imageView.setImageResource(R.drawable.default_push_image);
            }
            holder.titleView.setText(pollingEntity.getTitle());


            // Merchant rows show unread state with the text marker redNewsText, while system rows
            // use the icon redNewsIcon.
            holder.redNewsText.setVisibility(isRead ? View.GONE : View.VISIBLE);
        } else {
            // System rows put the title in the content view and never set titleView; their payload
            // only supplies the image.
            holder.contentView.setText(pollingEntity.getTitle());
            holder.imageView.setVisibility(View.VISIBLE);
            PollingMsgPayLoadEntity payLoadEntity = null;
            if (!TextUtils.isEmpty(pollingEntity.getPayload())) {
                try {
                    payLoadEntity = JsonHelper.fromJson(pollingEntity.getPayload(), PollingMsgPayLoadEntity.class);
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/mass/user/adapter/NewsSystemAdapter");
                    e.printStackTrace();
                }
                if (payLoadEntity != null && !TextUtils.isEmpty(payLoadEntity.img_url)) {
                    ImageLoadManager.loadImage(context, payLoadEntity.img_url, holder.imageView, R.drawable.default_push_image);
                } else {
                    holder.imageView.setImageResource(R.drawable.default_push_image);
                }
            } else {
                holder.imageView.setImageResource(R.drawable.default_push_image);
            }
            holder.redNewsIcon.setVisibility(isRead ? View.GONE : View.VISIBLE);
        }

        /**
         * 功能：设置项点击事件
         */
        convertView.setOnClickListener(new MyOnClickListener(pollingEntity));
        return convertView;
    }

    /**
     * Formats with pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone, building a new
     * SimpleDateFormat per call; a null date gives an empty string.
     */
    private String formatTime(Date date) {
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (date != null)
            result = format.format(date);
        return result;
    }

    /**
     * Holds the row's child views, looked up once per inflated row and kept in the row's tag.
     */
    private class ViewHolder {
        private ImageView imageView;
        private LinearLayout totalLayout;
        private TextView contentView;
        private TextView titleView;
        private TextView dateView;
        private ImageView redNewsIcon;
        private TextView redNewsText;

        public void bindViews(View itemView) {
            totalLayout = itemView.findViewById(R.id.total_layout);
            contentView = itemView.findViewById(R.id.tv_content);
            dateView = itemView.findViewById(R.id.tv_date);
            redNewsIcon = itemView.findViewById(R.id.iv_red_news);
            imageView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            redNewsText = itemView.findViewById(R.id.tv_red_news);
            // Only a CommonRoundImageView is rounded, through setRoundCircle with the px_36
            // dimension for both size arguments and Type.TYPE_ALL.
            if (imageView instanceof CommonRoundImageView) {

                ((CommonRoundImageView) imageView).setRoundCircle(context.getResources().getDimensionPixelSize(R.dimen.px_36),
                        context.getResources().getDimensionPixelSize(R.dimen.px_36),
                        CommonRoundImageView.Type.TYPE_ALL);

            }
        }
    }

    /**
     * Handles a tap on one row for the message it was built with: reports stats, acknowledges an
     * unread message and opens the page chosen by the action code.
     */
    class MyOnClickListener implements View.OnClickListener {
        PollingMsg msg;

        public MyOnClickListener(PollingMsg msg) {
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            // Every path out of onClick, including the two early returns, calls onClickEventExit
            // to pair with this enter call.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Taps judged too close together by the helper, keyed on this listener's hash code and
            // the view, are dropped before any tracking or navigation.
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/NewsSystemAdapter$MyOnClickListener");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            // Two stat events per tap: one keyed by topic, one carrying the message id and marking
            // the source as the push list.
            StatServiceUtil.trackEvent("system_news_click", "function", "" + msg.getTopic());

            StatServiceUtil.trackEvent("push_notification_click", "msg_id", "" + msg.getMessageId(), msg.getTopic() + "", "from_push_list");

            // Only isRead equal to 0 starts the acknowledgement, and a message without an id is
            // not acknowledged at all.
            boolean needAckToServer = msg.getIsRead() == 0;

            if (needAckToServer) {
                if (msg.getMessageId() != null) {
                    //更新DB及清理通知栏上的相同消息
                    msg.setIsRead(1);
                    // The matching notification is cancelled by the message id narrowed to int.
                    YmtNotificationMgr.getInstance().cancelNotification(msg.getMessageId().intValue());
                    //更新服务器上数据
                    API.fetch(new ChatApi.PushReadRequest("pull", msg.getMessageId(), msg.getAction()), new APICallback<ChatApi.PushReadResponse>() {
                        @Override
                        public void completedResponse(IAPIRequest request, IAPIResponse response) {
                            // The read report's response goes to an empty handler, so its outcome
                            // changes nothing here.
                            onPushReadResult(request, (ChatApi.PushReadResponse) response);
                        }

                        void onPushReadResult(IAPIRequest request, ChatApi.PushReadResponse response) {
                        }
                    }, YMTSupportApp.getApp().getApiTag());
                    // A second read acknowledgement, sent through MessageHasReadController with
                    // the id as a string and the action code.
                    MessageHasReadController.create(msg.getMessageId() + "", msg.getAction()).sendAck();

                    //移除DB
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            // Deletion runs off the main thread; the read listener is called only
                            // from onPostExecute, after the delete has returned.
                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/NewsSystemAdapter$MyOnClickListener$2",
                                    "AsyncTask");
                            ((IPollingMsgDao) ImplFactory.getImpl(IPollingMsgDao.class)).deleteMessage(msg.getMessageId() + "");
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            notifyReadListener(aVoid);
                        }

                        // Runs on the main thread once the delete finishes; when readListener is
                        // null nobody is told.
                        protected void notifyReadListener(Void aVoid) {
                            super.onPostExecute(aVoid);
                            //通知消息阅读，改变阅读状态
                            if (readListener != null) {
                                readListener.onNewsRead();
                            }
                        }
                    }.execute();
                }
            }

            //刷新数据
            notifyDataSetChanged();

            /**
             * 功能：根据推送的arg1  跳转到对应的h5
             */

            if (11 == msg.getAction()) {
                // The list was redrawn just above, before any navigation, so a row just marked
                // read loses its marker at once; action 11 then opens intentArg1 as a web page
                // with a fixed title.
                PluginWorkHelper.jumpWebPage(msg.getIntentArg1(), "消息中心");
            } else if (10 == msg.getAction()) {
                String content = "";
                if (!TextUtils.isEmpty(msg.getPayload())) {
                    try {
                        // A payload that cannot be parsed, or parses to null so reading content
                        // throws, is caught and leaves content empty; the text page still opens.
                        PollingMsgPayLoadEntity entity1 = JsonHelper.fromJson(msg.getPayload(), PollingMsgPayLoadEntity.class);
                        content = entity1.content;
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user/adapter/NewsSystemAdapter$MyOnClickListener");
                        Trace.error("消息content解析异常", "com/cyrotec/app/mass/user/adapter/NewsSystemAdapter$MyOnClickListener");
                    }

                }

                // The text page gets an empty first argument and the payload content, empty or
                // not.
                context.startActivity(TextMessageActivity.getIntent2Me(context, "", content));

            } else if (12 == msg.getAction()) {
                /**
                 * 功能：真正的跳转页面
                 */
                /**
                 * 评价单独处理
                 */
                if (msg.getTopic() != null && msg.getTopic().startsWith("evaluate")) {
                    // Topics beginning with evaluate skip the generic jump and are routed by
                    // handleEvaluate.
                    handleEvaluate(msg);
                } else {

                    if (!TextUtils.isEmpty(msg.getIntentArg1()) && msg.getIntentArg1().startsWith("ymtpage")) {

                        /**
                         * 特殊处理内部地址
                         */
                        Intent intent = null;
                        try {
                            // Internal ymtpage addresses are first resolved to a native intent; a
                            // NullReturnException is logged and leaves intent null.
                            intent = NativePageJumpManager.getInstance().resolveIntent(context, msg.getIntentArg1());
                        } catch (NativePageJumpManager.NullReturnException e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user/adapter/NewsSystemAdapter$MyOnClickListener");
                        }
                        if (intent != null) {
                            String stag = intent.getStringExtra("stag");
                            if (!TextUtils.isEmpty(stag)) {
                                // An existing stag extra is merged with pushStagJson; without one,
                                // pushStagJson is used as is.
                                stag = StagManager.mergeStag(pushStagJson, stag);
                                intent.putExtra("stag", stag);
                            } else {
                                intent.putExtra("stag", pushStagJson);
                            }
                            intent.putExtra("ist_replace", "1");
                            context.startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                            // Returns here so the generic jump below is not also run for the same
                            // tap.
                            return;
                        }
                    }

                    // Reached when intentArg1 is empty, is not a ymtpage address, or did not
                    // resolve to an intent; the helper gets intentArg1 unchanged.
                    PluginWorkHelper.jump(msg.getIntentArg1());

                }
            } else if (-1 == msg.getAction()) {
                StatServiceUtil.trackEvent("message_page_click_item", "type", "daily_recommend", "", "");
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/daily_recommend_users", "");
                // Action -1 is a built-in entry: after opening the daily recommend page its red
                // flag is cleared in preferences.
                AppPreferences.getInstance().setDailyRecommendRed(false);
            } else if (-2 == msg.getAction()) {
                StatServiceUtil.trackEvent("message_page_click_item", "type", "push_marketing", "", "");
                // Action -2 sets the push_maketing_red value to 0 with apply, which writes
                // asynchronously, then opens the marketing list page.
                AppPreferences.getInstance().getSharedPreferences().edit().putInt("push_maketing_red", 0).apply();
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=push_marketing_list");
            }
            // Any other action code only gets the tracking and acknowledgement above, with no page
            // opened.
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Opens the comment page for an evaluate message, switching to the buyer role first when
         * the current role id is 1.
         */
        private void handleEvaluate(PollingMsg msg) {
            String topic = msg.getTopic();
            if (topic != null) {
                boolean needChange = false;
                UserInfoManager infoManager = UserInfoManager.getInstance();
                int roleid = infoManager.getRoleId();

                if (roleid == 1) {
                    needChange = true;
                }
                if (needChange) {
                    // The cast means that when the role id is 1 the adapter must have been built
                    // with an Activity context.
                    infoManager.switchRole((Activity) context);
                    ToastUtil.show("正在为您切换到买家身份...");
                }
                // The Handler is made on the thread running onClick, so the runnable runs there;
                // after a role switch it waits 2000 ms, otherwise it is posted with no delay but
                // still runs after onClick returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // evaluate_done opens the comment list with argument 3; any other evaluate
                        // topic opens it with argument 2 plus the payload and message id, or does
                        // nothing when the payload is empty.
                        if (topic.equals("evaluate_done")) {
                            Intent intent = PluginWorkHelper.resolveMyCommentIntent("3");
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        } else {
                            if (!TextUtils.isEmpty(msg.getPayload())) {
                                Intent intent = PluginWorkHelper.resolveMyCommentIntent("2", msg.getPayload(), msg.getMessageId() + "");
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }, needChange ? 2000 : 0);
            }
        }
    }

    public OnSystemNewsReadLinstener getReadListener() {
        return readListener;
    }

    /**
     * Listener told after an unread message has been deleted locally; null means no one is told.
     */
    public void setReadListener(OnSystemNewsReadLinstener readListener) {
        this.readListener = readListener;
    }
}
