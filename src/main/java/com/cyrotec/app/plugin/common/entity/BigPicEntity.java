package com.cyrotec.app.plugin.common.entity;

/**
 * A picture or video shown full-screen: its URLs, the original picture and its size, who sent it and where its thumbnail was.
 */
public class BigPicEntity {
    public int file_type;
    public String img_url;
    public String video_url;
    public String origin_img_url;
    public long origin_img_size;
    public boolean isMine;
    public WXZoomImageEntity zoominfo;
}
