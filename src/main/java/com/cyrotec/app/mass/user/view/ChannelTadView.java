/*
 * A home-screen channel tab with a title, an underline image and an unread dot, inflated from its
 * own layout. isSelect shows the underline and a white title when selected, and also calls
 * isShowUnreadRed(false), so selecting a tab clears its dot. Deselecting leaves the dot as it was.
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
 * 首页 频道tab
 */
public class ChannelTadView extends FrameLayout {

    ImageView lineImage,
            unreadImage;
    TextView titleText;

    public ChannelTadView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelTadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_tab_layout, this);
        unreadImage = findViewById(R.id.iv_not_read);
        lineImage = findViewById(R.id.iv_line);
        titleText = findViewById(R.id.tv_channel);
    }


    //是否显示未读的小红点
    public void isShowUnreadRed(boolean selected) {
        if (unreadImage != null) {
            unreadImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    //是否选中
    public void isSelect(boolean selected) {
        if (lineImage != null) {
            // INVISIBLE keeps the underline's space, so the tab keeps the same height when
            // selection changes.
            lineImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
        // Only this call clears the dot; a later isShowUnreadRed(true) can turn it on again while
        // the tab stays selected.
        if (selected) {//如果选中则关闭未读红点
            isShowUnreadRed(false);
        }
        if (titleText != null) {
            titleText.setTextColor(getResources().getColor(selected ? R.color.white : R.color.color_b3e6dc));
        }
    }

    //设置频道标题
    public void setChannelTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }
}
