/*
 * Background task that marks every message as read in each conversation of the given list, one
 * database call per dialog.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtConversation;

import java.util.ArrayList;

class YmtChatManager$25 extends AsyncTask<Void, Void, Void> {
    final  YmtChatManager ymtChatManager;

    final ArrayList valuesList;

    YmtChatManager$25(YmtChatManager ymtChatManager, ArrayList valuesList) {
        this.ymtChatManager = ymtChatManager;
        this.valuesList = valuesList;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... params) {

        for (YmtConversation conversion : (ArrayList<YmtConversation>) valuesList) {
            // Null entries and conversations without a dialog id are skipped, so a partial or
            // empty list never reaches the message store.
            if (conversion != null) {
                if (!TextUtils.isEmpty(conversion.getDialog_id())) {
                    MessageOp.getInstance().markReadByDialog(
                            conversion.getDialog_id());
                }
            }
        }
        return null;
    }
}
