/*
 * Shows one enterprise-certification document slot, chosen by the "field" string in the launching
 * intent, and lets the user photograph that document. getIntent2me stores the field under "field",
 * and onCreate reads it back. initViews then uses it to pick a tip text, wire the back and upload
 * buttons, and ask UserAuthPrefrences for a path saved earlier for that field. If the saved file
 * still exists, it is displayed through ImageLoader; otherwise a bundled sample drawable is shown.
 * When a photo comes back in onActivityResult, its path is saved under the same field and returned
 * to the caller under UPLOADED_FILE_EXTRA and UPLOADED_FIELD_EXTRA before the screen closes.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.util.TakePhotoDialog;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 上传图片
 *
 * @reason 企业认证
 */
@PageInfo(business = "jishi", owner = "张三", pageName = "用户-企业认证上传图片界面", pageSubtitle = "")
public class BusinessAuthUploadImageActivity extends UserAuthActivity implements View.OnClickListener {

    /**
     * Result-intent key carrying the absolute path of the photo that onActivityResult saved.
     */
    public static final String UPLOADED_FILE_EXTRA = "UPLOADED_IMG_FILE";
    /**
     * Result-intent key echoing authField, so the caller can tell which document slot the returned
     * photo belongs to.
     */
    public static final String UPLOADED_FIELD_EXTRA = "UPLOADED_IMG_FIELD";

    /**
     * Document slot key taken from the "field" extra. It selects the tip text, sample image and
     * margins, and it is the key for saved paths in UserAuthPrefrences.
     */
    String authField;
    ImageView sampleImage;
    Button uploadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authField is read first because view setup and photo handling all branch on it; a
        // missing extra leaves it null.
        authField = getIntent().getStringExtra("field");
        setContentView(R.layout.activity_business_auth_upload_image);
    }

    @Override
    public void onClick(View v) {
        // Ignores a second tap that XClickUtil reports as too quick, keyed by this activity's hash
        // code and the tapped view, so one quick double tap does not act twice.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_upload_image_page_back: {
                StatServiceUtil.trackEvent("business_auth", "click","cancel_upload","","");
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
                // extras.
                finish();
                break;
            }
            case R.id.btn_click_to_upload: {
                StatServiceUtil.trackEvent("business_auth", "click","take_photo","","");
                // Only shows the photo-source dialog; the photo is then expected back through
                // onActivityResult, which processes it with TakePhotoManager.
                TakePhotoDialog
                        .create(getActivity())
                        .showAtBottom();
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without a field nothing is wired: the buttons get no listeners and uploadButton stays
        // null, which onActivityResult checks for.
        if (authField == null) {
            return;
        }
        // By default the tip text is left-aligned; chain_contract centres its tip instead, and the
        // two idcard fields share one tip.
        int sampleImageDescRes = 0;
        int sampleImageDescGravity = Gravity.LEFT;
        switch (authField) {
            case "chain_contract": {
                sampleImageDescRes = R.string.business_auth_tip_default;
                sampleImageDescGravity = Gravity.CENTER_HORIZONTAL;
                break;
            }
            case "business_license": {
                sampleImageDescRes = R.string.business_auth_tip_idcard_operation_license;
                break;
            }
            case "legal_person_idcard":
            case "contact_person_idcard": {
                sampleImageDescRes = R.string.business_auth_tip_idcard_in_hand;
                break;
            }
            case "authorization": {
                sampleImageDescRes = R.string.business_auth_tip_authorization;
                break;
            }
            case "company_account": {
                sampleImageDescRes = R.string.business_auth_tip_company_account;
                break;
            }
            default: {
                sampleImageDescGravity = Gravity.NO_GRAVITY;
                break;
            }
        }
        ((TextView) findViewById(R.id.tv_sample_image_desc)).setText(getString(sampleImageDescRes));
        ((TextView) findViewById(R.id.tv_sample_image_desc)).setGravity(sampleImageDescGravity);
        findViewById(R.id.iv_upload_image_page_back).setOnClickListener(this);
        uploadButton = (Button) findViewById(R.id.btn_click_to_upload);
        uploadButton.setOnClickListener(this);
        sampleImage = (ImageView) findViewById(R.id.iv_sample_image);
        // Loads the path that onActivityResult stored earlier for this field, and switches to the
        // main thread before touching views.
        UserAuthPrefrences.getInstance().getBusinessAuth(authField)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        // show the previously saved image if it still exists, otherwise the sample
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            showUploadedImage(path);
                            // The button label becomes a re-upload prompt when a stored image is
                            // shown, and the first-upload prompt otherwise.
                            uploadButton.setText("重新上传图片");
                        } else {
                            showSampleImage(authField);
                            uploadButton.setText("点击上传图片");
                        }
                    }
                });
    }

    /**
     * Builds fresh centred wrap-content params for each call, so margins set by showUploadedImage
     * do not carry over. For example, business_license gets px_24 top and a bottom of px_30 on a
     * long screen or px_100 otherwise.
     */
    void showSampleImage(String authField) {
        int sampleImageResId = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        switch (authField) {
            case "business_license": {
                sampleImageResId = R.drawable.business_auth_sample_img_operation_license;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_24);
                layoutParams.bottomMargin = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_30) : getResources().getDimensionPixelSize(R.dimen.px_100);
                break;
            }
            // Both idcard fields use the same in-hand sample and the same margins.
            case "legal_person_idcard": {
                sampleImageResId = R.drawable.business_auth_sample_img_idcard_in_hand;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
                break;
            }
            case "contact_person_idcard": {
                sampleImageResId = R.drawable.business_auth_sample_img_idcard_in_hand;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
                break;
            }
            case "chain_contract": {
                sampleImageResId = R.drawable.business_auth_sample_img_chain_shop_contract;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_90);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_125);
                break;
            }
            case "authorization": {
                sampleImageResId = R.drawable.business_auth_sample_img_authorization;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_130);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_166);
                break;
            }
            case "company_account": {
                sampleImageResId = R.drawable.business_auth_sample_img_permit;

                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_180);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_260);
                break;
            }
        }
        sampleImage.setLayoutParams(layoutParams);
        sampleImage.setImageResource(sampleImageResId);
    }


    /**
     * Builds the plugin launch intent; its "field" extra is what onCreate reads into authField.
     */
    public static Intent getIntent2me(String authField) {
        Intent mIntent = PluginActivity.newIntent(BusinessAuthUploadImageActivity.class);
        mIntent.putExtra("field", authField);
        return mIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs whether the photo step returned RESULT_OK, as the string "true" or "false", before
        // any handling.
        StatServiceUtil.trackEvent("business_auth", "take_photo_result", (resultCode == Activity.RESULT_OK) + "","","");
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Adds compress_level 4 to the returned intent before it is passed to
                // TakePhotoManager.
                data.putExtra("compress_level", 4);
            }
            File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, getActivity());

            // A null file and a null uploadButton (initViews returned early because authField was
            // null) both end in the failure toast.
            if (file != null && uploadButton != null) {
                // Disabling the button blocks another upload tap during the delay before the
                // screen closes.
                uploadButton.setClickable(false);
                // Saving the path first lets initViews show this image the next time the same
                // field is opened.
                UserAuthPrefrences.getInstance().putBusinessAuth(authField, file.getAbsolutePath());
                // Setting the result and finishing run 10 ms later, posted to the button's message
                // queue rather than run inline.
                uploadButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra(UPLOADED_FILE_EXTRA, file.getAbsolutePath());
                        intent.putExtra(UPLOADED_FIELD_EXTRA, authField);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 10);
            } else {
                ToastUtil.show("获取照片失败");
            }
        }
    }

    void showUploadedImage(String file) {
        // Uploaded photos get a fixed box px_622 wide, and px_810 tall on long screens or px_700
        // otherwise, unlike the wrap-content sample.
        int size = getResources().getDimensionPixelSize(R.dimen.px_622);
        int height = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_810) : getResources().getDimensionPixelSize(R.dimen.px_700);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, height);
        sampleImage.setLayoutParams(layoutParams);
        String uri = Uri.fromFile(new File(file)).toString();
        ImageLoader.getInstance().displayImage(uri, sampleImage, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Once the bitmap has loaded, these margins are written into the params object
                // already attached to sampleImage. For example, an idcard field gets px_40 top and
                // px_32 bottom.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px_40);
                switch (authField) {
                    case "contact_person_idcard":
                    case "legal_person_idcard": {
                        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_32);
                        break;
                    }
                    case "business_license": {
                        layoutParams.bottomMargin = DisplayUtil.isLongScreen() ? getResources().getDimensionPixelSize(R.dimen.px_36) : getResources().getDimensionPixelSize(R.dimen.px_70);
                        break;
                    }
                    case "chain_contract":
                    case "authorization":
                    case "company_account": {
                        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px_120);
                        break;
                    }
                }
                // FIT_CENTER scales the photo to fit inside the fixed box while keeping its aspect
                // ratio.
                sampleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                // If the file cannot be loaded, this field's sample replaces it, with the sample's
                // own layout params.
                showSampleImage(authField);
            }
        });
    }
}
