/*
 * Builds a View for a system-tip chat entity in the given Context.
 */
package com.cyrotec.app.sdk.chat.support.provider;

import android.content.Context;
import android.view.View;

import com.cyrotec.app.push.entity.ChatSysTipsEntity;

public interface ISysTipsViewProvider {
    View createSysTipsView(Context context, ChatSysTipsEntity sysTipsEntity);
}
