/*
 * System warning with title, content, a tail text with its icon, and a URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class SysWarning {
    public String title;
    public String content;
    public String tail;
    public String tail_icon;
    public String url;
}
