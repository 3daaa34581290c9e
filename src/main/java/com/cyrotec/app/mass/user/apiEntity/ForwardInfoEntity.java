/*
 * Serializable forward summary with content text, an image string, a reply count and a target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class ForwardInfoEntity implements Serializable {

    public String content;
    public String imag;
    public int reply_count;
    public String target_url;
}
