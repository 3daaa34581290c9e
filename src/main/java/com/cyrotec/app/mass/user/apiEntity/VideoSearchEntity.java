/*
 * Plain data holder for a video search block: its text, tag label and icon, tagged items and a
 * target link.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class VideoSearchEntity {
    public String content;
    public String style;
    public String tag_icon;
    public String tag_name;
    public List<VideoSearchTagEntity> list;
    public String target_url;
    public String target_text;
}
