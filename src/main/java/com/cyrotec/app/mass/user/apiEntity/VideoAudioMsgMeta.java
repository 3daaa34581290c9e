package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.push.entity.YmtMessage;

public class VideoAudioMsgMeta extends YmtMessage.YmtMessageMeta {
    public String msg;
    //chat_type: // 0:语音 1:视频
    public int chatType;
    //chat_status: // 0:主动发起语音(接受方) 1: 主动发起语音(发送方) 2:接受语音(接受方) 3:接受语音(发送方) 4: 挂断语音 5: 主动发起视频(接收方) 6: 主动发起视频(发送方) 7: 已接受视频(接收方) 8: 已接受视频(发送方) 9: 取消视频
    public int chatStaus;
}
