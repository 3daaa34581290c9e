/*
 * Extends YmtMessage only to nest RtcChatMeta, which turns a real-time call's msgType and
 * leaveCode into the status text shown for that call. getShwoStr first picks a prefix from
 * msgType, then looks up leaveCode in one of two tables chosen by isC.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import com.cyrotec.app.push.entity.YmtMessage;

public class YmtPluginMessage extends YmtMessage {

    public static class RtcChatMeta extends YmtMessageMeta{

        /**
         * Codes 10000 to 10009, except 10008, are listed in getShwoStr; any other value takes the
         * default branch and yields the bare prefix.
         */
        public int leaveCode;
        public String chatTime;

        /**
         * Returns a fixed status string, the prefix plus chatTime, or the bare prefix. For
         * example, msgType 11, isC false, leaveCode 10005 and chatTime "02:10" give "视频聊天02:10",
         * and a null chatTime would append "null" through string concatenation.
         */
        public String getShwoStr(boolean isC,int msgType){
            String startStr;
            // Only 12 and 11 set a prefix, so for any other msgType the duration and default cases
            // return an empty string or just chatTime.
            switch (msgType) {
                case 12:
                    startStr = "语音聊天";
                    break;
                case 11:
                    startStr = "视频聊天";
                    break;
                default:
                    startStr = "";
                    break;
            }
            if (isC) {
                switch (leaveCode) {
                    case 10000:
                    case 10003:
                        return "已取消";
                    case 10001:
                        return "对方已拒绝";
                    case 10002:
                        return "对方无应答";
                    case 10004:
                    case 10005:
                        return  startStr+ chatTime;
                    case 10006:
                        break;
                    case 10007:
                    case 10009:
                        return "对方无法接通";
                    default:
                        return startStr;
                }
            } else {
                // Here 10002, 10007 and 10009 share the cancelled text with 10000, while the isC
                // branch gives each of them its own text.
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
                        return startStr+ chatTime;
                    case 10006:
                        break;
                    default:
                        return startStr;
                }
            }

            // leave code 10006 ends up here on both sides
            return "网络异常，聊天结束";
        }

    }
}
