package com.cyrotec.app.plugin.common.entity;

/**
 * Posted when the remark (alias) of a chat peer changes.
 */
public class ChatEventAlias {
    public long peerId;
    public String alias;

    /**
     * The alias is stored as given, with no check for null or empty.
     */
    public ChatEventAlias(long peerId, String alias) {
        this.peerId = peerId;
        this.alias = alias;
    }
}
