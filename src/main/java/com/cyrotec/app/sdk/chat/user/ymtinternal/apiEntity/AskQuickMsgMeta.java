/*
 * Holds the list of suggested question entries, each an AskQuickEntity with an id and question
 * text.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.util.List;

/**
 * 用民推荐问题
 */
public class AskQuickMsgMeta {

    public List<AskQuickEntity> question;

}
