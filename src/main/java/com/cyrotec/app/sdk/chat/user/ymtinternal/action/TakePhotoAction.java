/*
 * Opens the media picker from chat: it hides the panel, records two events, hides the soft
 * keyboard through the provider and starts the picker. The picker accepts pictures and video, at
 * most MEDIA_LIMIT_SIZE items, with source "chat" and original pictures kept. Any exception while
 * setting up or starting it is logged and printed, and the chat stays as it was.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class TakePhotoAction extends BasePhotoAction {

    /**
     * Passed to setLimit_size as the maximum number of items picked at once.
     */
    private static final int MEDIA_LIMIT_SIZE = 15;

    public TakePhotoAction(String text) {
        super(text);
    }

    @Override
    public void execute2() {
        hidePanel();
        StatServiceUtil.trackEvent("native_chat_choose_photo", "", "", "", "");
        StatServiceUtil.trackEvent("native_chat_page", "click", "choose_photo", "", "");
        try {
            hidePanel();
            IActionProvider provider = getProvider();
            if (provider != null) {
                provider.hideSoftInput();
            }
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                    .setOnly_gallery(true)
                    .setHas_video(true)
                    .setHas_pic(true)
                    .setAllow_gallery(false)
                    .setLimit_size(MEDIA_LIMIT_SIZE)
                    .setSource("chat")
                    .setOrigin_pic(true));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/action/TakePhotoAction");
            e.printStackTrace();
        }
    }
}
