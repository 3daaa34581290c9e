package com.cyrotec.app.plugin.common.entity;

import android.view.View;

/**
 * A guide bubble to show over a view.
 */
public class UserGuideEventEntity {
    /**
     * The view the bubble points at, held as a strong reference.
     */
    public View view;
    public String content;
    public int style;
    public boolean ontouchDismiss;
}
