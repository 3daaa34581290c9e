package com.cyrotec.app.push;

/** Which dialog is open on screen: pushes for it raise no notification. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    /**
     * Never null: "" means no dialog is open. volatile, so a read on another thread sees the
     * latest set.
     */
    private volatile String chattingDialogId = "";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setChattingDialogId(String dialogId) {
        chattingDialogId = dialogId == null ? "" : dialogId;
    }

    public void clearChattingDialogId() {
        chattingDialogId = "";
    }

    public String getChattingDialogId() {
        return chattingDialogId;
    }
}
