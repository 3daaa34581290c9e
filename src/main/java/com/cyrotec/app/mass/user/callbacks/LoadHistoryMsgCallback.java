/*
 * Callback that receives a loaded batch of history messages together with a flag saying whether
 * the batch is incomplete.
 */
package com.cyrotec.app.mass.user.callbacks;

import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

public interface LoadHistoryMsgCallback {
    void onHistoryMsgLoaded(ArrayList<YmtMessage> friendHistoryMsgs, boolean msgIncomplete);
}
