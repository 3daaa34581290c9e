/*
 * Screen where a user fills in and submits a company verification form: full name, short name,
 * company type, a business license photo and an optional authorization photo. onCreate binds the
 * views and calls getAuthInfo. Its response is stored in userInfo and verifyInfo and rendered by
 * fillViews, which also parses the saved form into addInfo. Photos come back from an upload page
 * through onActivityResult and are previewed and uploaded by onTakePhotoResult and uploadPicture,
 * which map the local path to the returned file key in SavedPicPath. confirm validates the fields,
 * writes them into addInfo, looks up the file keys by path and submits the form.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.AuthUserInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.KeyValueInfo;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.PublicNumVerifyInfoEntity;
import com.cyrotec.app.mass.user.listener.OnBusinessScopeSelectListener;
import com.cyrotec.app.mass.user.view.BusinessScopePopView;
import com.cyrotec.app.mass.user.view.CompanyAuthStatusView;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.StatusbarColorUtils;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

@PageInfo(business = "jishi", owner = "张三",
        pageName = "用户-企业认证界面",pageSubtitle = "")
public class CompanyAuthActivity extends UserAuthActivity implements OnBusinessScopeSelectListener {

    /**
     * Sent with both the status query and the submit request; it is a mutable static, so changing
     * it affects every instance.
     */
    public static String VERIFY_SCENE = "new_business"; // 审核场景，企业认证

    /**
     * Review status codes compared against verifyInfo.status in fillViews and passed to
     * statusView.setUpView.
     */
    public static final int STATUS_UNSUBMITTED = 0; // 未提交审核
    public static final int STATUS_REVIEWING = 1; // 审核中
    public static final int STATUS_REJECTED = 2; // 审核被拒
    public static final int STATUS_PASSED = 3;//审核通过

    /**
     * Upload bucket for the authorization photo; the business license goes to SIGNED_BUCKET.
     */
    public static final String APP_BUCKET = "app";

    public static final String SIGNED_BUCKET = "signed";

    RelativeLayout examineLayout; // 驳回原因布局
    TextView examineReasonView; // 驳回原因
    TextView companyTypeView; // 企业类型
    EditText fullNameEdit; // 企业全称（营业执照上的名称）
    EditText simpleNameEdit; // 企业简称
    RoundCornerImageView businessLicenseView; // 营业执照照片
    RoundCornerImageView authorizationView; // 授权书照片
    TextView managerNameView; // 管理员姓名
    TextView managerPhoneView; // 管理员手机
    TextView finishEditView; // 保存
    BusinessScopePopView businessScopeView; // 选择企业类型
    CompanyAuthStatusView statusView; // 审核状态
    ScrollView scrollView;

    /**
     * Set from the saved form in fillViews, or to the picked local file after a successful upload;
     * confirm refuses to submit while it is empty.
     */
    String businessLicensePath = ""; // 营业执照图片路径，保存时用于查找上传后的图片
    /**
     * Set like businessLicensePath, but confirm still submits when this is empty and only leaves
     * the authorization entry untouched.
     */
    String authorizationPath = ""; // 授权书图片路径，保存时用于查找上传后的图片

    /**
     * Only fillViews sets the two image fields, so a newly uploaded photo does not change what is
     * handed to the upload page next time.
     */
    String businessLicenseImage = ""; // 营业执照图片路径，传给图片上传页面
    String authorizationImage = ""; // 授权书图片路径，传给图片上传页面

    PublicNumVerifyInfoEntity verifyInfo;
    /**
     * confirm creates addInfo when absent and reuses it across submits, so fields from an earlier
     * load or submit stay unless they are overwritten.
     */
    PublicNumAddInfoEntity addInfo;
    AuthUserInfoEntity userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and ends after the views are bound and the info
		// request is sent, so the whole creation is measured.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_auth_layout);
        setTitleText("企业认证");
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"),0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this,true);
        StatusbarColorUtils.setStatusBarTextColor(this,true);
        initLayoutViews();
        // The views must be bound first because the response callback fills them.
        getAuthInfo();
		NBSAppInstrumentation.activityCreateEndIns();
	}

    private void initLayoutViews() {
        examineLayout = findViewById(R.id.rl_examine);
        examineReasonView = findViewById(R.id.tv_info_examine_reason);
        companyTypeView = findViewById(R.id.tv_choose_company_type);
        fullNameEdit = findViewById(R.id.et_company_full_name);
        simpleNameEdit = findViewById(R.id.et_company_simple_name);
        businessLicenseView = findViewById(R.id.iv_business_license);
        authorizationView = findViewById(R.id.iv_authorization);
        managerNameView = findViewById(R.id.tv_company_manager_name);
        managerPhoneView = findViewById(R.id.tv_manager_phone);
        businessScopeView = findViewById(R.id.bs_business_scope);
        businessScopeView.setOnBusinessScopeSelectListener(this);
        // Both photo pickers use request code 23, and onActivityResult tells them apart by the
        // field name the upload page returns; hashCode() here is the activity's.
        businessLicenseView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                return;
            }
            StatServiceUtil.trackEvent("business_auth", "function", "business_license_photo");
            // The image set by fillViews is handed to the upload page, or an empty string if no
            // saved form was loaded.
            startActivityForResult(CompanyAuthUploadImageActivity.getIntent2me("business_license", businessLicenseImage), 23);
        });
        authorizationView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                return;
            }
            StatServiceUtil.trackEvent("business_auth", "function", "business_authorization_photo");
            startActivityForResult(CompanyAuthUploadImageActivity.getIntent2me("authorization", authorizationImage), 23);
        });
        finishEditView = findViewById(R.id.tv_edit_finish);
        finishEditView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                return;
            }
            confirm();
        });
        statusView = findViewById(R.id.cs_company_status);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this anonymous class hashCode() is the listener's own, unlike the lambdas
                // above, which use the activity's.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    return;
                }
            }
        });
        scrollView = findViewById(R.id.scroll_view);

        // 最大输入字数不能超过50
        fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length is tested but the untrimmed text is cut. For example, 51
                // typed characters become the first 50, and setText re-enters this watcher with 50
                // characters, which passes, so there is no loop.
                if (s.toString().trim().length() > 50) {
                    fullNameEdit.setText(s.toString().substring(0, 50));
                    fullNameEdit.setSelection(50);
                    ToastUtil.showInCenter("企业全称不能多于50字");
                }
            }
        });

        // 最大输入字数不能超过12
        simpleNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a 12-character limit: a 13th character is cut off and the cursor
                // is moved to the end.
                if (s.toString().trim().length() > 12) {
                    simpleNameEdit.setText(s.toString().substring(0, 12));
                    simpleNameEdit.setSelection(12);
                    ToastUtil.showInCenter("企业简称不能多于12字");
                }
            }
        });
    }

    // 获取企业基本信息
    public void getAuthInfo() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog();
        api.fetch(new UserInfoApi.PublicNumVerifyStatusRequest(VERIFY_SCENE), new APICallback<UserInfoApi.PublicNumVerifyStatusResponse>() {
            @Override
            public void onSuccess(UserInfoApi.PublicNumVerifyStatusResponse response) {
                dismissProgressDialog();
                userInfo = response.user_info;
                verifyInfo = response.verify_info;
                // The scope picker opens from the company type only when business types came back.
                if (response.business_type != null && response.business_type.size() > 0) {
                    // Until this runs the company type view has no click listener, so an empty
                    // type list leaves the type unpickable.
                    businessScopeView.setUpView(response.business_type);
                    companyTypeView.setOnClickListener(view -> {
                        businessScopeView.setVisibility(View.VISIBLE);
                        hideImm();
                    });
                }
                // Called even without business types, so the saved form is still shown.
                fillViews();
            }

            @Override
            public void onError(ApiError error) {
                dismissProgressDialog();
                ToastUtil.show(error.gsonObject.error_msg);
            }
        });
    }

    // 填充界面数据
    final void fillViews() {
        // Without user info nothing is shown, not even the saved form.
        if (userInfo == null) {
            return;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.real_name)) {
            managerNameView.setText(userInfo.real_name);
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
            managerPhoneView.setText(userInfo.mobile);
        }
        // Manager name and phone are already filled at this point, even when no verification
        // record exists.
        if (verifyInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(verifyInfo.verify_content)) {
            // The saved form arrives as a JSON string inside the verification record; an empty
            // string leaves addInfo as it was.
            addInfo = JsonHelper.fromJson(verifyInfo.verify_content, PublicNumAddInfoEntity.class);
        }
        // The rejection reason appears only for status 2 and is rendered as HTML.
        if (verifyInfo.status == STATUS_REJECTED && !TextUtils.isEmpty(verifyInfo.reason)) {
            examineLayout.setVisibility(View.VISIBLE);
            examineReasonView.setText(Html.fromHtml(verifyInfo.reason));
        }
        if (verifyInfo.status == STATUS_REVIEWING || verifyInfo.status == STATUS_PASSED) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setUpView(verifyInfo.status, addInfo, userInfo);
        }
        // Runs after the status check, so with no saved form the view is reset to unsubmitted even
        // when the status is 1 or 3.
        if (addInfo == null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setUpView(STATUS_UNSUBMITTED, addInfo, userInfo);
        }else{
            if (addInfo.full_name != null && !TextUtils.isEmpty(addInfo.full_name.value)) {
                fullNameEdit.setText(addInfo.full_name.value);
            }
            if (addInfo.short_name != null && !TextUtils.isEmpty(addInfo.short_name.value)) {
                simpleNameEdit.setText(addInfo.short_name.value);
            }
            if (addInfo.business_type != null && !TextUtils.isEmpty(addInfo.business_type.value)) {
                companyTypeView.setText(addInfo.business_type.value);
            }
            if (addInfo.business_license != null && !TextUtils.isEmpty(addInfo.business_license.value)) {
                // Path and image both start as the server value; the path is what confirm later
                // passes to getUploadPic.
                businessLicensePath = addInfo.business_license.value;
                businessLicenseImage = addInfo.business_license.value;
                ImageLoadManager.loadImage(this, addInfo.business_license.value, businessLicenseView);
            }
            if (addInfo.authorization != null && !TextUtils.isEmpty(addInfo.authorization.value)) {
                authorizationPath = addInfo.authorization.value;
                authorizationImage = addInfo.authorization.value;
                ImageLoadManager.loadImage(this, addInfo.authorization.value, authorizationView);
            }
        }
    }

    public void confirm() { // 点击确认按钮
        // Fields are written into addInfo as each check passes, so a later failure leaves earlier
        // fields already replaced. For example, a valid full name with an empty short name updates
        // full_name and then stops.
        if (addInfo == null) {
            addInfo = new PublicNumAddInfoEntity();
        }
        if (!TextUtils.isEmpty(fullNameEdit.getText().toString().trim())) {
            if (fullNameEdit.getText().toString().trim().length() > 50) {
                ToastUtil.showInCenter("企业全称不能超过50字");
                return;
            }
            // A fresh KeyValueInfo replaces any entry parsed from the server, so only title and
            // value are set on it.
            addInfo.full_name = new KeyValueInfo<>();
            addInfo.full_name.title = "企业全称";
            addInfo.full_name.value = fullNameEdit.getText().toString().trim();
        }else{
            ToastUtil.showInCenter("企业全称不能为空");
            return;
        }
        if (!TextUtils.isEmpty(simpleNameEdit.getText().toString().trim())) {
            if (simpleNameEdit.getText().toString().trim().length() > 12) {
                ToastUtil.showInCenter("企业简称不能超过12字");
                return;
            }
            addInfo.short_name = new KeyValueInfo<>();
            addInfo.short_name.title = "企业简称";
            addInfo.short_name.value = simpleNameEdit.getText().toString().trim();
        }else{
            ToastUtil.showInCenter("企业简称不能为空");
            return;
        }
        if (!TextUtils.isEmpty(companyTypeView.getText().toString().trim())) {
            addInfo.business_type = new KeyValueInfo<>();
            addInfo.business_type.title = "企业类型";
            addInfo.business_type.value = companyTypeView.getText().toString().trim();
        }else{
            ToastUtil.showInCenter("企业类型不能为空");
            return;
        }
        if (!TextUtils.isEmpty(companyTypeView.getText().toString().trim())) {
            addInfo.business_type = new KeyValueInfo<>();
            addInfo.business_type.title = "企业类型";
            addInfo.business_type.value = companyTypeView.getText().toString().trim();
        }else{
            ToastUtil.showInCenter("企业类型不能为空");
            return;
        }
        ////////////////////////// 营业执照、授权书 ////////////////////////////
        if (!(TextUtils.isEmpty(businessLicensePath))){
            addInfo.business_license = new KeyValueInfo<>();
            addInfo.business_license.title = "营业执照";
            // value_type 1 is set only on the two image entries.
            addInfo.business_license.value_type = 1;
            // The path is looked up in SavedPicPath, which holds the file key that uploadPicture
            // saved for that path.
            addInfo.business_license.value = SavedPicPath.getInstance().getUploadPic(businessLicensePath);
        }else{
            ToastUtil.showInCenter("请上传营业执照");
            return;
        }
        // The authorization photo is optional: with no path, any entry from the loaded form is
        // left as it was.
        if (!(TextUtils.isEmpty(authorizationPath))){
            addInfo.authorization = new KeyValueInfo<>();
            addInfo.authorization.title = "授权书";
            addInfo.authorization.value_type = 1;
            addInfo.authorization.value = SavedPicPath.getInstance().getUploadPic(authorizationPath);
        }
        showProgressDialog();
        api.fetch(new UserInfoApi.PublishEditPublicNumInfoRequest(VERIFY_SCENE, addInfo), new APICallback<UserInfoApi.PublishEditPublicNumInfoResponse>() {
            @Override
            public void onSuccess(UserInfoApi.PublishEditPublicNumInfoResponse response) {
                dismissProgressDialog();
                // With no user info the status view is not switched to reviewing, even though the
                // submit succeeded.
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.real_name)) {
                    managerNameView.setText(userInfo.real_name);
                }
                if (!TextUtils.isEmpty(userInfo.mobile)) {
                    managerPhoneView.setText(userInfo.mobile);
                }
                if (statusView != null){
                    statusView.setVisibility(View.VISIBLE);
                    // Shows the form as under review locally; the server status is not read again.
                    statusView.setUpView(STATUS_REVIEWING, addInfo, userInfo);
                }
            }

            @Override
            public void onError(ApiError error) {
                dismissProgressDialog();
                ToastUtil.show(error.gsonObject.error_msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code, so a cancelled identity
        // check leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            // Code 1215 carries the result of a user identity check: success calls makeData, and
            // anything else closes this screen.
            if (requestCode == 1215) {
                boolean isVerifyUserSuccess = data.getBooleanExtra("key_has_verified", false);
                if (isVerifyUserSuccess) {
                    // 用户认证通过！
                    makeData();
                } else {
                    finish();
                }
            } else if (requestCode == 23){
                // 图片上传
                onTakePhotoResult(data.getStringExtra("UPLOADED_IMG_FILE"),data.getStringExtra("UPLOADED_IMG_FIELD"));
            }
        }
    }

    // 拍照上传成功回调
    public void onTakePhotoResult(String picFilePath,String fileType) {
        // An empty path, or a file that no longer exists, leaves both the preview and the upload
        // untouched.
        if (TextUtils.isEmpty(picFilePath)) {
            return;
        }
        File file = new File(picFilePath);
        if (!file.exists()) {
            return;
        }
        // fileType comes from the upload page; any other value does nothing, and a null value
        // throws when the switch evaluates it.
        switch (fileType) {
            case "business_license": // 营业执照照片
                ImageLoadManager.loadImage(this, picFilePath, businessLicenseView);
                // The upload reads the local copy stored in UserAuthPrefrences for this key, not
                // picFilePath; picFilePath is recorded as the path only on success.
                uploadPicture(getCachedPicUri("business_license"), SIGNED_BUCKET,"business_license",picFilePath);
                break;
            case "authorization": // 授权书照片
                ImageLoadManager.loadImage(this, picFilePath, authorizationView);
                uploadPicture(getCachedPicUri("authorization"), APP_BUCKET,"authorization",picFilePath);
                break;
        }
    }

    private String getCachedPicUri(String key){
        String localPath = UserAuthPrefrences.getInstance().getBusinessAuthLocal(key);
        if (!TextUtils.isEmpty(localPath)) {
            return Uri.fromFile(new File(localPath)).toString();
        }
        return localPath;
    }

    private void uploadPicture(String picFilePath, String bucket,String pictureType,String pictureUrl) {
        if (TextUtils.isEmpty(picFilePath) || !picFilePath.startsWith("file://")) {
            return;
        }
        PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = picFilePath;
        request.bucket = bucket;
        api.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
            @Override
            public void onSuccess(PublishPictureUploadApi.PublishPictureUploadResponse response) {

                // The path is updated on any success, even when no file key came back; any type
                // other than business_license is treated as authorization here.
                if ("business_license".equals(pictureType)) {
                    businessLicensePath = pictureUrl;
                } else {
                    authorizationPath = pictureUrl;
                }

                if (!TextUtils.isEmpty(response.filekey)){
                    if ("business_license".equals(pictureType)){
                        StatServiceUtil.trackEvent("business_auth", "function", "business_license_photo_success");
                    }else if ("authorization".equals(pictureType)){
                        StatServiceUtil.trackEvent("business_auth", "function", "business_authorization_photo_success");
                    }

                    // Maps the local path to the file key so that confirm can submit the key
                    // through getUploadPic.
                    SavedPicPath.getInstance().saveUploadPic(pictureUrl, response.filekey);
                }
            }
            // Upload failures show a toast; the preview still shows the new photo while the path
            // stays at its old value.
            @Override
            public void onError(ApiError error) {
                ToastUtil.showInCenter("图片上传失败，请重新上传");
            }
        });
    }

    // 选择企业类型回调
    @Override
    public void onSelect(String businessScope) {
        // An empty choice keeps the picker open; otherwise the picker closes 500 ms later.
        if (!TextUtils.isEmpty(businessScope)) {
            companyTypeView.setText(businessScope);
            businessScopeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    businessScopeView.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    // 企业类型选择框打开时，返回键先关闭选择框
    @Override
    public void onBackPressed() {
        if (businessScopeView.getVisibility() == View.VISIBLE) {
            businessScopeView.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// The lifecycle overrides below only report to the monitoring agent around the super call
		// and do not change screen behaviour.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
