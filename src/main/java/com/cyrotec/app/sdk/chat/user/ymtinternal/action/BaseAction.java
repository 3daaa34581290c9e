/*
 * Base for chat panel actions. Each action has a name and an IActionProvider set after
 * construction, and subclasses implement execute2 with the protected helpers. Every helper reads
 * the provider through a weak reference. When no provider was set or it has been collected, the
 * helper does nothing or returns 0, so an action never keeps its provider alive.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.content.Intent;

import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.ref.WeakReference;

public abstract class BaseAction {

    private final String actionName;

    /**
     * Null until setProvider is called.
     */
    private WeakReference<IActionProvider> providerRef;

    public BaseAction(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setProvider(IActionProvider provider) {
        this.providerRef = new WeakReference<>(provider);
    }

    public abstract void execute2();

    protected IActionProvider getProvider() {
        if (providerRef != null) {
            return providerRef.get();
        }

        return null;
    }

    protected void sendMessage(String txt, int contentType, String pic_url, SendMessageCallBack sendMessageCallBack) {
        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.sendMessage(txt, contentType, pic_url, sendMessageCallBack);
        }
    }

    protected void sendLocationMsg(String location_point, String title, double lat, double lon) {
        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.sendLocationMsg(location_point, title, lat, lon);
        }
    }

    protected void hidePanel() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.hidePanelView();
        }
    }

    public void showProgress() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            // This is the only helper that guards the provider call; exceptions from showing the
            // dialog are logged to LocalLog instead of propagating.
            try {
                provider.showProgressDialog();
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/action/BaseAction");
            }
        }
    }

    public void dismissProgress() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.dismissProgressDialog();
        }
    }

    public long getPeerUId() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            return provider.getPeerUId();
        }

        // 0 stands for "no provider", so callers cannot tell it apart from a real ID of 0.
        return 0;
    }

    public int getPeerType() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            return provider.getPeerType();
        }

        return 0;
    }

    /**
     * No-op by default; BasePhotoAction overrides it to handle picked media.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
