package com.cyrotec.app.mass.apiEntity;

/**
 * An account the user can sign in as.
 */
public class AccountInfo {
    /**
     * A long, like the customer id UserInfoManager keeps.
     */
    public long customer_id;
    public String avatar;
    public String title_name;
    public String sub_name;
    public int type;
}
