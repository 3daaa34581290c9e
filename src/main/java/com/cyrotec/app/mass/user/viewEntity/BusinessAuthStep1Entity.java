/*
 * Configures the first business-authentication step from two strings: the license image reference
 * and an HTML warning. onConfigView shows the photo or an empty frame, then the warning state, and
 * wires the click handlers. Tapping the photo starts the upload screen for a result, and the
 * legal/not-legal choices are posted on RxEvents under the two key constants.
 */
package com.cyrotec.app.mass.user.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.BusinessAuthActivity;
import com.cyrotec.app.mass.user.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;

public class BusinessAuthStep1Entity extends BusinessAuthViewEntity {
    /**
     * Event keys posted when the user picks a choice; subscribers must listen on these exact
     * strings.
     */
    public static final String LEGAL_PERSION_AUTH = "legal_persion_auth";
    public static final String NOT_LEGAL_PERSION_AUTH = "not_legal_persion_auth";
    /**
     * Image reference handed to ImageLoadManager; null or empty means no photo has been uploaded
     * yet.
     */
    public String business_license;
    /**
     * Rendered through Html.fromHtml; a non-empty value switches the view into its error state.
     */
    public String business_license_warning;


    public void onConfigView(View view) {
        TextView business_legal_auth_tips = ViewHolderUtil.get(view, R.id.tv_business_auth_step1_hint);
        TextView business_license_tips = ViewHolderUtil.get(view, R.id.tv_business_auth_step1_warning);
        ImageView businessImg = ViewHolderUtil.get(view, R.id.iv_business_auth_step1_photo);
        View business_auth_step1_legal = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_legal);
        View business_auth_step1_notlegal = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_notlegal);
        View ll_business_legal_person_status = ViewHolderUtil.get(view, R.id.ll_business_auth_step1_hint);
        View fl_legal_person_auth_bottom = ViewHolderUtil.get(view, R.id.ll_business_auth_step1_next);
        View fl_business_auth_step1_photo = ViewHolderUtil.get(view, R.id.fl_business_auth_step1_photo);

        // The view's context is cast to Activity, so this view must be inflated in an Activity;
        // the result comes back under REQUEST_CODE_UPLOAD_IMG.
        businessImg.setOnClickListener(v -> {
            StatServiceUtil.trackEvent("business_auth", "function","business_license_photo");
            Activity activity = (Activity) v.getContext();
            activity.startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me("business_license"), BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG);
        });


        if (!TextUtils.isEmpty(business_license)) {
            fl_business_auth_step1_photo.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(businessImg.getContext(), business_license, businessImg);
            business_legal_auth_tips.setVisibility(View.VISIBLE);
            business_legal_auth_tips.setBackgroundResource(R.drawable.shape_change_image);
            if (TextUtils.isEmpty(business_license_warning)) {
                fl_legal_person_auth_bottom.setVisibility(View.VISIBLE);
                ll_business_legal_person_status.setVisibility(View.GONE);
                // The choice listeners are set only when a photo exists and there is no warning;
                // in every other state this method leaves those areas without a listener.
                business_auth_step1_legal.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "legal");
                    RxEvents.getInstance().post(LEGAL_PERSION_AUTH, "");
                });
                business_auth_step1_notlegal.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "not_legal");
                    RxEvents.getInstance().post(NOT_LEGAL_PERSION_AUTH, "");
                });
            } else {
                fl_legal_person_auth_bottom.setVisibility(View.GONE);
                ll_business_legal_person_status.setVisibility(View.VISIBLE);
            }
        } else {
            fl_business_auth_step1_photo.setBackgroundResource(R.drawable.bg_photo_stroke_big);
        }
        
        // This runs after the photo branch, so a warning overrides its backgrounds: with both
        // strings set, the grey stroke becomes the red one and the hint background becomes
        // shape_auth_error; with only a warning, the empty-frame background is replaced.
        if (TextUtils.isEmpty(business_license_warning)) {
            business_license_tips.setVisibility(View.GONE);
        } else {
            fl_business_auth_step1_photo.setBackgroundResource(R.drawable.shape_stroke_f43530);
            business_legal_auth_tips.setVisibility(View.VISIBLE);
            business_license_tips.setVisibility(View.VISIBLE);
            business_license_tips.setText(Html.fromHtml(business_license_warning));
            business_legal_auth_tips.setBackgroundResource(R.drawable.shape_auth_error);
        }

    }

    /**
     * Layout whose IDs the lookups in onConfigView expect.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step1;
    }
}
