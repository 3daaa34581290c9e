/*
 * Holds request fields: customer id, real name, id number, scene code, a list of local channels
 * and a metainfo string.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class OcrAuthParamRequestEntity {
    public long customer_id;
    public String realname;
    public String id_no;
    public int scene;
    public List<String> local_channels;
    public String metainfo;
}
