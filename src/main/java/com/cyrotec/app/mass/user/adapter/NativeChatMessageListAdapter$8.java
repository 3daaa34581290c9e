/*
 * Click handler for a video message. For a received video it records a play_video stat, rejects an
 * empty video_url with a toast, then opens the big-picture page positioned on the entry whose
 * video_url matches. For the user's own video it asks NativeChatDetailActivity to upload it again,
 * and does nothing under any other activity.
 */
package com.cyrotec.app.mass.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class NativeChatMessageListAdapter$8 implements View.OnClickListener {
    final NativeChatMessageListAdapter this$0;
    final YmtMessage.VideoMsgMeta val$meta;
    final YmtMessage val$message;
    final boolean val$mine;

    /**
     * The boolean z is the second parameter and is stored in val$mine, which decides between
     * viewing the video and re-uploading it.
     */
    NativeChatMessageListAdapter$8(NativeChatMessageListAdapter this$0, boolean z, YmtMessage.VideoMsgMeta videoMsgMeta, YmtMessage ymtMessage) {
        this.this$0 = this$0;
        this.val$mine = z;
        this.val$meta = videoMsgMeta;
        this.val$message = ymtMessage;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        if (!this.val$mine) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "play_video", "", "");
            if (TextUtils.isEmpty(this.val$meta.video_url)) {
                ToastUtil.show("视频链接错误！");
                return;
            }
            // Rebuilt before searching so the found index lines up with the list serialized into
            // the jump URL.
            this.this$0.updateBigPicList();
            String url = "";
            try {
                url = URLEncoder.encode(this.val$meta.video_url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
            // Left at 0 when no entry matches, so the viewer then opens at the first item.
            int index = 0;
            for (int i = 0; i < this.this$0.bigPicList.size(); i++) {
                if (url.equals(this.this$0.bigPicList.get(i).video_url)) {
                    index = i;
                    break;
                }
            }
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/wx_big_pic?bigPics=" + JsonHelper.toJson(this.this$0.bigPicList) + "&currentPosition=" + index + "&saveable=true");
            this.this$0.activity.overridePendingTransition(0, 0);
        } else if (this.this$0.activity instanceof NativeChatDetailActivity) {
            ((NativeChatDetailActivity) this.this$0.activity).reUploadVideo(this.val$message);
        }
    }
}
