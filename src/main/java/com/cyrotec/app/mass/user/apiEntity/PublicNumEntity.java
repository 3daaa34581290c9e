/*
 * Public account record where auth_status 3 marks followed and 1 or 2 mark not followed.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PublicNumEntity extends TestableEntity {
    public String public_num_name;
    /**
     * 历史公告URL
     */
    public String target_url;
    
    public int auth_status;  //1,2:未关注，3:已关注
}
