package com.cyrotec.app.mass.user.apiEntity;

/**
 * 业务员账号类型
 */
public class BusinessTypeConfigEntity {

    /**
     * id : 1
     * name : SaaS账号
     */
    public int id;
    /**
     * Plain name for the account type with the given id.
     */
    public String name;
}
