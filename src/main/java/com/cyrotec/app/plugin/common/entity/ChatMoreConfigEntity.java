package com.cyrotec.app.plugin.common.entity;

/**
 * The chat settings of a dialog: its peer, whether it is pinned and whether messages are refused.
 */
public class ChatMoreConfigEntity {
    public String dialogId;
    public long peerId;
    public int chageId;
    /**
     * setTop is a long kept beside the stickTop flag.
     */
    public long setTop;
    public boolean stickTop;
    public boolean refuseMsg;
}
