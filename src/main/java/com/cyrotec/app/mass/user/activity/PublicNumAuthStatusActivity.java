/*
 * Shows the review status of a public account application. onCreate binds the views and asks the
 * server for the verification status while a progress dialog is shown. The callback stores the
 * returned verify info, and showAuthStatus parses its verify_content JSON into addInfo and picks
 * one of three layouts by status code. The edit button is made visible only in the rejected
 * branch; tapping it opens the publish screen with addInfo and closes this page. A missing verify
 * info or an unknown status code also closes the page.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.PublicNumVerifyInfoEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.JsonHelper;

/**
 * 审核结果
 */
@PageInfo(business = "jishi", owner = "张三", pageName = "用户-公号认证状态页面", pageSubtitle = "")
public class PublicNumAuthStatusActivity extends UserAuthActivity implements View.OnClickListener {

    /**
     * Key under which getIntent2Me(verifyInfo) puts the serialized verify info into a Bundle.
     */
    public static String VERIFY_INFO_KEY = "public_verify_info";

    RelativeLayout auth;//认证

    LinearLayout authStatusContainer;//容器

    TextView statusText;

    TextView authDescText;

    TextView publicNumNameText;//公号名称

    TextView introduceText;//公号介绍

    TextView remindText;

    Button editButton;

    /**
     * Set from the status response; if it is null when showAuthStatus runs, the page finishes.
     */
    public PublicNumVerifyInfoEntity verifyInfo;

    /**
     * Stays null until showAuthStatus parses a non-empty verify_content, so before that the edit
     * button only closes the page.
     */
    public PublicNumAddInfoEntity addInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_num_auth_status_layout);
        initLayoutViews();
        getAuthInfo();
    }

    @Override
    public void onClick(View v) {
        // A tap that XClickUtil treats as a fast double click, keyed by this activity's hash code,
        // is ignored so the publish screen is not opened twice.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_edit:
                StatServiceUtil.trackEvent("public_account", "function", "public_account_edit");
                if (addInfo != null)
                    startActivity(PublicNumPublishActivity.getIntent2Me(addInfo));
                // Runs whether or not addInfo was set, so without parsed info the tap just closes
                // the page.
                finish();
                break;
            default:
                break;
        }
    }

    private void initLayoutViews() {
        setTitleText("示例头条号");
        auth = (RelativeLayout) findViewById(R.id.rl_auth_status);
        authStatusContainer = (LinearLayout) findViewById(R.id.ll_auth_status);
        statusText = (TextView) findViewById(R.id.tv_public_num_status);
        authDescText = (TextView) findViewById(R.id.tv_auth_desc);
        publicNumNameText = (TextView) findViewById(R.id.tv_public_num_name);
        introduceText = (TextView) findViewById(R.id.tv_public_num_introduce);
        remindText = (TextView) findViewById(R.id.tv_public_num_remind);
        editButton = (Button) findViewById(R.id.btn_edit);
        editButton.setOnClickListener(this);
    }

    /**
     * 获取认证信息
     */
    public void getAuthInfo() {
        // Closed at the start of onStatusResponse, before the null and error checks, so it also
        // goes away when the request fails.
        showProgressDialog();
        api.fetch(new UserInfoApi.PublicNumVerifyStatusRequest(publicAccount), new APICallback<UserInfoApi.PublicNumVerifyStatusResponse>() {

            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                // The request was created with PublicNumVerifyStatusResponse as its callback type,
                // so this cast matches what is delivered.
                onStatusResponse(request, (UserInfoApi.PublicNumVerifyStatusResponse) response);
            }

            public void onStatusResponse(IAPIRequest request, UserInfoApi.PublicNumVerifyStatusResponse response) {
                dismissProgressDialog();
                // On a null or error response nothing is drawn and the page stays open with its
                // layout defaults.
                if (response == null || response.isStatusError()) {
                    return;
                }
                verifyInfo = response.verify_info;
                showAuthStatus();
            }
        });
    }

    /**
     * 根据审核状态显示不同的认证过程
     * 状态：1 审核中，2 未通过，3 已认证，其它关闭页面
     */
    final void showAuthStatus() {
        // Without verify info there is nothing to show, so the page closes.
        if (verifyInfo == null) {
            finish();
            return;
        }
        // Shown before the content check, so an empty verify_content leaves this visible with
        // default texts and addInfo unchanged.
        auth.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(verifyInfo.verify_content)) {
            return;
        }
        // Parsed before branching because the rejected branch's edit button and the approved
        // branch's name and intro both read addInfo.
        addInfo = JsonHelper.fromJson(verifyInfo.verify_content, PublicNumAddInfoEntity.class);
        // For example, status 1 gives "审核中" with the review icon and hides the container, remind
        // text and edit button.
        if (verifyInfo.status == 1) {
            statusText.setText("审核中");
            authDescText.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the <br> into a line break between the two sentences.
            authDescText.setText(Html.fromHtml("我们正在加班审核中<br>将在3～5个工作日内审核完成，请耐心等待"));
            authStatusContainer.setVisibility(View.GONE);
            remindText.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_review);
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (verifyInfo.status == 2) {
            statusText.setText("未通过");
            authDescText.setVisibility(View.VISIBLE);
            authStatusContainer.setVisibility(View.GONE);
            remindText.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            // An empty reason keeps the layout's default description, which is still coloured red
            // by the next line.
            if (!TextUtils.isEmpty(verifyInfo.reason)) authDescText.setText(verifyInfo.reason);
            authDescText.setTextColor(getResources().getColor(R.color.color_f43530));
            Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_un_pass);
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (verifyInfo.status == 3) {
            statusText.setText("已认证");
            authDescText.setVisibility(View.GONE);
            authStatusContainer.setVisibility(View.VISIBLE);
            remindText.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            // Name and intro are set only when non-empty, so blank values keep whatever text the
            // layout already has.
            if (!TextUtils.isEmpty(addInfo.public_num_name.value))
                publicNumNameText.setText(addInfo.public_num_name.value);
            if (!TextUtils.isEmpty(addInfo.public_num_introduce.value))
                introduceText.setText(addInfo.public_num_introduce.value);
            Drawable drawable = getResources().getDrawable(R.drawable.public_num_auth_pass);
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            // Any other code, such as 0 or 4, closes the page.
            finish();
        }
    }

    public static Intent getIntent2Me(PublicNumVerifyInfoEntity verifyInfo) {
        Intent intent = newIntent(PublicNumAuthStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VERIFY_INFO_KEY, verifyInfo);
        return intent;
    }

    /**
     * Carries no extras; the status is fetched from the server in onCreate.
     */
    public static Intent getIntent2Me() {
        return newIntent(PublicNumAuthStatusActivity.class);
    }
}
