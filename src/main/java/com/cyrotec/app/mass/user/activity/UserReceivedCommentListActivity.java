/*
 * Shows the comments a customer has received: a header score and star image, a row of four star
 * tabs with counts followed by option tags, and a paged list. makeData sends the first request.
 * CommentRequestCallback fills the header and tabs once, appends each page to comments and
 * refreshes the adapter. CommentScrollListener requests further pages, and the tab and option
 * listeners reset offset and the filters before fetching a new first page. All of them share this
 * activity's package-private fields, so offset, starFilter, optionFilter, starMode and
 * generalPending together make up the page state.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.UserCommentListAdapter;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.mass.user.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.view.FlowRadioGroup;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * 用户收到的评价列表
 */
@PageInfo(pageName = "用户-用户评价列表", business = "jishi", owner="王小明", pageSubtitle = "")
public class UserReceivedCommentListActivity extends UserAuthActivity {
    /**
     * Parsed from the string extra written by getIntent2Me; stays 0 when parsing fails.
     */
    long customerId;

    RecyclerView recyclerView;
    public NBSTraceUnit traceUnit;
    UserCommentListAdapter adapter;
    /**
     * Used only by makeData; the scroll and click listeners pass 10 themselves.
     */
    private final int pageSize = 10;
    /**
     * Index of the first comment to request: reset to 0 by a filter change and set to
     * comments.size() by the scroll listener.
     */
    int offset = 0;
    private TextView generalScoreView;
    private ImageView starImage;
    private FlowRadioGroup optionRadioGroup;
    /**
     * Shown on every reply, then hidden by the callback when the first page comes back empty.
     */
    View dividerLine;
    /**
     * 当前的评论状态 -1:未选择, 0:全部 , 1:好评, 2:中评, 3:差评
     */
    int starFilter = 0;
    /**
     * 当前选择的具体评价id, -1:未选择
     */
    int optionFilter = 0;
    /**
     * Shared with the callback, which clears it on a first-page reply and appends each later page.
     */
    ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> comments = new ArrayList<>();
    /**
     * 是否需要刷新评价选项标签
     */
    boolean starMode = true;
    /**
     * 是否需要刷新头部评价统计
     */
    boolean generalPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_received_comment_list);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        try {
            // A missing extra also ends here, since Long.parseLong throws NumberFormatException
            // for null. finish() does not leave this method, so the views below are still set up.
            customerId = Long.parseLong(getIntent().getStringExtra("customer_id"));
        } catch (NumberFormatException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/activity/UserReceivedCommentListActivity");
            e.printStackTrace();
            ToastUtil.show("参数错误");
            finish();
        }

        starImage = (ImageView) findViewById(R.id.iv_user_comment_star);
        setTitleText(getString(R.string.get_comment));
        generalScoreView = (TextView) findViewById(R.id.tv_user_comment_general_score);
        optionRadioGroup = (FlowRadioGroup) findViewById(R.id.frg_user_comment_options);

        dividerLine = findViewById(R.id.user_comment_line);
        recyclerView = (RecyclerView) findViewById(R.id.rv_user_comment_list);

        recyclerView.setHasFixedSize(true);
        // One layout manager is shared by the list, the adapter and the scroll listener, which
        // reads the last visible position from it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new UserCommentListAdapter(getActivity(),layoutManager);
        adapter.setEmptyView(createEmptyView());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CommentScrollListener(this, layoutManager));
    }

    private View createEmptyView() {
        // Inflated without a parent, so the layout params are set by hand to fill the list area;
        // the retry button is hidden.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list_data, null);
        view.setBackgroundResource(R.color.color_bg_eee);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView contentTextView = (TextView) view.findViewById(R.id.tv_no_data);
        contentTextView.setText(this.getString(R.string.none_comment));
        view.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void makeData() {
        // The first request uses the field defaults: offset 0, star filter 0 (all) and option 0.
        requestComments(offset, pageSize, customerId, starFilter, optionFilter);
    }

    /**
     * 请求评价列表, 筛选条件为 -1 (未选择) 时按 0 请求
     */
    final void requestComments(int offset,int limit,long customerId, int star_filter, int option_filter) {
        // Only the first page shows the blocking progress dialog; it is dismissed in
        // CommentRequestCallback when the request ends, whatever its outcome.
        if(offset==0){
            DialogHelper.showProgressDialog(getActivity());
        }
        // -1 marks an unselected filter and is sent as 0. E.g. after an option click starFilter is
        // -1, so a scroll load sends star 0 with that option id.
        int star = star_filter;
        if (star == -1) {
            star = 0;
        }
        int option = option_filter;
        if (option == -1) {
            option = 0;
        }
        // The offset goes to the callback, where 0 means the reply replaces the list.
        api.fetch(new EvaluationApi.UserCommentListRequest(offset, limit ,customerId , star, option),
                new CommentRequestCallback(this,offset));
    }

    /**
     * 头部评价统计
     * @param generalEntity
     */
    final void showGeneralScore(UserCommentListItemEntity.UserCommentGeneralEntity generalEntity) {
        // A score of the string "0" hides the score text instead of showing it.
        if (generalEntity.show_score5.equals("0")) {
            generalScoreView.setVisibility(View.GONE);
        } else {
            generalScoreView.setVisibility(View.VISIBLE);
            generalScoreView.setText(generalEntity.show_score5);
        }
        // Star values 0 to 5 pick a matching level image; any other value leaves the image as it
        // was.
        switch (generalEntity.show_star5) {
            case 0:
                starImage.setBackgroundResource(R.drawable.user_comment_level0);
                break;
            case 1:
                starImage.setBackgroundResource(R.drawable.user_comment_level1);
                break;
            case 2:
                starImage.setBackgroundResource(R.drawable.user_comment_level2);
                break;
            case 3:
                starImage.setBackgroundResource(R.drawable.user_comment_level3);
                break;
            case 4:
                starImage.setBackgroundResource(R.drawable.user_comment_level4);
                break;
            case 5:
                starImage.setBackgroundResource(R.drawable.user_comment_level5);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the four star tabs from the header counts; the callback calls it only while
     * generalPending is true.
     */
    public void initGeneralRadio(UserCommentListItemEntity.UserCommentGeneralEntity generalEntity) {
        // Splits the screen width less 200 across four tabs as a minimum width; a width of 1080
        // gives 220 each.
        int radioWidth = (DisplayUtil.getScreenWidth() - 200) / 4;
        for (int i = 0; i < 4; i++) {
            RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.comment_radio_layout, null);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) ;
            layoutParams.rightMargin= getResources().getDimensionPixelSize(R.dimen.px_20);

            // With no comments at all the tabs only show their names, take no clicks and get no
            // listener.
            if(generalEntity.total_count==0) {
                radioButton.setClickable(false);
                if (i == 0)
                    radioButton.setText(getResources().getString(R.string.all_comment));
                else if (i == 1)
                    radioButton.setText(getResources().getString(R.string.good_comment));
                else if (i == 2)
                    radioButton.setText(getResources().getString(R.string.medium_comment));
                else if(i==3)
                    radioButton.setText(getResources().getString(R.string.bad_comment));
            }
            else{
                if (i == 0)
                    setButtonText(radioButton, getResources().getString(R.string.all_comment), String.valueOf(generalEntity.total_count));
                else if (i == 1)
                    setButtonText(radioButton, getResources().getString(R.string.good_comment), String.valueOf(generalEntity.good_count));
                else if (i == 2)
                    setButtonText(radioButton, getResources().getString(R.string.medium_comment), String.valueOf(generalEntity.medium_count));
                else if(i==3)
                    setButtonText(radioButton, getResources().getString(R.string.bad_comment), String.valueOf(generalEntity.bad_count));
                // The tab index is the star code that TabClickListener sends as the filter.
                radioButton.setOnClickListener(new TabClickListener(this,i));
            }

            radioButton.setLayoutParams(layoutParams);
            radioButton.setMinWidth(radioWidth);
            radioButton.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_12), 0, getResources().getDimensionPixelSize(R.dimen.px_12));
            // The text size is given in pixels, matching the pixel dimension it reads.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_28));
            radioButton.setGravity(Gravity.CENTER);
            // These four tabs become children 0 to 3 of the group, which initFlowRadioGroup keeps
            // when it replaces the option tags.
            optionRadioGroup.addView(radioButton);
        }
        // Checks the all tab only when there are comments; otherwise no tab starts checked.
        if(generalEntity.total_count!=0) {
            RadioButton radioButton = (RadioButton) optionRadioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }
        // Cleared so later replies no longer rebuild the header and tabs, which would add four
        // more buttons.
        generalPending=false;
    }

    /**
     * Replaces the option tags after the four star tabs with one button per option from the reply.
     */
    public void initFlowRadioGroup(ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> options) {
        RadioButton radioButton = null;

        // Removes every child past the four star tabs, going from the end so the remaining indexes
        // stay valid while deleting.
        if (optionRadioGroup.getChildCount() > 4) {
            for (int j = optionRadioGroup.getChildCount() - 1; j > 3; j--) {
                optionRadioGroup.removeViewAt(j);
            }
        }
        for (UserCommentListItemEntity.UserCommentOptionEntity option:options) {
            // Options with is_highlight 0 use the normal layout; any other value uses
            // comment_radio_bad_layout.
            if (option.is_highlight == 0) {
                radioButton = (RadioButton) View.inflate(this, R.layout.comment_radio_layout, null);
            } else {
                radioButton = (RadioButton) View.inflate(this, R.layout.comment_radio_bad_layout, null);
            }
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.px_20);
            radioButton.setLayoutParams(layoutParams);
            setButtonText(radioButton, option.option_name, String.valueOf(option.count));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_28));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(getResources().getDimensionPixelSize(R.dimen.px_18), getResources().getDimensionPixelSize(R.dimen.px_12), getResources().getDimensionPixelSize(R.dimen.px_18), getResources().getDimensionPixelSize(R.dimen.px_12));
            optionRadioGroup.addView(radioButton);
            // Each tag gets its own listener bound to its option.
            radioButton.setOnClickListener(new OptionClickListener(this, option));
        }
    }

    private void setButtonText(RadioButton radioButton, String leftText, String rightText) {
        // Builds "name (count)" and shrinks the part from the end of the name onward; e.g. "Good"
        // and "12" give "Good (12)" with the span over " (12)", indexes 4 to 9.
        String text = leftText + " (" + rightText + ")";
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan mtextSize = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.px_24));
        spannableString.setSpan(mtextSize, leftText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        radioButton.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(View v) {
        super.onBackPressed(v);
        // The back event is recorded after the parent has handled the press.
        StatServiceUtil.trackEvent("user_received_comment_page", "back_click", "back", null, null);
    }

    /**
     * 生成意图
     */
    public static Intent getIntent2Me(String customerId) {
        // The id travels as a string and is parsed back to a long in initViews.
        Intent intent = PluginActivity.newIntent(UserReceivedCommentListActivity.class);
        intent.putExtra("customer_id", customerId);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // In onRestart and onResume the begin call runs before super and the end call after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
