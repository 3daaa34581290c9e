/*
 * Audio-chat row provider that inherits the base class's meta parsing and tap-to-call behaviour,
 * supplying only its own two layout ids and view-stub id.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import com.google.gson.Gson;
import com.cyrotec.app.sdk.chat.support.R;

/**
 * 消息模块：音频聊天
 */
public class AudioChatItemProvider extends BaseRtcItemProvider {

    public AudioChatItemProvider(Gson gson) {
        super(gson);
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{1011, 2011};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_audio_chat;
    }
}
