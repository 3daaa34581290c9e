package com.cyrotec.app.plugin.common.entity;

import java.util.List;

/**
 * A user identity category with its sub-types.
 */
public class UserIdentityCategoryEntity {
    /**
     * Null until set, so check it before iterating.
     */
    public List<UserIdentityCategorySubTypeEntity> sub_types;

    public static class UserIdentityCategorySubTypeEntity {
        public int type_id;
        public String name;
    }
}
