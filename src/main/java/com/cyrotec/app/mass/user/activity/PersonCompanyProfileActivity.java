/*
 * Runs the profile-editing screen for both personal and business accounts: it loads the account's
 * identity data from the server, shows it in editable fields, and saves the edited profile back.
 * onCreate first requires a registered phone number, then builds the views and starts the identity
 * fetch, and bindUserInfo fills the views and records each original value. Picture, identity and
 * location pickers all report back through onActivityResult, and takePhotoMode decides whether a
 * picture result goes to the avatar or to the media grid. The avatar is uploaded as soon as it is
 * picked, and avatarUrl takes the returned address. confirmPublish validates the input, asks first
 * if media is still uploading (uploadIdle), then calls saveProfile, which closes the page on
 * success.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.apiEntity.BusinessTypeConfigEntity;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.apiEntity.LocationEntity;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.UpLoadImageVideoView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-编辑企业信息界面", pageSubtitle = "")
public class PersonCompanyProfileActivity extends UserAuthActivity implements UpLoadImageVideoView.DataChangeListener, UpLoadImageVideoView.UploadFileCallback {
    /**
     * Passed to the location picker and matched in onActivityResult, so both places must use the
     * same value.
     */
    private static final int REQUEST_CODE_LOCATION = 103;
    /**
     * Starts empty, takes the server portrait in bindUserInfo when one exists, then the uploaded
     * address after a successful avatar upload; saveProfile maps it through SavedPicPath before
     * sending.
     */
    String avatarUrl = "";           // 保存用户上传后的头像
    /**
     * The original* fields are captured once in bindUserInfo and compared against the live fields
     * in hasChanges.
     */
    private int originalUserType = 0;// 原始个人类型
    private String originalPortrait;// 原始头像
    private String originalName;   // 原始个人名称
    private String originalIntroduce = "";// 原始个人简介
    /**
     * Set from the server response; 1 locks the name and skips the 2–15 character name rule in
     * both validation methods.
     */
    private int isBusiness;        // 用于标识页面当前内容属于个人还是企业（0:个人, 1:企业）
    private int userType;               // 当前用户类型
    /**
     * Set to 1 by chooseAvatar and reset to 0 in onResume and after each onActivityResult.
     * Activity results arrive before onResume, so the value is still 1 when the avatar picture
     * comes back.
     */
    private int takePhotoMode = 0;// 1 表示正在选择头像
    private CircleImageView avatarView;//头像信息编辑
    private EditText nameEdit;//用户姓名
    private TextView identifyText;//用户身份
    EditText introduceEdit;//简介

    private TextView nameLabel;//名字
    private TextView avatarLabel;//头像
    private TextView identityLabel;
    private TextView locationText;//地址
    private UserTypeViewV5 userTagView;
    private ImageView identityLockIcon;
    private ImageView nameLockIcon;
    private ImageView identityArrow;
    private EditText businessScopeEdit;//主营
    private RelativeLayout examineLayout; // 审核原因部分
    private TextView finishText; // 完成
    private TextView examineText; // 提交审核
    private TextView examineReasonText; // 审核失败原因
    private RelativeLayout avatarLayout;//头像
    /**
     * Set by every picture result, even one whose compression fails, and counted as a change by
     * hasChanges.
     */
    private boolean hasPickedMedia = false; // 是否选择过图片/视频
    private UpLoadImageVideoView uploadView; // 上传展示图片视频
    private TextView completeMsgText;//资料完善提示文本
    private List<VideoPicUploadEntity> videoPicEntities;//视频图片实体
    /**
     * Updated only through onUpload; when false, confirmPublish asks for confirmation before
     * saving.
     */
    private boolean uploadIdle = true; // 文件上传完毕
    /**
     * Stays -1 until the server or the location picker supplies an id, and validateInput rejects
     * any value of 0 or less.
     */
    private int locationId = -1; // 当前登记地理位置ID
    private int originalLocationId = -1; // 原始登记地理位置ID
    private String originalMainProduct = "";// 主营产品／服务
    /**
     * Set to true when a picture result is forwarded to the media grid rather than to the avatar.
     */
    private boolean isBusinessFlag = false;

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and every exit path, including the early return,
        // closes the create trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Without a phone number the user is sent to SMS verification and the page closes before
        // any layout is set, so no views exist and no fetch is started.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this);
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The layout must be set before the views are looked up, and the views must exist before
        // loadUserIdentify, because bindUserInfo writes into them.
        setContentView(R.layout.activity_company_profile);
        initLayoutViews();
        loadUserIdentify(); // 加载用户身份信息
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initLayoutViews() {
        statusText();
    }

    /**
     * 初始化界面控件及点击事件
     */
    private void statusText() {
        examineText = findViewById(R.id.tv_info_examine);
        examineReasonText = findViewById(R.id.tv_info_examine_reason);
        finishText = findViewById(R.id.tv_edit_finish);
        avatarView = findViewById(R.id.iv_my_edit_photo);
        nameEdit = findViewById(R.id.edt_profile_name);
        identifyText = findViewById(R.id.tv_profile_identify);
        introduceEdit = findViewById(R.id.edt_profile_introduce);
        // Both the avatar image and its surrounding row open the same picture chooser.
        avatarView.setOnClickListener(v -> chooseAvatar());
        finishText.setOnClickListener(v -> confirmPublish());
        introduceEdit.setOnClickListener(v -> StatServiceUtil.trackEvent("edit_profile", "function", "edit_introduce"));

        // The same maximum from UserInfoManager also drives the text watcher and the save check.
        introduceEdit.setMaxEms(UserInfoManager.getInstance().getIntroduceMaxLength());
        introduceEdit.addTextChangedListener(mIntroduceTextChangedListener);
        initUploadView();//上传图片初始化
        setTitleText("完善个人资料");
        nameLabel = findViewById(R.id.tv_name);
        avatarLabel = findViewById(R.id.tv_avatar);
        identityLabel = findViewById(R.id.tv_identity);
        locationText = findViewById(R.id.tv_profile_location);
        userTagView = findViewById(R.id.utv_user_cert_tag);
        identityLockIcon = findViewById(R.id.iv_identity_lock);
        nameLockIcon = findViewById(R.id.iv_name_lock);
        businessScopeEdit = findViewById(R.id.et_business_scope);
        examineLayout = findViewById(R.id.rl_examine);
        locationText.setOnClickListener(v -> selectLocation());

        avatarLayout = findViewById(R.id.rl_edit_profile_avatar);
        avatarLayout.setOnClickListener(v -> chooseAvatar());
        identityArrow = findViewById(R.id.iv_identity_arrow);
        completeMsgText = findViewById(R.id.tv_uinfo_complete_msg);
    }

    final void selectLocation() {
        // The picker reports back through onActivityResult with a full location name and a
        // LocationEntity in the result intent.
        PluginWorkHelper.goSelectLocation(false, false, false, false, REQUEST_CODE_LOCATION);
    }


    final void goChangeIdentity() {
        StatServiceUtil.trackEvent("edit_profile", "function", "change_identify");
        // Request code 33 routes the result to handleIdentityResult.
        startActivityForResult(WriteUserInfoActivity.getIntent2me(this, true, false), 33);
    }

    /**
     * 跳转身份认证页面
     *
     * @param textStatus 拼接在认证地址后的参数
     */
    private void goPerfectIdentity(String textStatus) {
        StatServiceUtil.trackEvent("edit_profile", "function", "perfect_identify");//完善身份埋点
        // Nothing opens when no identity address is configured; otherwise textStatus is appended
        // to that address as it stands.
        if (!TextUtils.isEmpty(ClientConfigManager.getIdentityUrl())) {
            startActivity(ClientConfigManager.getIdentityUrl() + textStatus);
        }
    }

    final void chooseAvatar() {
        // Set before the dialog opens so the coming picture result is treated as the avatar.
        takePhotoMode = 1;
        StatServiceUtil.trackEvent("edit_profile", "function", "edit_avatar");
        ChooseTakePictureMethodDialogNewStyle dialog = new ChooseTakePictureMethodDialogNewStyle(getActivity(),
                android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar,
                UserApp.getApp().getString(
                        R.string.choose_pic), false, true, true);
        dialog.show();
    }


    private void initUploadView() {
        /*----------------图片视频上传编辑---------------------*/
        SavedPicPath.getInstance().removeList();
        uploadView = findViewById(R.id.profile_upload_imag_video);
        // The limit of 15 matches the hint text. Media goes into the "misc" bucket, while
        // uploadAvatar uses "avatar".
        Bundle bundle = UpLoadImageVideoView.getBundle2Me(getApplicationContext(), 15, true, true, true);
        bundle.putCharSequence("hint", "上传证明实力的图片/视频(最多15张)"
                + "如：获奖证书、资质证明等");
        bundle.putBoolean("allowe_add", true);
        bundle.putString("page_from", "from_user_info_edit_page");
        bundle.putInt("add_pic_img_id", R.drawable.icon_supply_photo);
        bundle.putInt("allow_column", 4);//可见列数
        bundle.putInt("hint_margin", getResources().getDimensionPixelSize(R.dimen.px_144));
        bundle.putString("bucket", "misc");// 图片视频放 misc 空间
        uploadView.initView(this, bundle);
        // Registering this activity as the callback is what keeps uploadIdle in sync with the
        // grid's uploads.
        uploadView.setUploadFileCallback(this);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 请求用户身份信息具体内容
     */
    private void loadUserIdentify() {
        // On failure the page shows an error and closes, so fields left at their defaults are
        // never saved.
        rxAPI.fetch(new UserInfoApi.GetUserIdentifyRequest()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::bindUserInfo, e -> {
            ToastUtil.showInCenter("加载资料失败，请稍后重试");
            finish();
        });
    }

    /**
     * 将用户身份信息展示到界面
     */
    private void bindUserInfo(UserInfoApi.GetUserIdentifyResponse getUserIdentifyResponse) {
        // Stored first because validation, hasChanges and the branch below all depend on it.
        isBusiness = getUserIdentifyResponse.is_business;
        // Business accounts get company labels, a name that cannot be focused, and an identity row
        // with no arrow and no click listener, so neither the name nor the type can be edited
        // here.
        if (getUserIdentifyResponse.is_business == 1) {
            nameLabel.setText("企业简称");
            avatarLabel.setText("企业头像");
            identityLabel.setText("企业类型");
            nameLockIcon.setVisibility(View.VISIBLE);
            identityLockIcon.setVisibility(View.VISIBLE);
            identityArrow.setVisibility(View.GONE);
            nameEdit.setFocusable(false);
            nameEdit.setText(getUserIdentifyResponse.business_title);
            identifyText.setText(getUserIdentifyResponse.business_type);
            userType = getUserIdentifyResponse.user_type;
        } else {
            if (!TextUtils.isEmpty(getUserIdentifyResponse.user_name)) {
                nameEdit.setText(getUserIdentifyResponse.user_name);
            }
            // Moves the cursor to the end of the prefilled name.
            Editable etext = nameEdit.getText();
            if (etext != null)
                Selection.setSelection(etext, etext.length());
            userType = getUserIdentifyResponse.user_type;
            // Any user tag counts as verified: the first tag is shown, and the name is locked with
            // a toast on tap.
            if (getUserIdentifyResponse.user_tags != null && getUserIdentifyResponse.user_tags.size() > 0) {
                userTagView.setInfo(String.valueOf(getUserIdentifyResponse.user_tags.get(0)), 1, 0L);
                nameEdit.setFocusable(false);
                nameEdit.setOnClickListener(v -> ToastUtil.show("您已经实名认证，姓名不能修改"));
                nameLockIcon.setVisibility(View.VISIBLE);
            } else {
                nameLockIcon.setVisibility(View.GONE);
            }
            // An unknown user type gives an empty name, which leaves only the hint; hint text is
            // not part of getText, so isInputValid blocks the back key until an identity is
            // chosen.
            String  userIdCategorySubTypeName = UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(getUserIdentifyResponse.user_type);
            if (TextUtils.isEmpty(userIdCategorySubTypeName)) {
                identifyText.setHint("必填,请选择身份");
            } else {
                identifyText.setText(userIdCategorySubTypeName);
            }

            identifyText.setOnClickListener(v -> {
                goChangeIdentity();
            });
        }

        // Recorded for both account types. For business accounts the name is never compared,
        // because hasChanges checks it only when isBusiness is 0.
        originalName = getUserIdentifyResponse.user_name;
        originalPortrait = getUserIdentifyResponse.portrait;
        originalUserType = getUserIdentifyResponse.user_type;
        // Left as "" when the server sends no introduction, so the comparison in hasChanges always
        // has a non-null original.
        if (!TextUtils.isEmpty(getUserIdentifyResponse.introduce)) {
            originalIntroduce = getUserIdentifyResponse.introduce;
        }
        // Both fields start equal. The location picker changes only locationId, which is how
        // hasChanges detects a new location.
        locationId = getUserIdentifyResponse.location_id;
        originalLocationId = getUserIdentifyResponse.location_id;
        locationText.setText(getUserIdentifyResponse.location_name);


        // Without a server portrait, avatarUrl stays "" and the layout's default image remains.
        if (!TextUtils.isEmpty(getUserIdentifyResponse.portrait)) {
            avatarUrl = getUserIdentifyResponse.portrait;
            ImageLoadManager.loadAvatar(getActivity(), getUserIdentifyResponse.portrait, avatarView);
        }

        if (!TextUtils.isEmpty(getUserIdentifyResponse.main_product)) {
            businessScopeEdit.setText(getUserIdentifyResponse.main_product);
            originalMainProduct = getUserIdentifyResponse.main_product;
        }

        // The server media list is handed to the grid, which then redraws.
        if (getUserIdentifyResponse.video_img != null && getUserIdentifyResponse.video_img.size() > 0) {
            videoPicEntities = getUserIdentifyResponse.video_img;
            uploadView.handleServerList(videoPicEntities);
            uploadView.setVideoPicEntities(videoPicEntities);
            if (uploadView != null) {
                uploadView.refreshGv();
            }
        }
        if (!TextUtils.isEmpty(getUserIdentifyResponse.introduce)) {
            introduceEdit.setText(getUserIdentifyResponse.introduce);
        }
        /*------------------审核部分的处理---------------------*/
        //原因显示
        if (!TextUtils.isEmpty(getUserIdentifyResponse.introduce_reason)) {
            examineReasonText.setText(Html.fromHtml(getUserIdentifyResponse.introduce_reason));
            examineLayout.setVisibility(View.VISIBLE);
        } else {
            examineLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(getUserIdentifyResponse.uinfo_complete_msg)) {
                completeMsgText.setText(Html.fromHtml(getUserIdentifyResponse.uinfo_complete_msg));
                completeMsgText.setVisibility(View.VISIBLE);
            }
        }

        // Publishes the server's user type to the shared UserInfoManager, not the type the user
        // may pick later.
        UserInfoManager.getInstance().setUserType(getUserIdentifyResponse.user_type);
    }

    /**
     * Linear search by id. A code of 0, a null list or an empty list returns "", and so does a
     * code with no match. For example, code 3 with entries of id 1 and 3 returns the name of the
     * entry with id 3.
     */
    private String getBusinessTypeName(int code, List<BusinessTypeConfigEntity> list) {
        if (code == 0 || list == null || list.size() == 0) {
            return "";
        }
        for (BusinessTypeConfigEntity entity : list) {
            if (code == entity.id) {
                return entity.name;
            }
        }
        return "";
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // This reset runs after any pending onActivityResult, so it only clears a mode left over
        // from a chooser that returned nothing.
        takePhotoMode = 0;//回源预设为0
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 确认保存编辑资料
     */
    final void confirmPublish() {
        // uploadView is null only before initUploadView has run, for example when onCreate closed
        // the page early.
        if (uploadView == null) {
            return;
        }
        if (!validateInput()) {
            return;
        }

        // While uploads are in progress, confirming saves whatever getUpLoadEntities returns at
        // that moment; cancelling does nothing.
        if (!uploadIdle) {
            PopupViewManager.getInstance().showConfirmDialog(getActivity(), "图片或视频正在上传，确定发布编辑信息吗？", "", false, UserApp.getApp().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveProfile();  // 点击发布 后
                }
            }, UserApp.getApp().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            saveProfile();
        }
    }

    /**
     * 处理身份选择、地址选择及图片视频选择的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips every branch but still clears the avatar mode, so the next
        // picture result goes to the grid.
        if (resultCode == RESULT_CANCELED) {
            takePhotoMode = 0;
            return;
        }
        switch (requestCode) {
            // Both codes go to picture handling, which uses takePhotoMode to pick between the
            // avatar and the grid.
            case 1111:
            case 2222:
                handleActivityResult(requestCode, resultCode, data);
                break;
            case 33: //身份选择页面回源
                handleIdentityResult(data);
                break;
            case REQUEST_CODE_LOCATION:
                // A result with no intent is ignored, and then the displayed location and
                // locationId keep their previous values.
                if (data != null) {
                    String fullName = data.getStringExtra("result_extra_location_fullname");
                    LocationEntity locationEntity = data
                            .getParcelableExtra("result_extra_location");
                    locationText.setText(fullName);
                    locationId = locationEntity.getLocationId();
                }
                break;
            case 9877:
                // For code 9877, only result code 9876 is forwarded to the grid; other codes are
                // dropped.
                if (resultCode == 9876) {
                    if (uploadView != null) {
                        uploadView.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            default:
                break;
        }
        // Cleared after every handled result, so a later picture result defaults to the grid
        // unless chooseAvatar runs again.
        takePhotoMode = 0;
    }

    /**
     * 完善信息中选择身份处理
     */
    private void handleIdentityResult(Intent data) {
        if (data != null) {
            try {
                // The extra holds the type as a string. A missing or non-numeric value throws in
                // parseInt, and the catch shows the same prompt as a missing extra.
                if (data.hasExtra(identifyType)) {
                    userType = Integer.parseInt(data.getStringExtra(identifyType));
                    String userTypeName = UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(userType);
                    // 身份名称为空时清空显示，并允许重新选择身份
                    if (TextUtils.isEmpty(userTypeName)) {
                        identifyText.setText("");
                        identifyText.setOnClickListener(v -> goChangeIdentity());
                    }
                    identifyText.setText(userTypeName);
                } else {
                    ToastUtil.showInCenter("请您选择身份");
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/activity/PersonCompanyProfileActivity");
                ToastUtil.showInCenter("请您选择身份");
                e.printStackTrace();
            }
        }
    }


    /**
     * 拍照或选图的返回处理
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before any branch, so even a failed compression counts as a change.
        hasPickedMedia = true;
        if (takePhotoMode == 1) {// 当前在修改头像功能上面
            // Returns null when no usable picture could be produced, which leads to the
            // compression-failure toast.
            File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, this);
            if (file == null) {
                ToastUtil.showInCenter(UserApp.getApp().getString(
                        R.string.pic_compress_fail));
            } else {
                // Uploading starts before the preview is drawn. avatarUrl changes only when the
                // upload succeeds, and until then it holds the previous value.
                uploadAvatar(file);
                // The preview is decoded from the local file; if decoding yields null, the default
                // avatar icon is shown instead.
                Bitmap photo = NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                if (photo != null) {
                    avatarView.setImageBitmap(photo);
                } else {//bitmap 为null的时候展示默认头像
                    avatarView.setImageResource(R.drawable.icon_user_default_avatar);
                }
            }
        } else if (uploadView != null) {// 当前在上传图片或者视频功能上面
            isBusinessFlag = true;
            uploadView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传修改的头像
     */
    private void uploadAvatar(final File file) {
        // A null or zero-length file is skipped without any message.
        if (file != null && file.length() > 0) {
            String filePath = file.getAbsolutePath();
            PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
            request.picFilePath = filePath;
            request.bucket = "avatar";
            api.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
                @Override
                public void onSuccess(PublishPictureUploadApi.PublishPictureUploadResponse response) {
                    // On error avatarUrl is left unchanged, so saving sends the earlier portrait.
                    avatarUrl = response.portraitUrl;
                }

                @Override
                public void onError(int status, String error) {
                    ToastUtil.showInCenter(UserApp.getApp().getString(R.string.upload_failed));
                }

            });
        }
    }

    /**
     * 保存个人信息到服务器
     */
    final void saveProfile() {
        showProgressDialog();
        // Sends the trimmed name, or "" when the trimmed name is blank.
        String txtName = TextUtils.isEmpty(nameEdit.getText().toString().trim()) ? "" : nameEdit.getText().toString().trim();
        int txtIdentity = userType;
        // A null avatarUrl is sent as "", which saves no portrait.
        String txtAvatar = avatarUrl != null ? SavedPicPath.getInstance().getUploadPic(avatarUrl) : ""; // 如果url为null 则不保存头像
        String txtMainProduct = TextUtils.isEmpty(businessScopeEdit.getText().toString().trim()) ? "" : businessScopeEdit.getText().toString().trim();
        int txtLocationId = locationId;
        List selectUploadEntities = uploadView.getUpLoadEntities();
        String introduce = introduceEdit.getText().toString();
        // Sends the current identity, location and media list along with the text fields; the last
        // argument is always "".
        UserInfoApi.SetUserIdentifyRequest request = new UserInfoApi.SetUserIdentifyRequest(txtName, txtIdentity, txtAvatar, txtMainProduct, txtLocationId, selectUploadEntities, introduce, "");
        api.fetch(request, new APICallback<UserInfoApi.SetUserIdentifyResponse>() {
            @Override
            public void onSuccess(UserInfoApi.SetUserIdentifyResponse response) {
                // Only success closes the page. On error the dialog is dismissed and the user
                // stays to retry.
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onError(int status, String error) {
                dismissProgressDialog();
            }

        });
    }

    /**
     * 监听返回，是否保存退出编辑界面
     */
    @Override
    public void onBackPressed() {
        // Back is allowed only when the required fields pass isInputValid; otherwise the user is
        // told to save first and stays on the page.
        if (isInputValid()) {
            super.onBackPressed();
        } else {
            ToastUtil.showInCenter("请先保存再退出页面");
        }
    }

    /**
     * Returns true on the first difference it finds. For example, a location picked with id 12
     * against an original of 7 returns true, even if nothing else changed.
     */
    private boolean hasChanges() {
        // 编辑过照片
        if (avatarUrl != null && !avatarUrl.equals(originalPortrait)) {
            return true;
        }

        // 编辑过姓名（企业无法更改）
        if (isBusiness == 0) {
            // originalName may be null when the server sent no name, in which case any entered
            // name counts as a change.
            if (!nameEdit.getText().toString().trim().equals(originalName)) {
                return true;
            }
        }

        // 编辑过自我介绍
        if (!originalIntroduce.equals(introduceEdit.getText().toString().trim())) {
            return true;
        }
        if (locationId != originalLocationId) {
            return true;
        }
        if (!businessScopeEdit.getText().toString().trim().equals(originalMainProduct)) {
            return true;
        }
        //编辑过identify
        if (isBusiness == 0) {
            if (userType != originalUserType) {
                return true;
            }
        }
        if (hasPickedMedia)
            return true;
        // Adding or deleting videos, or deleting pictures, in the grid also counts as a change.
        if (uploadView != null && uploadView.isAddDeleVideo) {
            return true;
        }
        if (uploadView != null && uploadView.getIsDeletePic()) {
            return true;
        }
        return false;
    }

    /**
     * Only the original is trimmed, so an edit of "abc " against an original of "abc" is reported
     * as changed.
     */
    private boolean isIntroduceUnchanged() {
        return originalIntroduce != null && introduceEdit.getText() != null && originalIntroduce.trim().equals(introduceEdit.getText().toString());
    }

    /**
     * "返回" dismisses the dialog and closes the page; "继续修改" only dismisses it.
     */
    private void showExitDialog() {
        PopupViewManager.getInstance().showConfirmDialog(getActivity(),
                UserApp.getApp().getString(
                        R.string.edit_cancel), "", false, "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, "继续修改", (dialog, which) -> dialog.dismiss());
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. For
     * example, a one-character personal name fails the length rule, but the same name passes for a
     * business account.
     */
    private boolean validateInput() {
        // 首先判断是否登记了姓名
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.showInCenter(UserApp.getApp().getString(
                    R.string.no_name_yet));
            return false;
        }
        // 若所填名字过短或者过长，则提示输入数字，字母，下划线等
        if (nameEdit.getText().toString().trim().length() < 2 || nameEdit.getText().toString().trim().length() > 15) {
            if (isBusiness == 0) {  // 企业名字不用限制下列字符类型
                ToastUtil.showInCenter("请输入2-15个字，可由中英文、数字、\"_\"、\"-\"组成。");
                return false;
            }
        }

        // The introduction must be non-empty after trimming and no longer than the configured
        // maximum.
        if (introduceEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showInCenter("自我介绍不能为空");
            return false;
        }
        // The limit comes from UserInfoManager.getInstance().getIntroduceMaxLength(), the same value the watcher uses.
        if (introduceEdit.getText().toString().trim().length() > UserInfoManager.getInstance().getIntroduceMaxLength()) {
            ToastUtil.showInCenter("自我介绍不能超过" + UserInfoManager.getInstance().getIntroduceMaxLength()
                    + "个字数");
            return false;
        }
        // The main product is checked against 30 characters before the empty check, so each
        // failure gets its own message.
        if (businessScopeEdit.getText().toString().trim().length() > 30) {
            ToastUtil.showInCenter("主营品类不能超过30个字数");
            return false;
        }
        if (businessScopeEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showInCenter("主营品类不能为空");
            return false;
        }
        // The default -1 fails here, so a location must come from the server or the picker.
        if (locationId <= 0) {
            ToastUtil.showInCenter("地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * Mirrors validateInput without toasts. It adds a required identity but has no main-product
     * length or location check.
     */
    private boolean isInputValid() {
        // 首先判断是否登记了姓名
        if (nameEdit.getText().toString().trim().equals("")) {
            return false;
        }
        // 个人名字长度需在2-15之间
        if (nameEdit.getText().toString().trim().length() < 2 || nameEdit.getText().toString().trim().length() > 15) {
            if (isBusiness == 0) {
                return false;
            }
        }

        if (introduceEdit.getText().toString().trim().length() == 0) {
            return false;
        }
        if (introduceEdit.getText().toString().trim().length() > UserInfoManager.getInstance().getIntroduceMaxLength()) {
            return false;
        }
        if (businessScopeEdit.getText().toString().trim().length() == 0) {
            return false;
        }
        return identifyText.getText().toString().trim().length() != 0;
    }

    /**
     * Works with validateInput: the watcher trims single-character typing at the limit, and the
     * save check catches anything longer.
     */
    private TextWatcher mIntroduceTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;
        // Starting at Integer.MAX_VALUE makes the growth negative, so the first change never
        // truncates.
        private int tempCount = Integer.MAX_VALUE;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Truncation only fires when the length hits UserInfoManager.getInstance().getIntroduceMaxLength() and grew by
            // exactly one char since the last call. The char just before the cursor is then
            // removed. For example, with a limit of 100 and a previous length of 99, typing one
            // char gives 100, a difference of 1, so that char is deleted again. Pasting several
            // chars at once skips this path, and validateInput catches it on save.
            if (s.length() == UserInfoManager.getInstance().getIntroduceMaxLength() && (s.length() - tempCount) == 1) {
                // The cursor position picks which character is removed: for a cursor at 100 with
                // no selection, delete(99, 100) drops the character just typed.
                editStart = introduceEdit.getSelectionStart();
                editEnd = introduceEdit.getSelectionEnd();
                s.delete(editStart - 1, editEnd);
                // setText runs the watchers again, but that nested pass sees one character below
                // the limit and does not truncate.
                introduceEdit.setText(s);
                // After the deletion s holds one character fewer than the limit, so with a limit
                // of 100 the message reads 99.
                ToastUtil.showInCenter("最多可输入" + s.length() + "个字");
            }
            // Clearing the field restores the sentinel, so the next first character cannot
            // truncate.
            if (s.length() == 0) {
                tempCount = Integer.MAX_VALUE;
            } else {
                tempCount = s.length();
            }
        }
    };

    @Override
    public void dataChange() {
    }

    @Override
    public void onUpload(boolean idle, List<VideoPicUploadEntity> videoPicUploadEntity) {
        // Only the idle flag is kept; the entity list passed in is not used.
        uploadIdle = idle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // uploadView is null when onCreate closed the page before the views were built.
        if (uploadView != null) {
            uploadView.unRegisterReceiver();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the tracing instrumentation and then passed on unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart tracing wraps super.onRestart, in the same begin/end pattern as onResume.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the application state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
