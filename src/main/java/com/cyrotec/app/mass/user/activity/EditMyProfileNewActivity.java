/*
 * Lets the signed-in user edit their profile: avatar, name, self-introduction, identity and a
 * gallery of up to 15 proof images or videos. onCreate copies the current values from
 * UserInfoManager into fields, then binds and fills the views, and onStart fetches the identity
 * and business scope again on every start. Choosing an avatar sets pickAvatarMode to 1, so
 * onActivityResult sends the picked file to an immediate avatar upload rather than to the gallery
 * view. confirmSave validates input, asks first if gallery uploads are still running, and
 * saveProfile sends one edit request whose reply is written back to UserInfoManager. Back press
 * compares the current state with the starting values and asks before leaving.
 */
package com.cyrotec.app.mass.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.entity.SavedPicPath;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.UpLoadImageVideoView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 编辑个人信息界面
 */

@PageID("page_edit_profile")
@PageName("新版编辑个人信息|编辑个人信息界面")
@NBSInstrumented
public class EditMyProfileNewActivity extends UserAuthActivity implements UpLoadImageVideoView.DataChangeListener, UpLoadImageVideoView.UploadFileCallback {
    /**
     * Package-private; made non-focusable in initPageViews when the name is verified, so it cannot
     * be typed into.
     */
    EditText nameEdit;
    private EditText introduceEdit;
    TextView businessScopeView;
    TextView changeIdentifyView;
    private UpLoadImageVideoView uploadView;
    /**
     * All of these are bound in initPageViews, which must run before fillUserInfo or any listener
     * uses them.
     */
    private TextView identifyView, examineView, examineReasonView, finishButton, uploadAvatarView, mobileView;

    private CircleImageView avatarView;

    // pickAvatarMode为1时，选择的图片用作头像
    private int userType = 0, pickAvatarMode = 0;

    /**
     * Starts as the stored avatar URL or "", and after a successful avatar upload holds the
     * uploaded picture URL; initialAvatar keeps the starting value.
     */
    @Nullable
    String avatarUrl;

    /**
     * name, introduce and rejectReason are read once in onCreate; initialName and initialAvatar
     * are the baseline hasProfileChanged compares against.
     */
    private String name, introduce, rejectReason, initialAvatar, initialName;
    private int maxLength = 5;

    //用户是否选择过图片
    private boolean avatarChanged = false;
    /**
     * Set to true once a picture result is forwarded to uploadView; read by isVideoListUnchanged.
     */
    private boolean uploadViewChanged = false;
    private boolean nameVerified = false;//姓名是否被认证过
    /**
     * Starts true so a save with no gallery activity goes straight to saveProfile; onUpload
     * updates it.
     */
    private boolean uploadFinished = true;//图片或视频是否上传完成
    /**
     * Because onStart refetches the identity on every start, this flag keeps the server gallery
     * list from being loaded into uploadView more than once.
     */
    private boolean videoPicsLoaded;//是否加载过videoPicEntities，视频图片只加载一次

    /**
     * Set only when an avatar upload succeeds; saveProfile sends its picture, or "" when nothing
     * was uploaded.
     */
    @Nullable
    PublishPictureUploadApi.PublishPictureUploadResponse avatarUploadResponse;

    /**
     * The gallery list from the identity response; stays null until a response with at least one
     * item arrives.
     */
    @Nullable
    private List<VideoPicUploadEntity> videoPicEntities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_profile_new);
        // Null values from UserInfoManager become "" so later isEmpty and equals checks never see
        // null for avatar, name or introduction.
        avatarUrl = UserInfoManager.getInstance().getAvatarUrl() == null ? "" : UserInfoManager.getInstance().getAvatarUrl();
        initialAvatar = avatarUrl;
        name = UserInfoManager.getInstance().getUserName() == null ? "" : UserInfoManager.getInstance().getUserName();
        initialName = name;
        userType = UserInfoManager.getInstance().getUserType();
        introduce = UserInfoManager.getInstance().getIntroduce() == null ? "" : UserInfoManager.getInstance().getIntroduce();
        // May stay null; fillUserInfo treats null and empty alike through TextUtils.isEmpty.
        rejectReason = UserInfoManager.getInstance().getExamineReason();
        nameVerified = UserInfoManager.getInstance().isNameVerified();
        initPageViews();
        fillUserInfo();
    }

    /**
     * 界面初始化
     */
    private void initPageViews() {
        examineView = (TextView) findViewById(R.id.tv_info_examine);
        examineReasonView = (TextView) findViewById(R.id.tv_info_examine_reason);
        finishButton = (TextView) findViewById(R.id.tv_edit_finish);
        avatarView = (CircleImageView) findViewById(R.id.iv_my_edit_photo);
        uploadAvatarView = (TextView) findViewById(R.id.tv_upload_avatar);
        businessScopeView = (TextView) findViewById(R.id.tv_more_identify);
        changeIdentifyView = (TextView) findViewById(R.id.tv_change_identify);
        mobileView = (TextView) findViewById(R.id.tv_my_mobile_number);
        nameEdit = (EditText) findViewById(R.id.edt_profile_name);
        identifyView = (TextView) findViewById(R.id.edt_profile_identify);
        introduceEdit = (EditText) findViewById(R.id.edt_profile_introduce);

        uploadAvatarView.setOnClickListener(view -> {
            // XClickUtil drops a tap that follows another too quickly, keyed on this activity's
            // hash and the view; every listener here starts with the same check.
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            showAvatarChooser();
        });
        avatarView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            showAvatarChooser();
        });
        finishButton.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            confirmSave();
        });
        businessScopeView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            // An empty parameter opens the identity URL with no type query attached.
            openIdentifyPage("");
        });
        changeIdentifyView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            openIdentifyPage("");
        });
        identifyView.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            openIdentifyEditor();
        });

        // A verified name is shown greyed with a lock icon, and tapping it only shows a toast
        // saying it cannot be changed.
        if (nameVerified) {
            nameEdit.setFocusable(false);
            nameEdit.setTextColor(getResources().getColor(R.color.color_999999));
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_not_change, 0);
            nameEdit.setOnClickListener(view -> {
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
                ToastUtil.show("您已经实名认证，姓名不能修改");
            });
        }
        introduceEdit.setOnClickListener(view -> {
            if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
            StatServiceUtil.trackEvent("edit_profile", "function", "edit_introduce");
        });
        identifyView.setFocusable(false);
        // setMaxEms bounds the field's width in ems; the character limit itself is checked in
        // validateInput against the same value.
        introduceEdit.setMaxEms(UserInfoManager.getInstance().getIntroduceMaxLength());
        // Shows the locally stored user type first; showIdentifyResponse replaces it once the
        // server responds.
        identifyView.setText(UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(userType));
        initUploadView();
        setTitleText("完善个人信息");
    }

    /**
     * 跳转到身份编辑页
     */
    final void openIdentifyEditor() {
        StatServiceUtil.trackEvent("edit_profile", "function", "change_identify");
        Intent intent = WriteUserInfoActivity.getIntent2me(EditMyProfileNewActivity.this, true);
        // Request code 33 sends the result to handleIdentifyResult through onActivityResult.
        startActivityForResult(intent, 33);
    }

    /**
     * 跳转到身份完善页
     *
     * @param params type_id,type_name
     */
    private void openIdentifyPage(String params) {
        StatServiceUtil.trackEvent("edit_profile", "function", "perfect_identify");
        // Nothing opens when no identity URL is configured; params are appended as is, so a
        // non-empty value must start with "?", as handleIdentifyResult builds it.
        if (!TextUtils.isEmpty(ClientConfigManager.getIdentityUrl())) {
            startActivity(ClientConfigManager.getIdentityUrl() + params);
        }
    }

    /**
     * 弹出头像选择界面
     */
    final void showAvatarChooser() {
        // Set before the dialog opens; onActivityResult reads it to tell an avatar pick from a
        // gallery pick, then it is reset to 0.
        pickAvatarMode = 1;
        StatServiceUtil.trackEvent("edit_profile", "function", "edit_avatar");
        ChooseTakePictureMethodDialogNewStyle chooseTakePictureMethodDialog = new ChooseTakePictureMethodDialogNewStyle(
                getActivity(), android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar,
                UserApp.getInstance().getString(R.string.choose_pic), false, true, true);
        chooseTakePictureMethodDialog.show();
    }

    /**
     * 初始化上传文件描述和多选框的view
     */
    private void initUploadView() {
        SavedPicPath.getInstance().removeList();
        uploadView = (UpLoadImageVideoView) findViewById(R.id.profile_upload_imag_video);
        // The 15 here is the same maximum the hint text gives to the user.
        Bundle bundle = UpLoadImageVideoView.getBundle2Me(getApplicationContext(),
                15, true, true, true);
        bundle.putCharSequence("hint",
                "上传证明实力的图片/视频(最多15张)如：获奖证书、资质证明等");
        bundle.putBoolean("allowe_add", true);
        bundle.putString("page_from", "from_user_info_edit_page");
        bundle.putInt("add_pic_img_id", R.drawable.icon_supply_photo);
        bundle.putInt("allow_column", 4);
        bundle.putInt("hint_margin", getResources().getDimensionPixelSize(R.dimen.px_120));
        bundle.putString("bucket", "misc");
        uploadView.initView(EditMyProfileNewActivity.this, bundle);
        // With this callback, onUpload reports whether gallery uploads have finished.
        uploadView.setUploadFileCallback(EditMyProfileNewActivity.this);
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {

        String mobile = AppPreferences.getInstance().getPhoneNumber();
        // Only an 11-character number is masked, keeping the first 3 and last 4 characters with
        // "****" between; other lengths leave the view's layout text.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            // 隐藏手机号中间四位
            mobileView.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        // 加载头像
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.loadAvatar(getActivity(), avatarUrl, avatarView);
            // The button switches to the change-avatar label only when an avatar already exists.
            uploadAvatarView.setText(R.string.change_avatar);
        }
        // 填充昵称
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        // Puts the cursor after the name; the cast works because an EditText's text is an
        // Editable, which is Spannable.
        CharSequence text = nameEdit.getText();
        if (text != null) {
            Selection.setSelection((Spannable) text, text.length());
        }
        // 填充描述
        if (!TextUtils.isEmpty(introduce)) {
            introduceEdit.setText(introduce);
        }
        //填充审核状态
        if (!TextUtils.isEmpty(rejectReason)) {
            // The reject reason is rendered as HTML, and the scroll root loses its padding while
            // this banner is shown.
            examineReasonView.setVisibility(View.VISIBLE);
            examineView.setVisibility(View.VISIBLE);
            findViewById(R.id.scroll_view_root).setPadding(0, 0, 0, 0);
            examineReasonView.setText(Html.fromHtml(rejectReason));
        } else {
            examineView.setVisibility(View.GONE);
            examineReasonView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Running on every start means that on return from the identity pages the label and
        // business scope show what was changed there.
        fetchUserIdentify();
    }

    /**
     * 获取用户身份
     */
    private void fetchUserIdentify() {
        // Fetch errors are ignored. The identity text set in initPageViews stays as it is.
        rxAPI.fetch(new UserInfoApi.GetUserIdentifyRequest()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showIdentifyResponse(response), (Throwable throwable) -> {
                });
    }

    @SuppressLint("SetTextI18n")
    private void showIdentifyResponse(UserInfoApi.GetUserIdentifyResponse response) {
        // An empty name means the returned type maps to no known subtype, so the user is prompted
        // to choose an identity.
        String text = UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(response.user_type);
        if (TextUtils.isEmpty(text)) {
            identifyView.setText("选择身份，获取更多关注");
            identifyView.setTextColor(getResources().getColor(R.color.color_00ac8b));

            ((View) changeIdentifyView.getParent()).setVisibility(View.GONE);
            // The same tap handler initPageViews set, so a debounced tap still opens the identity
            // editor.
            identifyView.setOnClickListener(view -> {
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) return;
                openIdentifyEditor();
            });
        } else {
            //如果有图片或视频，则填充
            if (!videoPicsLoaded && response.video_img != null && response.video_img.size() > 0) {
                videoPicEntities = response.video_img;
                refreshUploadView();
                videoPicsLoaded = true;
            }

            identifyView.setText(text);
            // Storing the server type means hasProfileChanged, which compares against the type
            // read in onCreate, counts an identity changed elsewhere as a change.
            UserInfoManager.getInstance().setUserType(response.user_type);

            if (response.business_scope != null && response.business_scope.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Map<String, String> map : response.business_scope) {
                    // Each entry shows product_name when breed_id is empty or "0", otherwise
                    // breed_name, followed by a space; entries {breed_id "0", product_name "A"}
                    // and {breed_id "12", breed_name "B"} give "A B ".
                    stringBuilder.append(TextUtils.isEmpty(map.get("breed_id")) || "0".equals(map.get("breed_id")) ? map.get("product_name") : map.get("breed_name")).append(" ");
                }
                businessScopeView.setText("主营：" + stringBuilder.toString());
            } else if (response.identity_perfect == 1) {//身份已完善但接口未返回主营品类
                // Falls back to business text saved locally under the user's uid as a string;
                // empty saved text shows the prompt and hides the change link.
                UserAuthPrefrences.getInstance().getUserBusiness(UserInfoManager.getInstance().getUid() + "").observeOn(AndroidSchedulers.mainThread()).subscribe((String saveText) -> {
                    if (TextUtils.isEmpty(saveText)) {
                        businessScopeView.setText("完善主营品类， 所在地等信息");
                        changeIdentifyView.setVisibility(View.GONE);
                    } else {
                        businessScopeView.setText("主营：" + saveText);
                        businessScopeView.setTextColor(getResources().getColor(R.color.color_333333));
                        changeIdentifyView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // No scope and identity not completed: show the prompt to fill it in and hide the
                // change link.
                businessScopeView.setText("完善主营品类， 所在地等信息");
                changeIdentifyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // Android calls onActivityResult before onResume, so a returning picker has already used
        // the mode before it is cleared here.
        pickAvatarMode = 0;
        super.onResume();
    }

    /**
     * 确认保存信息
     */
    final void confirmSave() {
        // validateInput shows its own toast on failure, so nothing is saved and nothing more is
        // shown here.
        if (uploadView != null && validateInput()) {
            if (!uploadFinished) {//如果还未上传完成
                // While gallery uploads are running the user is asked first; confirming saves with
                // whatever entities uploadView holds at that moment.
                PopupViewManager.getInstance().showConfirmDialog(getActivity(), "图片或视频正在上传，确定发布编辑信息吗？", "", false,
                        UserApp.getInstance().getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                            saveProfile();
                        }, UserApp.getInstance().getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
            } else {
                saveProfile();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker also clears pickAvatarMode, so a later gallery pick is not taken as
        // an avatar.
        if (resultCode == RESULT_CANCELED) {
            pickAvatarMode = 0;
            return;
        }
        switch (requestCode) {
            // These three codes are handled as picture results; codes other than these and 33 are
            // ignored but still reset pickAvatarMode below.
            case 1111:
            case 2222:
            case 9877:
                handleActivityResult(requestCode, resultCode, data);
                break;
            case 33:
                handleIdentifyResult(data);
                break;
        }
        pickAvatarMode = 0;
    }

    /**
     * 处理身份选择返回的结果，跳转到身份完善页
     */
    private void handleIdentifyResult(Intent data) {
        if (data != null) {
            // The extra must hold a decimal integer string; parseInt throws otherwise.
            int typeId = Integer.parseInt(data.getStringExtra(UserAuthActivity.identifyType));
            // Builds a query such as "?type_id=3&type_name=" plus that type's subtype name, then
            // opens the identity page with it.
            openIdentifyPage(String.format("?type_id=%s&type_name=%s", Integer.valueOf(typeId),
                    UserIdentityCategoryManager.getInstance().getUserIdCategorySubTypeName(typeId)));
        }
    }

    /**
     * 处理用户选择图片后返回的结果 result
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Set for every picture result, avatar or gallery, and even when compression fails, so
        // hasProfileChanged then reports a change.
        avatarChanged = true;
        if (pickAvatarMode == 1) {
            // A null file means the photo could not be processed; the user gets a toast and
            // neither upload nor preview happens.
            File picFile = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, EditMyProfileNewActivity.this);
            if (picFile == null) {
                ToastUtil.show(UserApp.getInstance().getString(R.string.pic_compress_fail));
                return;
            } else {
                // The upload starts first and runs asynchronously, while the local file is decoded
                // below so the new avatar shows at once.
                uploadAvatarFile(picFile);
            }
            Bitmap bm = BitmapFactory.decodeFile(picFile.getAbsolutePath());
            if (bm != null && bm instanceof Bitmap) {
                avatarView.setImageBitmap(bm);
            } else {
                // If the file cannot be decoded the default avatar is shown, though the upload has
                // already started.
                avatarView.setImageResource(R.drawable.icon_user_default_avatar);
            }
        } else if (uploadView != null) {
            uploadViewChanged = true;
            // Any picture result outside avatar mode is handed to the gallery view, which handles
            // its own picker codes.
            uploadView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传头像文件
     */
    private void uploadAvatarFile(File avatarFile) {
        // A missing or zero-length file is skipped without a message.
        if (avatarFile != null && avatarFile.length() > 0) {
            String avatarFilePath = avatarFile.getAbsolutePath();
            PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
            request.picFilePath = avatarFilePath;
            // Avatars go to the "avatar" bucket; gallery items use "misc" from initUploadView.
            request.bucket = "avatar";
            api.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
                public void handleUploadResponse(IAPIRequest ymtApiRequest, PublishPictureUploadApi.PublishPictureUploadResponse response) {
                    if (!response.isStatusError()) {
                        avatarUploadResponse = response;
                        // avatarUrl can become null or empty if the response has no picture;
                        // UserInfoManager is only updated with a non-empty URL.
                        avatarUrl = avatarUploadResponse.getPicture();
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            // Writing the URL at upload time, before saving, makes
                            // hasProfileChanged see the new avatar at once.
                            UserInfoManager.getInstance().setAvatarUrl(avatarUrl);
                        }
                    } else {
                        ToastUtil.show(UserApp.getInstance().getString(R.string.edit_my_profile_upload_fail));
                    }
                }

                @Override
                public void completedResponse(IAPIRequest ymtApiRequest, IAPIResponse iResponse) {
                    // The response is cast and passed on; handleUploadResponse calls a method on
                    // it, so it must be non-null.
                    PublishPictureUploadApi.PublishPictureUploadResponse response = (PublishPictureUploadApi.PublishPictureUploadResponse) iResponse;
                    handleUploadResponse(ymtApiRequest, response);
                }
            });

        }
    }

    /**
     * 保存个人信息
     */
    final void saveProfile() {
        // Dismissed in handleEditResponse whatever the outcome.
        showProgressDialog();

        // Sends the uploaded picture or "", the trimmed name, null and 0 for the two values not
        // edited here, the introduction or null when unchanged, and the gallery entities.
        UserInfoApi.EditUserInfoRequest request = new UserInfoApi.EditUserInfoRequest((avatarUploadResponse == null || avatarUploadResponse.getPicture() == null ? "" : avatarUploadResponse.getPicture()),
                (TextUtils.isEmpty(nameEdit.getText().toString().trim()) ? "" : nameEdit.getText().toString().trim()), null, 0,
                isIntroduceUnchanged() ? null : introduceEdit.getText().toString(), uploadView.getUpLoadEntities());

        api.fetch(request, new APICallback<UserInfoApi.EditUserInfoResponse>() {
            public void handleEditResponse(IAPIRequest ymtApiRequest, UserInfoApi.EditUserInfoResponse response) {
                dismissProgressDialog();
                // If the request type does not match or the response is null, only the dialog is
                // dismissed; a status error shows the failure toast.
                if (ymtApiRequest instanceof UserInfoApi.EditUserInfoRequest && response != null) {
                    if (!response.isStatusError()) {
                        ToastUtil.show(UserApp.getInstance().getString(R.string.purchase_intention_status_action_success));
                        // The name comes from the field; the other fields are only overwritten
                        // with non-null values the server returned.
                        UserInfoManager.getInstance().setUserName(nameEdit.getText().toString().trim());
                        if (response.data.getIntroduce() != null) {
                            UserInfoManager.getInstance().setIntroduce(response.data.getIntroduce());
                        }
                        if (response.data.getPortrait() != null && !"".equals(response.data.getPortrait())) {
                            UserInfoManager.getInstance().setAvatarUrl(response.data.getPortrait());
                        }
                        if (response.data.getIntroduce_img() != null) {
                            UserInfoManager.getInstance().setIntroduceImg(response.data.getIntroduce_img());
                        }
                        // An introduction status of 1 clears the stored reject reason.
                        if (response.data.getIntroduce_status() == 1)
                            UserInfoManager.getInstance().setExamineReason("");
                        List<Long> userIds = new ArrayList<Long>();
                        userIds.add(UserInfoManager.getInstance().getUid());
                        // The page closes only on success; on failure it stays open so the user
                        // can retry.
                        finish();
                    } else {
                        ToastUtil.show(UserApp.getInstance().getString(R.string.edit_my_profile_upload_information_fail));
                    }
                }
            }

            @Override
            public void completedResponse(IAPIRequest ymtApiRequest, IAPIResponse iResponse) {
                UserInfoApi.EditUserInfoResponse response = (UserInfoApi.EditUserInfoResponse) iResponse;
                handleEditResponse(ymtApiRequest, response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (hasProfileChanged()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    //刷新上传图片或视频控件
    private void refreshUploadView() {
        // The server list is passed to uploadView twice, then the grid is redrawn.
        uploadView.handleServerList(videoPicEntities);
        uploadView.setVideoPicEntities(videoPicEntities);
        if (uploadView != null)
            uploadView.refreshGv();
    }

    /**
     * 判断修改了信息
     */
    private boolean hasProfileChanged() {
        // Reads the avatar from UserInfoManager rather than avatarUrl, so a successful upload
        // already counts as a change.
        if (!UserInfoManager.getInstance().getAvatarUrl().equals(initialAvatar)) {
            return true;
        }
        if (!nameEdit.getText().toString().trim().equals(initialName)) {
            return true;
        }
        // Compares against UserInfoManager's current introduction, with both sides trimmed.
        if (!UserInfoManager.getInstance().getIntroduce().trim().equals(introduceEdit.getText().toString().trim())) {
            return true;
        }
        if (UserInfoManager.getInstance().getUserType() != userType) {
            return true;
        }
        if (avatarChanged) {//用户是否选择过图片
            return true;
        }
        // The two uploadView flags cover gallery videos added or removed and pictures deleted.
        if (uploadView != null && uploadView.isAddDeleVideo) {
            return true;
        }
        if (uploadView != null && uploadView.getIsDeletePic()) {
            return true;
        }
        return false;
    }

    /**
     * 自我介绍是否还是原文
     */
    private boolean isIntroduceUnchanged() {
        // A null on either side returns false, so the introduction is treated as changed and sent.
        if (introduce == null || introduceEdit.getText() == null) return false;
        // Only the stored text is trimmed, so stored "hi " against a field of "hi " compares "hi"
        // with "hi " and counts as changed.
        return introduce.trim().equals(introduceEdit.getText().toString());
    }

    /**
     * 图片视频列表是否未改动
     */
    private boolean isVideoListUnchanged() {
        // True only when the server list is loaded, uploadView holds as many entities, and no
        // picture result has reached uploadView.
        return videoPicEntities != null && uploadView != null && uploadView.getUpLoadEntities() != null
                && videoPicEntities.size() == uploadView.getUpLoadEntities().size() && !uploadViewChanged;//videoPicEntities和uploadView的长度是否相等
    }

    /**
     * 显示对话框确认退出
     */
    private void showExitConfirm() {
        // The first button finishes the activity and drops the edits; the second only closes the
        // dialog.
        PopupViewManager.getInstance().showConfirmDialog(getActivity(), UserApp.getInstance().getString(R.string.edit_cancel), "", false, "返回", (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, "继续修改", (dialog, which) -> dialog.dismiss());
    }

    /**
     * 输入内容校验
     * 1.检测昵称是否为空   2.检测昵称和资料的字数
     */
    private boolean validateInput() {
        // The name is checked after trimming: empty is rejected, then 2 to 10 characters; "  A  "
        // trims to length 1 and fails.
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.show(UserApp.getInstance().getString(R.string.no_name_yet));
            return false;
        } else if (nameEdit.getText().toString().trim().length() < 2 || nameEdit.getText().toString().trim().length() > 10) {
            ToastUtil.show(UserApp.getInstance().getString(R.string.edit_my_profile_input_hint));
            return false;
        } else if (introduceEdit.getText().toString().length() > UserInfoManager.getInstance().getIntroduceMaxLength()) {
            ToastUtil.show("自我介绍不能超过" + UserInfoManager.getInstance().getIntroduceMaxLength() + "个字数");
            return false;
        }
        return true;
    }

    @Override
    public void dataChange() {
    }

    @Override
    public void onUpload(boolean uploadFinished, List<VideoPicUploadEntity> videoPicEntities) {
        // The parameter shadows the field, hence this.; the entity list passed in is not used.
        this.uploadFinished = uploadFinished;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadView != null) {
            // Releases uploadView's receiver when the activity is destroyed.
            uploadView.unRegisterReceiver();
        }
    }

}
