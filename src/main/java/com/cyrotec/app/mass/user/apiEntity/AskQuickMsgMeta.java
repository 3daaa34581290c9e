/*
 * Wraps a list of AskQuickEntity items, each an id with its question text.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class AskQuickMsgMeta {
    public List<AskQuickEntity> question;
}
