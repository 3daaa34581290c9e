/*
 * Builds the text shown for a finished voice or video chat message. It picks a label from the chat
 * type, then may replace it or extend it based on why the chat ended and whether the current user
 * started it.
 */
package com.cyrotec.app.mass.user.apiEntity;

import androidx.annotation.Nullable;

import com.cyrotec.app.push.entity.YmtMessage;

public class YmtPluginMessage extends YmtMessage {
    /**
     * Meta for a chat session message: leaveCode gives how the chat ended, and chatTime is
     * appended to the label when the chat actually took place.
     */
    public static class RtcChatMeta extends YmtMessageMeta {

        public int leaveCode;
        @Nullable
        public String chatTime;

        /**
         * rtcType 11 starts the label as video chat and 12 as voice chat; any other type starts
         * empty. An unmatched leaveCode keeps that starting label.
         */
        public String getShwoStr(boolean isSelf, int rtcType) {
            String show = "";
            switch (rtcType) {
                case 11:
                    show = "视频聊天";
                    break;
                case 12:
                    show = "语音聊天";
                    break;
            }

            // The same leaveCode reads differently per side. For example, 10001 gives "对方已拒绝" to
            // the caller but "已拒绝" to the receiver, and 10002 tells the receiver that the other
            // side cancelled.
            if (isSelf) {
                switch (leaveCode) {
                    case 10000:  // 取消
                    case 10003:
                        show = "已取消";
                        break;
                    case 10001:  // 拒绝
                        show = "对方已拒绝";
                        break;
                    case 10002:  // 对方无响应
                        show = "对方无应答";
                        break;
                    case 10004:
                    case 10005:
                        // Appends to the type label rather than replacing it: rtcType 11,
                        // leaveCode 10004 and chatTime "03:12" give "视频聊天03:12". An unknown
                        // rtcType leaves only chatTime.
                        show += chatTime;
                        break;
                    case 10006:  // 网络异常
                        show = "网络异常，聊天结束";
                        break;
                    case 10007:
                    case 10009:
                        show = "对方无法接通";
                        break;
                }
            } else {
                switch (leaveCode) {
                    case 10000:  // 取消
                    case 10003:
                        show = "对方已取消";
                        break;
                    case 10001:  // 拒绝
                        show = "已拒绝";
                        break;
                    case 10002:  // 对方无响应
                        show = "对方已取消";
                        break;
                    case 10004:
                    case 10005:
                        show += chatTime;
                        break;
                    case 10006:  // 网络异常
                        show = "网络异常，聊天结束";
                        break;
                    case 10007:
                    case 10009:
                        show = "对方已取消";
                        break;
                }

            }

            return show;
        }
    }

}
