/*
 * Holds one friend search hit with avatar, name and description, exposing the description as the
 * content through the base entity's getters.
 */
package com.cyrotec.app.mass.user.apiEntity;

import androidx.annotation.Nullable;

public class UserFtsEntity extends BaseFtsEntity {
    //头像
    @Nullable
    public String avatar;
    //名称
    @Nullable
    public String name;

    //描述
    @Nullable
    public String description;

    //uid
    public long customer_id;

    @Override
    @Nullable
    public String getAvatar() {
        return avatar;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * The content shown for a hit is the description field, which searchFriendsByDesc prefixes
     * with a label.
     */
    @Override
    @Nullable
    public String getContent() {
        return description;
    }
}
