/*
 * Lets the chat SDK store its state through the UserAuthPrefrences singleton. Dialog message lists
 * use its chat-dialog accessors, and the dialog count uses its soft-input-height accessors.
 */
package com.cyrotec.app.mass.user.chat;

import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.sdk.chat.user.apiEntity.DialoagMessageEntity;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserPreferencesProvider;

import java.util.ArrayList;

/**
 * IM 对应的本地偏好设置接口
 */
public class YmtUserChatPreferences implements IChatUserPreferencesProvider {

    @Override
    public void setDialogMessages(ArrayList<DialoagMessageEntity> dialogMessages) {
        UserAuthPrefrences.getInstance().setChatDialogs(dialogMessages);
    }

    @Override
    public ArrayList<DialoagMessageEntity> getDialogMessages() {
        return UserAuthPrefrences.getInstance().getChatDialogs();
    }

    @Override
    public void setDialogCount(int dialogCount) {
        // The count is written with the soft-input-height setter, so anything else that changes
        // that preference changes this count too.
        UserAuthPrefrences.getInstance().setSoftInputHeight(dialogCount);
    }

    @Override
    public int getDialogCount() {
        return UserAuthPrefrences.getInstance().getSoftInputHeight();
    }
}
