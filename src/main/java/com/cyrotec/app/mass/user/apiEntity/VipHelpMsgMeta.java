/*
 * Plain data holder for a help message: title, version, description, help text and link.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class VipHelpMsgMeta {
    public String title;
    public String version;
    public String target_url;
    public String desc;
    public String help_text;
}
