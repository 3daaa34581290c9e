/*
 * Lets a seller write and submit a reply to one received evaluation, identified by a comment id
 * carried in the intent that getIntent2Me builds. The reply button stays disabled until the text
 * holds a non-blank character. Pressing it hides the keyboard and opens a confirmation popup, and
 * only the popup's confirm action sends the request. A non-error response sets RESULT_OK and
 * closes the screen. The soft keyboard is raised once after a short delay and again whenever the
 * edit area's container is tapped.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonPopupView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 卖家回复评价页
 */
@PageID("page_seller_comment_reply")
@PageName("我收到的评价|卖家回复评价页面")
public class SellerCommentReplyActivity extends UserAuthActivity {

    /**
     * Intent key for the long id of the evaluation being answered; written by getIntent2Me and
     * read in submitReply.
     */
    public static final String EXTRA_COMMENT_ID = "comment_id";
    private EditText replyEditText;

    /**
     * Assigned only in showKeyboard; hideKeyboard uses this stored instance, so it depends on
     * showKeyboard having run earlier.
     */
    @Nullable
    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_comment_reply);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("评价回复");

        RelativeLayout rllay = (RelativeLayout) findViewById(R.id.rl_seller_reply_edt);
        replyEditText = (EditText) findViewById(R.id.edt_seller_reply);

        final TextView lengthText = (TextView) findViewById(R.id.tv_seller_comment_reply_length);
        final TextView submitButton = (TextView) findViewById(R.id.btn_upload_seller_comment_reply);

        rllay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle key is this anonymous listener's own hashCode, so each listener on
                // the screen is debounced separately.
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }

                LocalLog.log(v);
                showKeyboard();
            }
        });

        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed here, so a reply of only spaces or line breaks keeps the
                // button disabled.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    //有内容就显示回复按钮
                    submitButton.setEnabled(true);
                    // The counter turns red only at exactly 200 characters, e.g. 199 stays grey
                    // and 200 turns red; blank text skips this branch and leaves the colour as it
                    // was.
                    if (editable.length() == 200){
                        lengthText.setTextColor(Color.RED);
                    }else {
                        lengthText.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });
        // Raises the keyboard 400 ms after setup without needing a tap.
        replyEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 400);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }

                LocalLog.log(v);
                showConfirmPopup();
            }
        });
        // Starts disabled because the field is empty until afterTextChanged reports non-blank
        // text.
        submitButton.setEnabled(false);

    }

    /**
     * 提交回复，成功finish
     */
    void submitReply() {
        // A missing extra yields id 0, and the text is sent untrimmed, exactly as typed.
        EvaluationApi.SellerReplyRequest request = new EvaluationApi.SellerReplyRequest(getIntent().getLongExtra(EXTRA_COMMENT_ID, 0), replyEditText.getText().toString());
        rxAPI.fetch(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    ToastUtil.show("服务暂不可用, 请稍后重试 !");
                })
                .filter((response) -> {
                    return !response.isStatusError();
                })
                .subscribe((response) -> {
                    finishWithResult();
                }, (throwable) -> {
                });
    }

    void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    void showConfirmPopup() {
        // Blank text returns before the popup is shown, repeating the rule that keeps the button
        // disabled.
        if (TextUtils.isEmpty(replyEditText.getText().toString().trim()))
            return;

        hideKeyboard();
        CommonPopupView.Popup_3.show(this, "提交后无法修改<br/>确认提交评论 ?", "", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                            return;
                        }

                        LocalLog.log(v);
                        // Only the confirm action submits; the cancel listener below just logs the
                        // click.
                        submitReply();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                            return;
                        }

                        LocalLog.log(v);
                    }
                }, true);

    }

    /**
     * 弹出键盘
     */
    void showKeyboard() {
        replyEditText.requestFocus();
        //调出软键盘
        inputMethodManager = (InputMethodManager) replyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state rather than forcing the keyboard open, so a tap
        // while the keyboard is visible can close it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(replyEditText.getWindowToken(), 0);
    }

    public static Intent getIntent2Me(long commentId) {
        // After PluginActivity.newIntent creates the intent, the comment id is stored under
        // EXTRA_COMMENT_ID for submitReply to read back.
        Intent intent = PluginActivity.newIntent(SellerCommentReplyActivity.class);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        return intent;
    }
}
