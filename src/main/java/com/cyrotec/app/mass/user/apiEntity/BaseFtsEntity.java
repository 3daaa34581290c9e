/*
 * Serves as the abstract base for full-text search results: subclasses return avatar, name and
 * content text, while type tags each result with one of the TYPE_ constants.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

/**
 * 1. 聊天记录 {@link FtsSnippetSummaryEntity}
 * 2. 关注信息
 * 3. 聊天人 {@link FtsSnippetSummaryEntity}
 */
public abstract class BaseFtsEntity implements Serializable {

    /**
     * Nothing here assigns type, so it stays 0, which equals TYPE_CHAT_MSG, until a subclass or
     * caller sets it.
     */
    public int type;

    public static final int TYPE_CHAT_MSG = 0;
    public static final int TYPE_FOCUS = 1;
    public static final int TYPE_CHAT = 2;

    public int getType() {
        return type;
    }

    public abstract String getAvatar();

    public abstract String getName();

    public abstract String getContent();

}
