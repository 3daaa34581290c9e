/*
 * Holds a contact's customer id, nickname, portrait, and a location id with its name.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class MessageContractEntity {

    public long customer_id;
    public String nickname;
    public String portrait;
    public long location_id;
    public String location_name;
}
