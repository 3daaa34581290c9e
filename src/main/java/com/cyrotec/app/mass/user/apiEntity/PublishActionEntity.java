/*
 * Publish entry config: auth_url defaults to empty and is_show to true, so the entry shows unless
 * the data says otherwise.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PublishActionEntity {
    public String auth_url = "";
    /**
     * 去认证文案
     */
    public String tip;
    public String icon;
    /**
     * action_url
     * type=1: 帖子发布
     * 去认证，认证成功后要打开该URL
     */

    public String action_url;

    public boolean is_show = true;//是否显示
}
