/*
 * Click handler for an image message in the chat list: it rebuilds the adapter's bigPicList, finds
 * the tapped image's position in it, and opens the big-picture page with the whole list as JSON
 * plus that position, with the activity transition animation turned off.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class NativeChatMessageListAdapter$5 implements View.OnClickListener {
    final NativeChatMessageListAdapter this$0;
    final YmtMessage.ImgMsgMeta val$meta;

    NativeChatMessageListAdapter$5(NativeChatMessageListAdapter this$0, YmtMessage.ImgMsgMeta imgMsgMeta) {
        this.this$0 = this$0;
        this.val$meta = imgMsgMeta;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        // Refreshes bigPicList before the search so that the index found matches the list
        // serialized into the jump URL below.
        this.this$0.updateBigPicList();
        String url = "";
        try {
            url = URLEncoder.encode(this.val$meta.img_url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        // Stays 0 when no entry's img_url equals the encoded URL, so the viewer then opens at the
        // first item.
        int index = 0;
        for (int i = 0; i < this.this$0.bigPicList.size(); i++) {
            if (url.equals(this.this$0.bigPicList.get(i).img_url)) {
                index = i;
                break;
            }
        }
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/wx_big_pic?bigPics=" + JsonHelper.toJson(this.this$0.bigPicList) + "&currentPosition=" + index + "&saveable=true");
        this.this$0.activity.overridePendingTransition(0, 0);
    }
}
