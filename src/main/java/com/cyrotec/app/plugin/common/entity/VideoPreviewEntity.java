package com.cyrotec.app.plugin.common.entity;

/**
 * A video with its preview.
 */
public class VideoPreviewEntity {
    public String v_url;

    /**
     * Read-only accessor; v_url itself is public and may be set directly.
     */
    public String getV_url() {
        return v_url;
    }
}
