package com.cyrotec.app.sdk.chat.support.basic;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;

/**
 * Builds chat messages and sends them through a SendMessageCallBack.
 */
public interface IMessageFactory {

    YmtMessage sendLocalVideoMessage(String videolocalpath, String thumbnailLocalPath, String str);

    /**
     * 将一些字符串等参数嵌入 YmtMessage 中
     *
     * @param message
     * @param msg_type
     * @param meta
     * @return
     */
    YmtMessage buildMessage(String message, int msg_type, String meta);

    /**
     * 将构建好的message 发出去
     *
     * @param message
     * @param callBack
     */
    void sendMsg(YmtMessage message, SendMessageCallBack callBack);

    /**
     * 构造参数->message发出
     *
     * @param message
     * @param msg_type
     * @param meta
     * @param callBack
     */
    void sendMessage(String message, int msg_type, String meta, SendMessageCallBack callBack);


    /**
     * Name differs from sendMsg only by spelling; both take a built message and a callback.
     */
    void sentMsgOnNet(YmtMessage message, SendMessageCallBack callBack);

}
