package com.cyrotec.app.plugin.common.entity;

/**
 * The payload of a polled message.
 */
public class PollingMsgPayLoadEntity {
    public String content;
    public String img_url;
}
