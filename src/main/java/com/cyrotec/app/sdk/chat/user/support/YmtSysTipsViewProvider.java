/*
 * Builds a system-tip view by serializing the tip entity to JSON with JsonHelper and passing that
 * string and the context to YmtChatManager.createSystemTipView.
 */
package com.cyrotec.app.sdk.chat.user.support;

import android.content.Context;
import android.view.View;

import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.sdk.chat.support.provider.ISysTipsViewProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.util.JsonHelper;

public class YmtSysTipsViewProvider implements ISysTipsViewProvider {

    @Override
    public View createSysTipsView(Context context, ChatSysTipsEntity sysTipsEntity) {
        return YmtChatManager.createSystemTipView(context, JsonHelper.toJson(sysTipsEntity));
    }
}
