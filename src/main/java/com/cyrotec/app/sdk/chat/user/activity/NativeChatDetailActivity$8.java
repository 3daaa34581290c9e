/*
 * Ties the phrase adapter's progress events to the activity's progress dialog. onProgressStart
 * shows the dialog and onProgressEnd dismisses it, so each start needs a matching end to clear it.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.PhraseAdapter;

class NativeChatDetailActivity$8 implements PhraseAdapter.OnPhraseProgressListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$8(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgressStart() {
        this.this$0.showProgressDialog();
    }

    @Override
    public void onProgressEnd() {
        this.this$0.dismissProgressDialog();
    }
}
