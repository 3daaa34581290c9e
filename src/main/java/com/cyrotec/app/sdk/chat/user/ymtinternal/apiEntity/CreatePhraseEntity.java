/*
 * Holds the id and text of a created quick phrase.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class CreatePhraseEntity {

    /**
     * phrase_id : 7941
     * phrase : 测试棉花增加
     */

    public int phrase_id;
    public String phrase;
}
