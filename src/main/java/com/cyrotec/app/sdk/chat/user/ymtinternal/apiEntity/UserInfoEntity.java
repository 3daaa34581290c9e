package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * The chat peer as the dialog's user info returns it, with the skill icons of both sides.
 */
public class UserInfoEntity {
    /**
     * Fields keep the response's key names. target_shoot_icon is the peer's icon and
     * self_shoot_icon is the user's, and both stay null when absent.
     */
    private String peer_name;
    private String portrait;
    private String remark;
    private String location;
    private String target_shoot_icon;
    private String self_shoot_icon;

    public String getPeer_name() {
        return peer_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRemark() {
        return remark;
    }

    public String getLocation() {
        return location;
    }

    public String getTarget_shoot_icon() {
        return target_shoot_icon;
    }

    public String getSelf_shoot_icon() {
        return self_shoot_icon;
    }
}
