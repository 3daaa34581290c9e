package com.cyrotec.app.plugin.common.entity;

/**
 * A picked picture or video to upload: its local file, kind and duration, and its preview's URL once uploaded.
 */
public class VideoPicUploadEntity {
    public String pic_local_path;
    public int file_type;
    public long duration;
    /**
     * Null until set once the upload has finished; the local path stays set.
     */
    public String pre_url;
    public String v_url;

    /**
     * Only getters here; the fields are set directly.
     */
    public String getPic_local_path() {
        return pic_local_path;
    }

    public int getFile_type() {
        return file_type;
    }

    public long getDuration() {
        return duration;
    }

    public String getPre_url() {
        return pre_url;
    }
}
