/*
 * Toggles the phrase panel through the provider, and does nothing while no provider is set.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

public class PhraseAction extends BaseAction {

    public PhraseAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.showOrHidePhrasePanel();
        }
    }
}
