/*
 * A home-screen channel tab made of a title, an underline image and an unread dot, inflated from
 * its own layout. Callers drive it through isSelect, which toggles the underline and the title
 * color, and through isShowUnreadRed. Selecting does not touch the dot here, unlike
 * ChannelTadView.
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
 * 首页 频道新加tab
 */
public class ChannelNewTadView extends FrameLayout {
    ImageView lineImage,
            unreadImage;
    TextView titleText;

    public ChannelNewTadView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelNewTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_tab_new_layout, this);
        unreadImage = findViewById(R.id.iv_not_read);
        lineImage = findViewById(R.id.iv_line);
        titleText = findViewById(R.id.tv_channel);
    }


    //是否显示未读的小红点
    public void isShowUnreadRed(boolean selected) {
        // INVISIBLE rather than GONE keeps the dot's space, so toggling it does not shift the
        // title; the null check skips layouts that lack this id.
        if (unreadImage != null) {
            unreadImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    //是否选中
    public void isSelect(boolean selected) {
        if (lineImage != null) {
            lineImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
        if (titleText != null) {
            titleText.setTextColor(getResources().getColor(selected ? R.color.color_00ac8b : R.color.color_666666));
        }
    }

    //设置频道标题
    public void setChannelTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }
}
