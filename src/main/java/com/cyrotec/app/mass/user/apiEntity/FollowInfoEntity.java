/*
 * Holds a follow description, its target URL and a list of avatar strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

/**
 * 关注desc及图片列表
 */

public class FollowInfoEntity {
    public String desc;
    public String target_url;
    public List<String> avatar_list;

}
