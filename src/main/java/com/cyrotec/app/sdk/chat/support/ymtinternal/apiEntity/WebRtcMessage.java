/*
 * A call-record message whose meta turns a leave code and a time string into display text.
 * getShowStr takes a label from chatState: 11 gives 视频聊天 (video chat), 12 gives 语音聊天 (voice chat),
 * and any other value gives an empty string. It then maps leaveCode one way when isSelf is true
 * and another way when it is false. Codes 10004 and 10005 show the label followed by chatTime.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.apiEntity;

import com.cyrotec.app.push.entity.YmtMessage;

public class WebRtcMessage extends YmtMessage {

    public static class WebRtcMeta extends YmtMessageMeta {
        public int leaveCode;
        public String chatTime;


        public String getShowStr(boolean isSelf, int chatState) {
            String chatType = "";
            if (chatState == 11) {
                chatType = "视频聊天";
            } else if (chatState == 12) {
                chatType = "语音聊天";
            }
            if (isSelf) {
                switch (leaveCode) {
                    case 10000:
                    case 10003:
                        return "已取消";
                    case 10002:
                        return "对方无应答";
                    case 10001:
                        return "对方已拒绝";
                    case 10007:
                    case 10009:
                        return "对方无法接通";
                    case 10004:
                    case 10005:
                        return chatType + chatTime;
                    case 10006:
                        return "网络异常，聊天结束";
                }
            } else {
                switch (leaveCode) {
                    case 10000:
                    case 10002:
                    case 10003:
                    case 10007:
                    case 10009:
                        return "对方已取消";
                    case 10001:
                        return "已拒绝";
                    case 10004:
                    case 10005:
                        return chatType + chatTime;
                    case 10006:
                        return "网络异常，聊天结束";
                }
            }
            // Leave codes not listed fall through to the bare label. For example, leaveCode 0 with
            // chatState 12 yields 语音聊天, and with chatState 5 yields an empty string.
            return chatType;
        }
    }
}
