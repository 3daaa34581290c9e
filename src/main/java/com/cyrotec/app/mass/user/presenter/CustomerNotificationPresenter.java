/*
 * Presenter for the customer notification detail screen that opens a customer chat, a media album
 * or a supply page through route URLs. For a first expression of interest, handlePush reports it
 * to the server and triggers an interest message. It then jumps to the chat with auto-send text
 * when a "sendMsgOnNet" event arrives or a one-second timer fires, whichever comes first. start
 * binds the events; clear unbinds them and cancels the timer.
 */
package com.cyrotec.app.mass.user.presenter;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.activity.CustomerNotificationDetailActivity;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.contract.CustomerNotificationContract;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.user.apiEntity.CustomerManagerBusinessPushMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CustomerManagerOrderMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rx.Observer;
import rx.schedulers.Schedulers;

public class CustomerNotificationPresenter implements CustomerNotificationContract.Presenter{


    /**
     * Prefix of the per-customer, per-message MMKV key marking interest already sent. For example,
     * customer 42 and message 7 give "IS_INTEREST_MSG_IDcid_42_7".
     */
    private final String  interestMsgKeyPrefix = "IS_INTEREST_MSG_ID";

    private final String sourceName = "customer_notification_detail";
    // multi-process mode, no crypt key
    MMKV kvStore = MMKV.defaultMMKV(2, null);


    private CustomerNotificationDetailActivity activity;
    private UnBinder unbinder;
    /**
     * Runs the one-second fallback jump; it is set to null in clear, so later pushes schedule
     * nothing.
     */
    private Handler handler = new Handler();
    private String pendingJumpUrl;
    /**
     * True once the pending chat jump succeeded; it blocks a second jump from the timer or the
     * event, and stop resets it.
     */
    boolean jumped = false;

    public CustomerNotificationPresenter(CustomerNotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        // This binding is needed for onSendMsgResult to fire; without it, only the one-second
        // timer triggers the chat jump.
        unbinder = RxEvents.getInstance().binding(this);
    }

    @Override
    public void stop() {
        // Resetting lets the next push, after the screen returns, jump again.
        jumped = false;
    }

    @Override
    public void clear() {
        if (unbinder != null && !unbinder.isUnbind()) {
            unbinder.unbind();
        }
        if (handler != null) {
            // Drops a pending fallback jump so it cannot fire after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void handlePush(CustomerManagerBusinessPushMeta meta) {
        if (meta == null) return;
        String tag = interestMsgKeyPrefix +"cid_" + meta.customer_id + "_" + meta.scrm_message_id;
        // A stored true means interest was already sent for this customer and message, so the send
        // flow below is skipped.
        boolean hasInterest = kvStore.decodeBool(tag, false);
        long customerId = meta.customer_id;
        // A null or empty name or avatar becomes an empty string, so URL encoding never receives
        // null.
        String customerName = TextUtils.isEmpty(meta.realname) ? "" : meta.realname;
        String customerAvatar = TextUtils.isEmpty(meta.portrait) ? "" : meta.portrait;
        String duiwaijinmaUrl = "ymtpage://com.cyrotec.app.mass/native_chat?" +
                "peer_uid=" + customerId +
                "&peer_type=0&peer_name=" + encodeParam(customerName) +
                "&peer_icon_url=" + encodeParam(customerAvatar) +
                "&service_source="+sourceName ;


        if (hasInterest) {
            PluginWorkHelper.jump(duiwaijinmaUrl);
            return;
        }

        // Reports the interest to the server as fire-and-forget; its outcome does not affect the
        // jump below.
        calInterest(meta.scrm_message_id);

        // Card metadata for the interest message; its url reopens this detail screen with the full
        // push meta as JSON.
        CustomerManagerOrderMeta orderMeta = new CustomerManagerOrderMeta();

        orderMeta.product_title = meta.content;
        orderMeta.price_unit = meta.unit_name;
        orderMeta.price_unit_name =  meta.unit_name;
        orderMeta.product_img =  meta.product_img;
        orderMeta.product_name =  meta.title;
        orderMeta.product_price = meta.price;
        orderMeta.supply_id = meta.supply_id;
        orderMeta.scrm_message_id = meta.scrm_message_id;
        orderMeta.business_peer_id = meta.customer_id;
        String detailUrl = "ymtpage://com.cyrotec.app.mass/customer_notification_detail?datas=" +  JsonHelper.toJson(meta);
        orderMeta.url = detailUrl;
        String metaJson = JsonHelper.toJson(orderMeta);


        String pendingInterestKey = tag;

        // Set before the send action is triggered, so the result event or the timer that follows
        // has a URL to jump to.
        this.pendingJumpUrl = duiwaijinmaUrl+ "&auto_send_text=对你发的内容很感兴趣，可以详细聊一下&source_from="+sourceName;


        try {
            // Triggers the send action with message type 26 and the URL-encoded card metadata;
            // object_id is always 0.
            PluginWorkHelper.jump( "ymtaction://com.cyrotec.app.mass.user/sendMessage?" +
                    "customer_id=" + customerId +
                    "&message_content=" + URLEncoder.encode("[内容]", "utf-8") +
                    "&message_type=26" +
                    "&meta=" + URLEncoder.encode(metaJson, "utf-8") +
                    "&peer_name=" + URLEncoder.encode(customerName, "utf-8") +
                    "&peer_avatar=" + URLEncoder.encode(customerAvatar, "utf-8") +
                    "&service_source=customer_notification_interest" +
                    "&object_id=" + 0);

        } catch (UnsupportedEncodingException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
            e.printStackTrace();
        }

        // Fallback: if no send-result event has caused the jump within 1000 ms, jump anyway.
        // onSendMsgResult cancels this when it jumps first.
        if(handler != null) handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!jumped) {
                    jumpToPendingUrl();
                    return;
                }
            }
        },1000);
        // Written after the send is triggered and regardless of its outcome, so the next tap on
        // this message takes the direct chat path.
        kvStore.encode(pendingInterestKey, true );
    }

    @Override
    public void sendMedia(List<CustomerManagerBusinessPushMeta.MediaEntity> mediaEntities, String preUrl) {
        // Finds the entry the tapped preview URL belongs to; -1 means no match, and nothing opens.
        int index = indexOfMedia(mediaEntities, preUrl);
        if(index > -1 ){
            try {
                // Opens the album over all entries, starting at the tapped one; for example, a
                // match at the third entry gives currentPage=2.
                PluginWorkHelper.jump("common_library/photo_album?pages="
                        + URLEncoder.encode(JsonHelper.toJson(mediaEntities), "utf-8")
                        + "&content=" + URLEncoder.encode("", "utf-8")
                        + "&isAutoPlay=true"
                        + "&currentPage=" + index
                );
            } catch (UnsupportedEncodingException e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
                e.printStackTrace();
            }
        }
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private int indexOfMedia(List<CustomerManagerBusinessPushMeta.MediaEntity> mediaEntities, String preUrl) {
        // An empty preUrl or a null list yields -1. Entries without pre_url are skipped, and among
        // duplicates the first match wins.
        if(TextUtils.isEmpty(preUrl) || mediaEntities == null) return -1;
        for (int i = 0; i < mediaEntities.size(); i++) {
            String pre_url = mediaEntities.get(i).pre_url;
            if (!TextUtils.isEmpty(pre_url) && pre_url.equals(preUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads a file under the external storage root into a string using the default charset. An
     * unmounted storage or an unopenable file gives an empty string, and a read error gives
     * whatever was read before it.
     */
    public String readExternalFile(String name) {
        ByteArrayOutputStream ops = new ByteArrayOutputStream();
        FileInputStream fis = null;
        byte[] data = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    ops.write(buffer, 0, len);
                }

            }
        } catch (FileNotFoundException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
            e.printStackTrace();
        } catch (IOException e) {

            LocalLog.log(e, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LocalLog.log(e, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
                    e.printStackTrace();
                }
            }
        }
        data = ops.toByteArray();
        return new String(data);
    }

    @Override
    public void loadMessages(long supply_id) {
        String url = "ymtpage://com.cyrotec.app.mass/weex?page_name=supply_detail&supply_id="+supply_id;
        if(supply_id > 0) {
            PluginWorkHelper.jump( url );
        }
    }

    // 计算意向推送
    private void calInterest(long scrmMsgId) {
        if(activity != null) {
            // Subscription and delivery both stay on the IO scheduler, and all three callbacks
            // ignore the outcome, including errors.
            activity.rxAPI.fetch(new NativeChatApi.CalInterestRequest(scrmMsgId))
                    .subscribeOn( Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<YmtResponse>() {
                        @Override
                        public void onNext(YmtResponse response) {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

    }

    // Receives "sendMsgOnNet" events via CustomerNotificationPresenter$$EventBinder
    public void onSendMsgResult(Boolean send) {

        // The Boolean is not consulted: any result, success or failure, triggers the chat jump if
        // none has happened yet.
        if(!jumped) {
            jumpToPendingUrl();
            // Removing every callback cancels the one-second fallback, which is the only thing
            // this class posts.
            if(handler != null)  handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * jumped is set only after the jump returns without throwing, so a failed jump from the timer
     * leaves a later event free to retry. An empty pendingJumpUrl does nothing.
     */
    final void jumpToPendingUrl() {
        if (!TextUtils.isEmpty(pendingJumpUrl)) {
            try {
                PluginWorkHelper.jump( pendingJumpUrl );
                jumped = true;
            } catch (Exception ex) {
                LocalLog.log(ex, "com/ymt360/app/mass/user/presenter/CustomerNotificationPresenter");
                ex.printStackTrace();
            }
        }
    }

}
