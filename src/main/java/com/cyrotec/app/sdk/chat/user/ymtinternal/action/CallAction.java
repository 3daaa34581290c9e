/*
 * Starts a call to the current peer through CallTransferManager.call400 from the app's current
 * Activity, tagged "chatting" and passing the peer ID both as a string and as a number. Any
 * exception is logged rather than thrown.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class CallAction extends BaseAction {

    public CallAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        try {
            CallTransferManager.getInstance()
                    .call400(BaseYMTApp.getApp().getCurrentActivity(), "chatting", String.valueOf(getPeerUId()), getPeerUId());
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/action/CallAction");
        }
    }
}
