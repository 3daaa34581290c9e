package com.cyrotec.app.sdk.chat.user.provider;

import com.cyrotec.app.sdk.chat.user.apiEntity.DialoagMessageEntity;

import java.util.ArrayList;

/**
 * Collection of methods for read and write preferences, app can
 * implement these data for framework to read or write.
 */
public interface IChatUserPreferencesProvider {
    /**
     * The dialog message list and dialog count are stored by the implementing app. The framework
     * only reads them and writes them back through these methods.
     */
    ArrayList<DialoagMessageEntity> getDialogMessages();

    void setDialogMessages(ArrayList<DialoagMessageEntity> dialogMessages);

    int getDialogCount();

    void setDialogCount(int dialogCount);
}
