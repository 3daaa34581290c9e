package com.cyrotec.app.plugin.common.entity;

/**
 * Where a thumbnail was on screen, for zooming from it.
 */
public class WXZoomImageEntity {
    /**
     * Screen position and size of the thumbnail the zoom starts from.
     */
    public int x;
    public int y;
    public int width;
    public int height;
}
