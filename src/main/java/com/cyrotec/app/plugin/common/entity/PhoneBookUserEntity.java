package com.cyrotec.app.plugin.common.entity;

import java.util.List;

/**
 * A user of the phone book or a call guide.
 */
public class PhoneBookUserEntity {
    public long customer_id;
    public String name;
    public String avatar;
    /**
     * Labelled lines about the user. Null unless set.
     */
    public List<KeyValueEntity> desc;
}
