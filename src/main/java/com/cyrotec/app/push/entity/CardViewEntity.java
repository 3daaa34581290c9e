package com.cyrotec.app.push.entity;

/** The content of a card tip: title, subtitle, text, image, tail line and the links to open. */
public class CardViewEntity {
    /**
     * Plain public fields; the whole object is stored as the JSON of the sys_tips card column.
     */
    public String title;
    public String sub_title;
    public String content;
    public String img;
    public String tail;
    public String tail_url;
    public String url;
}
