/*
 * Serializable form data for adding a public account, each field typed KeyValueInfo<String>, from
 * the full name through the business licence.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class PublicNumAddInfoEntity implements Serializable {
    public KeyValueInfo<String> full_name;
    public KeyValueInfo<String> short_name;
    public KeyValueInfo<String> public_num_name;
    public KeyValueInfo<String> business_type;
    public KeyValueInfo<String> authorization;
    public KeyValueInfo<String> public_num_introduce;
    public KeyValueInfo<String> business_license;
}
