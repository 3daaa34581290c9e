/*
 * Shows a system message as its text plus a timestamp; the constructors inflate the layout and
 * cache the two text views, and setUpView fills them from a PollingMsg.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.push.entity.PollingMsg;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsSystemItemView extends LinearLayout {
    TextView contentView;
    TextView dateView;
    public NewsSystemItemView(Context context) {
        super(context);
        initView();
    }

    public NewsSystemItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        inflate(getContext(), R.layout.item_news_system_layout, this);
        contentView = (TextView) findViewById(R.id.tv_content);
        dateView = (TextView) findViewById(R.id.tv_date);
    }

    public void setUpView(PollingMsg item){
        contentView.setText(item.getText());
        String date = formatDate(item.getTime());
        dateView.setText(date);
    }

    /**
     * Formats in the default time zone as yyyy-MM-dd HH:mm:ss with a 24-hour clock; a null time
     * gives an empty date line.
     */
    private String formatDate(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(time != null){
            return sdf.format(time);
        }
        return "";
    }
}
