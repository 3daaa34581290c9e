/*
 * Plain data holder for one tagged item: picture, dynamic_id, target link and tag name.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class VideoSearchTagEntity {
    public String pic;
    public String dynamic_id;
    public String target_url;
    public String tag_name;
}
