/*
 * Shows one of three company-verification panels, chosen by the integer status passed to
 * setUpView. Status 0 shows the not-yet-verified panel with a protocol link and a start button
 * that hides this whole view. Status 1 shows the under-review panel. Status 3 shows the verified
 * panel and fills it from an AuthUserInfoEntity (name, phone) and a PublicNumAddInfoEntity (names,
 * business scope, license and authorization images). Both constructors run initView to bind every
 * child view before setUpView can be used. Any other status leaves the panels as they were.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.AuthUserInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;

public class CompanyAuthStatusView extends LinearLayout {
    Button startButton;
    View unupLayout, upedLayout, successLayout;
    LinearLayout licenseLayout, authorizationLayout;
    TextView fullNameText, simpleNameText, businessScopeText, nameText, phoneText, protocolText;
    RoundCornerImageView licenseImage, authorizationImage;

    public CompanyAuthStatusView(Context context) {
        super(context);
        initView();
    }

    public CompanyAuthStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_company_auth_status, this);

        unupLayout = (LinearLayout) findViewById(R.id.ll_business_auth_status_unup);
        upedLayout = (LinearLayout) findViewById(R.id.ll_business_auth_status_uped);
        successLayout = (LinearLayout) findViewById(R.id.ll_business_auth_status_success);

        fullNameText = (TextView) findViewById(R.id.tv_full_name);
        simpleNameText= (TextView) findViewById(R.id.tv_simple_name);
        businessScopeText= (TextView) findViewById(R.id.tv_business_scope);
        nameText= (TextView) findViewById(R.id.tv_name);
        phoneText= (TextView) findViewById(R.id.tv_phone);
        protocolText= (TextView) findViewById(R.id.tv_business_auth_protocol);

        licenseImage = (RoundCornerImageView) findViewById(R.id.iv_business_license);
        authorizationImage = (RoundCornerImageView) findViewById(R.id.iv_authorization);

        startButton = (Button) findViewById(R.id.bt_business_auth_start);

        licenseLayout = (LinearLayout) findViewById(R.id.ll_business_license);
        authorizationLayout = (LinearLayout) findViewById(R.id.ll_authorization);
    }

    /**
     * Each call reassigns the click listeners, so repeated calls replace handlers rather than add
     * to them. entity is final because the image listeners read its fields when tapped.
     */
    public void setUpView(final int status, final PublicNumAddInfoEntity entity, AuthUserInfoEntity authEntity) {
        if (status == 0) {//未认证
            unupLayout.setVisibility(VISIBLE);
            upedLayout.setVisibility(GONE);
            successLayout.setVisibility(GONE);

            protocolText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is the listener's own hashCode, so each button is rate-limited
                    // separately.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // Opens a fixed content page through the plugin helper's jump.
                    PluginWorkHelper.jump("http://cms.example/page/page/show?id=656&no_head=1");
                }
            });

            startButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // Hides this whole status view, not only the unverified panel.
                    setVisibility(GONE);
                }
            });
        } else if (status == 1) {//审核中
            unupLayout.setVisibility(GONE);
            upedLayout.setVisibility(VISIBLE);
            successLayout.setVisibility(GONE);
        } else if (status == 3) {//已认证
            unupLayout.setVisibility(GONE);
            upedLayout.setVisibility(GONE);
            successLayout.setVisibility(VISIBLE);

            // With no user info the verified panel stays visible, but none of its fields are
            // filled, including the company ones from entity.
            if (authEntity == null){
                return;
            }

            if (authEntity != null && !TextUtils.isEmpty(authEntity.real_name)){
                nameText.setText(authEntity.real_name);
            }

            if (authEntity != null && !TextUtils.isEmpty(authEntity.mobile)){
                phoneText.setText(authEntity.mobile);
            }

            // Each field is written only when its value is non-empty, so an empty value keeps the
            // text from the layout or from an earlier call.
            if (entity.full_name != null && !TextUtils.isEmpty(entity.full_name.value)){
                fullNameText.setText(entity.full_name.value);
            }

            if (entity.short_name != null && !TextUtils.isEmpty(entity.short_name.value)){
                simpleNameText.setText(entity.short_name.value);
            }

            if (entity.business_type != null && !TextUtils.isEmpty(entity.business_type.value)){
                businessScopeText.setText(entity.business_type.value);
            }

            if (entity.business_license != null && !TextUtils.isEmpty(entity.business_license.value)){
                // These sections are only ever made VISIBLE here; when a value is missing they
                // keep whatever visibility the layout gives them.
                licenseLayout.setVisibility(VISIBLE);
                ImageLoadManager.loadImage(getContext(),entity.business_license.value,licenseImage);
                licenseImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            return;
                        }
                        // Opens the image viewer with a one-image array starting at index 0; the
                        // value is read at tap time, and the last argument is the title "business
                        // license".
                        PluginWorkHelper.goBigPic(new String[]{entity.business_license.value},
                                0, entity.business_license.value, "营业执照");
                    }
                });
            }

            if (entity.authorization != null && !TextUtils.isEmpty(entity.authorization.value)){
                authorizationLayout.setVisibility(VISIBLE);
                ImageLoadManager.loadImage(getContext(),entity.authorization.value,authorizationImage);
                authorizationImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            return;
                        }
                        // Works the same as the license viewer, titled "authorization letter".
                        PluginWorkHelper.goBigPic(new String[]{entity.authorization.value},
                                0, entity.authorization.value, "授权书");
                    }
                });
            }
        }
    }
}
