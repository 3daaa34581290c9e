package com.cyrotec.app.push.entity;

import java.util.ArrayList;

/** The system tips of one dialog, as the server sends them. */
public class ChatCommonTips {

    private String dialog_id;
    /**
     * May be null; saveTips then skips this dialog.
     */
    private ArrayList<ChatSysTipsEntity> msg;

    public String getDialog_id() {
        return dialog_id;
    }

    public ArrayList<ChatSysTipsEntity> getMsg() {
        return msg;
    }
}
