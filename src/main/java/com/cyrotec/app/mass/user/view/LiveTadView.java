/*
 * Draws one top tab: a channel title plus an unread dot and a divider line, inflated from
 * view_live_tab_layout. Callers toggle selection, unread state and title, and each setter skips a
 * view that was not found.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;

/**
 * 自定义的顶部tad标签自定义布局
 */

public class LiveTadView extends FrameLayout {
    ImageView unreadDot;
    ImageView divider;
    TextView channelText;

    public LiveTadView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_tab_layout, this);
        unreadDot = (ImageView) findViewById(R.id.iv_not_read);
        divider = (ImageView) findViewById(R.id.iv_line);
        channelText = (TextView) findViewById(R.id.tv_channel);
    }

    public void isShowUnreadRed(boolean isShow) {
        if (unreadDot != null) {
            // INVISIBLE rather than GONE keeps the dot's space, so the tab does not shift when the
            // dot toggles.
            unreadDot.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }

    public void isSelect(boolean isSelect) {
        if (divider != null) {
            // Selection shows the divider and switches the title between the white and
            // color_b3ffffff colour resources.
            divider.setVisibility(isSelect ? VISIBLE : INVISIBLE);
        }

        if (channelText != null) {
            channelText.setTextColor(getResources().getColor(isSelect ? R.color.white : R.color.color_b3ffffff));
        }
    }

    public void setChannelTitle(String channelTitle) {
        if (channelText != null) {
            channelText.setText(channelTitle);
        }
    }
}
