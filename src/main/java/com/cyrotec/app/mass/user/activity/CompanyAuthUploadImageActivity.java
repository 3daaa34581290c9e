/*
 * Shows the upload page for one company-verification document. onCreate reads the document field
 * and an optional earlier picture URL from the intent. initViews then picks the tip text and
 * either loads that earlier picture or shows the matching sample image. Tapping the upload button
 * opens a photo dialog, and the resulting photo is handled in onActivityResult: it saves the
 * photo's local path in the verification preferences under the field, returns path and field to
 * the caller, and closes the page. The same field-to-number mapping (business_license 0 through
 * chain_contract 5, anything else -1) is repeated in initViews, showSampleImage and the image-load
 * callback, so a new field has to be added in all three places.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.util.TakePhotoDialog;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

/**
 * 公司认证上传图片页
 */
@PageInfo(business = "jishi", owner = "李明", pageName = "用户-企业认证上传图片界面V2", pageSubtitle = "")
public class CompanyAuthUploadImageActivity extends UserAuthActivity implements View.OnClickListener {

    /**
     * 上传的图片本地File的存储key
     */
    public static final String UPLOADED_IMG_FILE_EXTRA = "UPLOADED_IMG_FILE";
    /**
     * 上传图片是为了给哪个字段（field），存储key
     */
    public static final String UPLOADED_IMG_FIELD_EXTRA = "UPLOADED_IMG_FIELD";
    /**
     * picUrl
     */
    public static final String PIC_URL_EXTRA = "pic_url";
    public NBSTraceUnit traceUnit;
    private Button uploadButton;
    ImageView sampleImageView;
    /**
     * Field key taken from the "field" extra; it picks tips and samples and is returned with the
     * photo. It is null when the extra is missing, and then initViews stops before touching any
     * view.
     */
    String authType;
    private String picUrl = "";

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        // Both extras must be stored before initViews runs, since it reads them from these fields
        // and has no other source.
        authType = getIntent().getStringExtra("field");
        picUrl = getIntent().getStringExtra(PIC_URL_EXTRA);

        setContentView(R.layout.activity_business_auth_upload_image);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fast repeat tap returns here, and onClickEventExit is still called so every enter call
        // has a matching exit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/activity/CompanyAuthUploadImageActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_click_to_upload) {
            StatServiceUtil.trackEvent("business_auth", "click", "take_photo", "", "");
            // This only opens the photo dialog; the chosen photo is handled later in
            // onActivityResult.
            TakePhotoDialog.create(getActivity()).showAtBottom();
        } else if (id == R.id.iv_upload_image_page_back) {
            StatServiceUtil.trackEvent("business_auth", "click", "cancel_upload", "", "");
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Without a field there is nothing to map, so listeners, texts and uploadButton stay
        // unset. The early return also keeps the string switches below and in showSampleImage from
        // switching on null, which throws NullPointerException.
        if (authType == null) {
            return;
        }

        // Maps the field to a number: for example "legal_person_idcard" gives 1, and an unknown
        // field gives -1.
        int curAuthType = -1;
        switch (authType) {
            case "business_license":
                curAuthType = 0;
                break;
            case "legal_person_idcard":
                curAuthType = 1;
                break;
            case "contact_person_idcard":
                curAuthType = 2;
                break;
            case "authorization":
                curAuthType = 3;
                break;
            case "company_account":
                curAuthType = 4;
                break;
            case "chain_contract":
                curAuthType = 5;
                break;
            default:
                break;
        }

        // 实体图片说明
        int resId = 0;
        // 居中方式
        int gravity = Gravity.LEFT;
        // Both ID-card fields (1 and 2) share the in-hand tip, and only chain_contract centers its
        // text.
        switch (curAuthType) {
            case 0:
                resId = R.string.business_auth_tip_idcard_operation_license;
                break;
            case 1:
            case 2:
                resId = R.string.business_auth_tip_idcard_in_hand;
                break;
            case 3:
                resId = R.string.business_auth_tip_authorization;
                break;
            case 4:
                resId = R.string.business_auth_tip_company_account;
                break;
            case 5:
                // 居中
                gravity = Gravity.CENTER_HORIZONTAL;
                resId = R.string.business_auth_tip_default;
                break;
            default:
                gravity = 0;
                break;
        }
        TextView textView = (TextView) findViewById(R.id.tv_sample_image_desc);
        textView.setText(getString(resId));
        textView.setGravity(gravity);

        findViewById(R.id.iv_upload_image_page_back).setOnClickListener(this);

        uploadButton = (Button) findViewById(R.id.btn_click_to_upload);
        uploadButton.setOnClickListener(this);

        sampleImageView = (ImageView) findViewById(R.id.iv_sample_image);

        //重新上传
        if(!TextUtils.isEmpty(picUrl)){
            loadUploadedImage(picUrl);
            uploadButton.setText("重新上传图片");
        }else {
            showSampleImage(authType);
            uploadButton.setText("点击上传图片");
        }
    }

    /**
     * Shows the sample picture for a field at wrap-content size, centered, with top and bottom
     * margins chosen per field. It replaces any fixed size set by loadUploadedImage, which is why
     * it also works as the fallback when loading fails. authType must not be null here.
     */
    final void showSampleImage(String authType) {
        int curAuthType = -1;
        switch (authType) {
            case "business_license":
                curAuthType = 0;
                break;
            case "legal_person_idcard":
                curAuthType = 1;
                break;
            case "contact_person_idcard":
                curAuthType = 2;
                break;
            case "authorization":
                curAuthType = 3;
                break;
            case "company_account":
                curAuthType = 4;
                break;
            case "chain_contract":
                curAuthType = 5;
                break;
            default:
                break;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        // 样本图片
        int resId = 0;
        switch (curAuthType) {
            case 0:
                resId = R.drawable.business_auth_sample_img_operation_license;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_24);
                // Only the business licence sample depends on screen shape: a long screen gets
                // px_30 below it instead of px_100.
                layoutParams.bottomMargin = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_30) : getResources().getDimensionPixelSize(R.dimen.px_100);
                break;
            case 1:
            case 2:
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
                // 都是同一张图片
                resId = R.drawable.business_auth_sample_img_idcard_in_hand;
                break;
            case 3:
                resId = R.drawable.business_auth_sample_img_authorization;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_166);
                break;
            case 4:
                resId = R.drawable.business_auth_sample_img_permit;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_180);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_260);
                break;
            case 5:
                resId = R.drawable.business_auth_sample_img_chain_shop_contract;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_90);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_125);
                break;
            default:
                break;
        }
        // For an unknown field, resId stays 0 and both margins keep their defaults.
        sampleImageView.setLayoutParams(layoutParams);
        sampleImageView.setImageResource(resId);
    }

    /**
     * 跳转本页的Intent
     *
     * @param field 要上传图片的字段，如 authorization / contact_person_idcard /
     *              legal_person_idcard / business_license / company_account / chain_contract
     */
    public static Intent getIntent2me(String field) {
        // Stores the field under "field", the key onCreate reads into authType; with no picture
        // URL the page opens in first-upload mode.
        Intent intent = PluginActivity.newIntent(CompanyAuthUploadImageActivity.class);
        intent.putExtra("field", field);
        return intent;
    }

    /**
     * 带图片
     */
    public static Intent getIntent2me(String field, String picUrl) {
        // Same as the one-argument form, plus the earlier picture, which makes initViews open the
        // page in re-upload mode.
        Intent intent = PluginActivity.newIntent(CompanyAuthUploadImageActivity.class);
        intent.putExtra("field", field);
        intent.putExtra(PIC_URL_EXTRA, picUrl);
        return intent;
    }

    /**
     * 拍照后回调(直接将拍照内容回调到file)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event's third value is the text "true" or "false", depending on whether the capture
        // returned RESULT_OK.
        StatServiceUtil.trackEvent("business_auth", "take_photo_result", (resultCode == Activity.RESULT_OK) + "", "", "");
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Adds a compress_level of 4 to the returned intent before it is passed to
                // TakePhotoManager; a null intent is passed on without it.
                data.putExtra("compress_level", 4);
            }
            final File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, getActivity());

            // uploadButton is still null when initViews returned early for a missing field, so
            // that case falls through to the failure toast.
            if (file != null && uploadButton != null) {
                // Disabling the button stops another tap from starting a second photo during the
                // 10 ms before the page closes.
                uploadButton.setClickable(false);

                // The path is saved under the field before the result is sent, so the preferences
                // hold it whatever the caller does with the result.
                UserAuthPrefrences.getInstance().putBusinessAuth(authType, file.getAbsolutePath());
                uploadButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The caller receives the absolute path under UPLOADED_IMG_FILE and the
                        // field under UPLOADED_IMG_FIELD, then the page closes.
                        Intent intent = new Intent();
                        intent.putExtra(UPLOADED_IMG_FILE_EXTRA, file.getAbsolutePath());
                        intent.putExtra(UPLOADED_IMG_FIELD_EXTRA, authType);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }, 10);
                // Returning here skips the failure toast, which appears only when no file came
                // back or the button was never set up.
                return;
            }
            ToastUtil.show("获取照片失败");
        }
    }

    /**
     * 加载已上传过的图片
     *
     * @param buttonName 用户已上传过的图片名称，或在sdcard的路径
     */
    private void loadUploadedImage(String buttonName) {
        // The picture gets a fixed box: px_622 wide, and px_810 tall on long screens or px_700
        // tall otherwise.
        int px_584 = getResources().getDimensionPixelSize(R.dimen.px_622);
        int px_700 = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_810) :
                getResources().getDimensionPixelSize(R.dimen.px_700);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px_584, px_700);
        sampleImageView.setLayoutParams(params);
        String url = "";
        if (!buttonName.startsWith("http://")) {
            // 加上file://
            File fileUrl = new File(buttonName);
            url = Uri.fromFile(fileUrl).toString();
        } else {
            url = buttonName;
        }
        ImageLoader.getInstance().displayImage(url,
                sampleImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // These changes go to the same params object already set on the view. The bottom
                // margin depends on the field, grouped as in showSampleImage but with its own
                // values.
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.px_40);

                int type = -1;
                switch (authType) {
                    case "business_license":
                        type = 0;
                        break;
                    case "legal_person_idcard":
                        type = 1;
                        break;
                    case "contact_person_idcard":
                        type = 2;
                        break;
                    case "authorization":
                        type = 3;
                        break;
                    case "company_account":
                        type = 4;
                        break;
                    case "chain_contract":
                        type = 5;
                        break;
                    default:
                        break;
                }

                switch (type) {
                    case 0:
                        // 营业执照
                        params.bottomMargin = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_36) :
                                getResources().getDimensionPixelSize(R.dimen.px_70);
                        break;
                    case 1:
                    case 2:
                        // 身份证在手持
                        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_32);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        // 授权委托书 / 公司账户 / 连锁合同
                        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
                        break;
                    default:
                        break;
                }

                // FIT_CENTER scales the loaded bitmap to fit inside the fixed box without cropping
                // and keeps its aspect ratio.
                sampleImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                // On failure the field's sample picture is shown instead, and its wrap-content
                // layout replaces the fixed box.
                showSampleImage(authType);
            }
        });
    }

    /**
     * The lifecycle and key overrides below only add monitoring calls around the superclass
     * methods.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
