/*
 * Item click handler for the quick message list. It looks up the tapped entry in the stored quick
 * messages, puts its text into the input and triggers the send button, then closes the quick
 * panel. In edit mode, or when the stored list or adapter is missing, the tap does nothing.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.apiEntity.QuickMessageEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;

import java.util.ArrayList;

@NBSInstrumented
class NativeChatDetailActivity$27 implements AdapterView.OnItemClickListener {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$27(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppMethodBeat.i(33110);
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Uses the global fast-double-click check rather than the per-listener form used by the
        // click handlers.
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            AppMethodBeat.o(33110);
            return;
        }
        ArrayList<QuickMessageEntity> quickMessages = UserAuthPrefrences.getInstance().getQuickMessages();
        // Position indexes the list read from preferences, so the adapter's rows must be in the
        // same order as that stored list.
        if (!(quickMessages == null || this.this$0.quickMessageAdapter == null || this.this$0.quickMessageAdapter.isEditMode())) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "send_quick_message", "", quickMessages.get(position).getMsg_id() + "");
            // The message's toString result is the text to send; an empty result leaves the
            // input's current content in place.
            String quickMessageText = ((QuickMessageEntity) quickMessages.get(position)).toString();
            if (!TextUtils.isEmpty(quickMessageText)) {
                this.this$0.messageInput.setText(quickMessageText);
            }
            // Sending goes through the send button's own click handling rather than a direct send
            // call.
            this.this$0.sendButton.performClick();
            this.this$0.closeQuickPanel();
        }
        NBSActionInstrumentation.onItemClickExit();
        AppMethodBeat.o(33110);
    }
}
