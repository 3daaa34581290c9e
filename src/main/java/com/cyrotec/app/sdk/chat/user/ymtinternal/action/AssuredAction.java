package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

/**
 * Action that opens the assured contract list for the current peer.
 */
public class AssuredAction extends BaseAction {

    public AssuredAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        // The panel is hidden before the jump. The peer id is 0 if the provider is gone.
        hidePanel();

        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_list&peer_uid=" + getPeerUId());
    }
}
