package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 快捷短语
 */
public class PhraseEntity {

    /**
     * id : 6
     * phrase : 高高
     * created_time : 1471926161
     */

    public int id;
    public String phrase;
    /**
     * The example value 1471926161 has ten digits, so this is a Unix time in seconds.
     */
    public long created_time;
}
