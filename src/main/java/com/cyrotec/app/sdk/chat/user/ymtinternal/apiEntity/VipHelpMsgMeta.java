/*
 * Public-field holder of five strings for a help message, with no logic or defaults, so unset
 * fields stay null.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class VipHelpMsgMeta {

    public String help_text;
    public String target_url;
    public String title;
    public String desc;
    public String version;
}
