/*
 * Shows the detail of a text message. getIntent2Me puts title and content extras on the intent,
 * and onCreate reads both back. The content goes through YmtMarkDownParser into a TextView, and
 * link movement lets taps on its links respond. The header always shows the fixed "消息详情" text,
 * whatever the title extra holds.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.util.YmtMarkDownParser;
import com.cyrotec.app.stat.annotation.PageInfo;

@PageInfo(business = "jishi", owner = "张三", pageName = "用户-文本信息界面", pageSubtitle = "")
public class TextMessageActivity extends UserAuthActivity {

    public static final String JUMPS_FROM_TEXT_MSG_KEY = "jumpsFromTextMsg";
    private String title;
    private String content;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_message);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        setTitleText("消息详情");
        initContent();
    }

    private void initContent() {
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // LinkMovementMethod is required for clickable spans in the parsed text to react to taps;
        // without it links render but do nothing.
        tvContent.setText(YmtMarkDownParser.parse(content));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public static Intent getIntent2Me(Context context, String title, String content) {
        Intent intent = PluginActivity.newIntent(TextMessageActivity.class);
        // These keys must match the ones read in onCreate, or the screen shows nothing.
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
