/*
 * Video-chat row provider that inherits meta parsing and tap-to-call from its base class,
 * supplying only its own two layout ids and view-stub id.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import com.google.gson.Gson;
import com.cyrotec.app.sdk.chat.support.R;

/**
 * 消息模块：视频聊天
 */
public class VideoChatItemProvider extends BaseRtcItemProvider {

    public VideoChatItemProvider(Gson gson) {
        super(gson);
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{1010, 2010};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_video_chat;
    }
}
