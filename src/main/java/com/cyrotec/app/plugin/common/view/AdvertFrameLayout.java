/*
 * Sends a "show" event with the page type and the bound item's class name once the row holding
 * that item is attached to a window.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyrotec.app.plugin.common.entity.YaTrackEntity;
import com.cyrotec.app.stat.StatServiceUtil;

/**
 * A list row that reports its item as seen: once per item bound, when the row is on screen.
 */
public class AdvertFrameLayout extends FrameLayout {
    private YaTrackEntity data;
    private int pageType;
    /**
     * Holds the item last reported, compared by identity. Binding the same object again sends
     * nothing, while a different object sends again even if it is equal.
     */
    private YaTrackEntity reported;

    public AdvertFrameLayout(Context context) {
        this(context, null);
    }

    public AdvertFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(YaTrackEntity data, int pageType) {
        this.data = data;
        this.pageType = pageType;
        // While the row is detached, the report waits for onAttachedToWindow.
        if (isAttachedToWindow()) {
            reportShown();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        if (data != null && data != reported) {
            reported = data;
            StatServiceUtil.trackEvent("advert_frame", "show", String.valueOf(pageType), data.getClass().getSimpleName());
        }
    }
}
