/*
 * Takes a Boolean result telling whether the peer is in the phone book and brings the activity in
 * line with it. onCallback casts its argument and hands it to updateAddToContacts. That method
 * releases checkPhoneBookSubscription, stores the flag in isInPhoneBook, switches the popup's
 * add-to-contacts item between its remove and add forms, and hides tip views to match.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 查联系人是否存在
 */
class NativeChatDetailActivity$41 extends SimpleEventCallback {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$41(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCallback(Object checkRxEventJSBObject) {
        AppMethodBeat.i(33140);
        (NativeChatDetailActivity$41.this).updateAddToContacts((Boolean) checkRxEventJSBObject);
        AppMethodBeat.o(33140);
    }

    public void updateAddToContacts(Boolean isAdded) {
        AppMethodBeat.i(33139);
        try {
            // The field is cleared after unsubscribing, so a later result finds it null and skips
            // this step. Any Throwable here is only logged, so the UI update below still runs.
            if (this.this$0.checkPhoneBookSubscription != null) {
                this.this$0.checkPhoneBookSubscription.unsubscribe();
                this.this$0.checkPhoneBookSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e);
        }

        this.this$0.isInPhoneBook = isAdded;
        if (this.this$0.isInPhoneBook) {
            TextView addToContactsItem;
            // The popup item changes only when the popup exists; otherwise only the activity's own
            // views are touched.
            if (this.this$0.moreFunctionPopup != null) {
                addToContactsItem = this.this$0.moreFunctionPopup.getContentView().findViewById(R.id.tv_add_to_contacts);
                addToContactsItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.move_out_of_phone_book, 0, 0, 0);
                addToContactsItem.setText(UserApp.getContext().getString(R.string.remove_from_phone_book));
            }

            // In the phone-book case headerTipView is hidden, while the else branch leaves it as
            // it was.
            this.this$0.headerTipView.setVisibility(View.GONE);
            if (this.this$0.unfocusRedSpotInPopup != null) {
                this.this$0.unfocusRedSpotInPopup.setVisibility(View.GONE);
            }
        } else {
            TextView addToContactsItem;
            if (this.this$0.moreFunctionPopup != null) {
                addToContactsItem = this.this$0.moreFunctionPopup.getContentView().findViewById(R.id.tv_add_to_contacts);
                addToContactsItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.move_in_phone_book, 0, 0, 0);
                addToContactsItem.setText(UserApp.getContext().getString(R.string.add_to_phone_book));
            }

            if (this.this$0.unfocusRedSpotInPopup != null) {
                this.this$0.unfocusRedSpotInPopup.setVisibility(View.GONE);
            }
        }
        // Official accounts always end with headerTipView hidden, whatever the phone-book result
        // was.
        if (YmtChatManager.getInstance().isOfficialAccount(this.this$0.peerUid, this.this$0.peerType)) {
            this.this$0.headerTipView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(33139);
    }
}
