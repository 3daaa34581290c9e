/*
 * Pairs a numeric id with its question text; AskQuickMsgMeta collects these into a list.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class AskQuickEntity {
    public int id;
    public String question;
}
