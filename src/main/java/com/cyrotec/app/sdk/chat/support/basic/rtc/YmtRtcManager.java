/*
 * Turns the results of audio and video call screens into chat call-record messages.
 * registerCallReceiver registers a non-exported receiver for the "rtc_audio" and "rtc_video"
 * actions. Each broadcast updates toTele, maps the action to type 12 for audio or 11 for video,
 * and, for a listed leave code, passes the chat time and code to sendCallMessage. That method
 * picks the summary text by type, serializes a meta with the chat time and leave code, clears the
 * input and sends the result through the message factory. unregisterCallReceiver releases the
 * receiver and does nothing when none is registered.
 */
package com.cyrotec.app.sdk.chat.support.basic.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.cyrotec.app.sdk.chat.base.logger.ILogger;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.ymtinternal.apiEntity.WebRtcMessage;

import java.util.Objects;

public class YmtRtcManager {

    public static YmtRtcManager createInstance(Context context) {
        return new YmtRtcManager(context);
    }

    private final Context context;
    private BroadcastReceiver receiver;
    private IMessageUpdateUIListener updateUIListener;
    private IMessageFactory messageFactory;

    final ILogger logger;
    private final YmtBaseChatSdkHolder chatSdkHolder;

    private YmtRtcManager(Context context) {
        this.context = context;
        chatSdkHolder = YmtBaseChatSdkHolder.getInstance();
        logger = chatSdkHolder.getLoggerFactory().getLogger(YmtRtcManager.class.getSimpleName());
    }

    public void registerCallReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("rtc_video");
        filter.addAction("rtc_audio");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logger.d("rtc activity result");
                if (intent == null) {
                    return;
                }
                // Set before the leave-code check, so every non-null broadcast updates it; a
                // missing extra resets it to false.
                toTele = intent.getBooleanExtra("to_tele", false);
                // 12: audio call, 11: video call
                int type = Objects.equals(intent.getAction(), "rtc_audio") ? 12 : 11;
                String chatTime = intent.getStringExtra("chat_time");
                // A missing leave_code defaults to 0, which is not listed, so no message is sent;
                // codes 10000–10007 and 10009 send, while 10008 and others are ignored.
                int leaveCode = intent.getIntExtra("leave_code", 0);
                switch (leaveCode) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10003:
                    case 10004:
                    case 10005:
                    case 10006:
                    case 10007:
                    case 10009:
                        sendCallMessage(chatTime, leaveCode, type);
                        break;
                }
            }
        };
        // From API level 33 the platform overload takes the not-exported flag directly; older
        // levels go through ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Written both by the receiver and by setToTele, so the last writer wins.
     */
    boolean toTele;

    public boolean getToTele() {
        return toTele;
    }

    public void setToTele(boolean toTele) {
        this.toTele = toTele;
    }

    final void sendCallMessage(String chatTime, int code, int type) {
        // Stays empty for a type other than 11 or 12, although the receiver only passes those two.
        String content = "";
        switch (type) {
            case 12:
                content = "[\u8bed\u97f3\u901a\u8bdd]";
                break;
            case 11:
                content = "[\u89c6\u9891\u901a\u8bdd]";
                break;
        }
        WebRtcMessage.WebRtcMeta meta = new WebRtcMessage.WebRtcMeta();
        meta.chatTime = chatTime;
        meta.leaveCode = code;
        // The input is cleared even when no factory is set and nothing is sent.
        if (updateUIListener != null) {
            updateUIListener.clearInputMessage();
        }
        if (messageFactory != null) {
            // The callback overrides nothing, so the send result is not handled here.
            messageFactory.sendMessage(content, type, chatSdkHolder.getToolsProvider().obj2json(meta), new SendMessageCallBack() {
            });
        }
    }

    public void setUpdateUIListener(IMessageUpdateUIListener updateUIListener) {
        this.updateUIListener = updateUIListener;
    }

    public void setMessageFactory(IMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }

    public void unregisterCallReceiver() {
        // The null check and reset make a second call a no-op.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
