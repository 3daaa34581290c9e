package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 用民推荐问题对象
 */
public class AskQuickEntity{

    /**
     * id : 1
     * question : 200斤花生多少钱？
     */

    public int id;
    /**
     * The question text is shown to the user as it is, and id tells one suggested question from
     * another.
     */
    public String question;
}
