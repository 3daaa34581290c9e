package com.cyrotec.app.plugin.common.entity;

/**
 * An uploaded picture's file name.
 */
public class PicNameEntity {
    public String filename;

    public String getFilename() {
        return filename;
    }
}
