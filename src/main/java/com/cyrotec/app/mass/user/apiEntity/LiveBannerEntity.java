/*
 * Serializable banner holding an image string and a target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class LiveBannerEntity implements Serializable {
    public String img;
    public String target_url;
}
