package com.cyrotec.app.push.manager;

import android.util.Log;

/** Traces the arrival of chat pushes: how many came and when the last one did. */
public class ChatMsgTracer {

    private static int pushCount;
    private static long lastPushTime;

    /**
     * Synchronized on the class, so pushes from several threads lose no count and log a matching
     * time.
     */
    public static synchronized void onPushReceived() {
        pushCount++;
        lastPushTime = System.currentTimeMillis();
        Log.d("ChatMsgTracer", "push " + pushCount + " at " + lastPushTime);
    }
}
