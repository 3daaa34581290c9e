package com.cyrotec.app.sdk.chat.core.interfaces;

/** Operations on the user's dialogs. */
public interface IConversionHandle {

    /** Fetches the user's dialogs from the server into the store (page 0 first). */
    void initDialogAndSequence(int page);

    /** Sets the dialog's top flag; returns the flag, or -1 when there is no such dialog. */
    int setTopConversionSync(String dialogId, int flag);
}
