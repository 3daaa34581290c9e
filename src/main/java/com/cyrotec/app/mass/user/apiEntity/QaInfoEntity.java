/*
 * Q&A entry pairing a description with a target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class QaInfoEntity {
    public String target_url;
    public String desc;
}
