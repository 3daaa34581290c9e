package com.cyrotec.app.sdk.chat.core.listener;

import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

/** A page of a dialog's history, oldest first, and whether older messages remain. */
public interface LoadHistoryMsgCallback {
    void onLoaded(ArrayList<YmtMessage> messages, boolean hasMore);
}
