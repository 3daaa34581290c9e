package com.cyrotec.app.plugin.common.entity;

/**
 * A picture or video as a preview list holds it: its URL, its preview's and its kind.
 */
public class VideoPicPreviewEntity {
    public String v_url;
    public String pre_url;
    /**
     * Tells whether the URLs are a picture's or a video's.
     */
    public int url_type;

    /**
     * Bean-style accessors over the public fields; both routes reach the same values.
     */
    public String getV_url() {
        return v_url;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    public String getPre_url() {
        return pre_url;
    }

    public void setPre_url(String pre_url) {
        this.pre_url = pre_url;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }
}
