/*
 * Shows one line of text from a NewsInteractEntity in the tv_date view of an inflated item layout.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;

/**
 * 新闻日期弹动占位符布局
 */

public class NewsDateTimeItemView extends LinearLayout {
    private TextView dateText;

    public NewsDateTimeItemView(Context context) {
        super(context);
        initView();
    }

    public NewsDateTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // inflate attaches the layout to this view, so the lookup below finds tv_date.
        inflate(getContext(), R.layout.item_news_date_text_layout, this);
        dateText = ((TextView) findViewById(R.id.tv_date));
    }

    public void setUpView(NewsInteractEntity entity) {
        // Null or empty text leaves the text already shown unchanged instead of clearing it.
        if (TextUtils.isEmpty(entity.text))
            return;

        dateText.setText(entity.text);
    }
}
