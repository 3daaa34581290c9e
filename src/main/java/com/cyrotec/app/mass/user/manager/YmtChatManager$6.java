/*
 * Background task that marks an outgoing message with status 3 when the user still needs to bind a
 * phone number.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtMessage;

class YmtChatManager$6 extends AsyncTask<Void, Void, Void> {
    final  YmtChatManager  ymtChatManager;

    final YmtMessage message;

    YmtChatManager$6(YmtChatManager ymtChatManager, YmtMessage message) {
        this.ymtChatManager = ymtChatManager;
        this.message = message;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... params) {
        // If no phone binding is needed, the message is left unchanged.
        if (PhoneNumberManager.getInstance().needBindPhone()) {
            // mark the message as failed
            MessageOp.getInstance().updateStatus(message, 3);
        }
        return null;
    }
}
