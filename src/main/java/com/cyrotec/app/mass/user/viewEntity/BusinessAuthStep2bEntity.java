/*
 * Binds one step of the business verification form: the idcard and authorization photo slots, a
 * submit button and a protocol link. onConfigView looks up the child views and wires click
 * handlers. Each handler logs a stat event and then does one of three things: posts a submit event
 * on the RxEvents bus, starts the upload activity for a result, or jumps to protocol_url. Each
 * photo slot's frame, hint and warning are set from the public string fields, so those fields must
 * be filled before onConfigView runs. Image loading uses the context that the base onCreateView
 * stores, so that call has to come first.
 */
package com.cyrotec.app.mass.user.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.BusinessAuthActivity;
import com.cyrotec.app.mass.user.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;

public class BusinessAuthStep2bEntity extends BusinessAuthViewEntity {
    /**
     * Image addresses and HTML warning texts read by the two binding methods. An empty or null
     * address means no photo yet, and a non-empty warning switches the slot to its warning look.
     */
    public String contact_person_idcard_warning;
    public String authorization;
    public String authorization_warning;
    public String contact_person_idcard;
    /**
     * protocol_text is rendered as HTML into the protocol TextView, and protocol_url is opened
     * when that text is tapped.
     */
    public String protocol_text;
    public String protocol_url;

    /**
     * Event key posted with an empty string payload when submit is tapped; the button itself sends
     * no form data.
     */
    public static final String SUBMIT_AUTH_WIDTH_NOT_LEGAL = "submit_auth_width_not_legal";

    public void onConfigView(View view) {
        ImageView idcardImageView = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2b_idcard);
        ImageView authorizationImageView = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2b_authorization);
        Button button2submit = (Button) ViewHolderUtil.get(view, R.id.bt_business_auth_step2b_submit);
        TextView tvProtocal = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2b_protocol);

        button2submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("business_auth", "function", "submit");

                RxEvents.getInstance().post(SUBMIT_AUTH_WIDTH_NOT_LEGAL, "");
            }
        });
        authorizationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("business_auth", "function", "authorization_photo");

                // The string passed on names the field the uploaded image belongs to and matches
                // the field names above.
                doTakePhoto(v, "authorization");
            }
        });

        idcardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("business_auth", "function", "contact_idcard_photo");

                doTakePhoto(v, "contact_person_idcard");
            }
        });


        // Both slots are bound on each configuration, so frame, hint and warning always reflect
        // the current field values.
        bindingIdcardAuthStatus(view);
        bindingAuthorizationAuthStatus(view);


        tvProtocal.setText(Html.fromHtml(protocol_text));

        tvProtocal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("business_auth", "function", "go_protocol");

                // Reads the outer instance's field at click time, so a protocol_url changed after
                // binding is the one opened.
                PluginWorkHelper.jump(BusinessAuthStep2bEntity.this.protocol_url);
            }
        });

    }

    private void bindingAuthorizationAuthStatus(View view) {
        TextView authhorization_hint = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2b_authorization_hint);
        TextView authhorization_waring = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2b_authorization_warning);
        ImageView idcardImageView = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2b_authorization);
        View fl_authorization = ViewHolderUtil.get(view, R.id.fl_business_auth_step2b_authorization);

        // With an empty address, the slot shows the empty-slot frame and the hint is hidden.
        // Otherwise the image is loaded and the hint is shown with the change-image background.
        if (TextUtils.isEmpty(authorization)) {
            fl_authorization.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            authhorization_hint.setVisibility(View.GONE);
        } else {
            fl_authorization.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(context, authorization, idcardImageView);
            authhorization_hint.setVisibility(View.VISIBLE);
            authhorization_hint.setBackgroundResource(R.drawable.shape_change_image);
        }


        // Runs after the photo branch, so a warning overrides the frame and hint background set
        // there. For example, an empty authorization with a warning still ends with the warning
        // frame and a visible hint carrying the error background.
        if (TextUtils.isEmpty(authorization_warning)) {
            authhorization_waring.setVisibility(View.GONE);
        } else {
            fl_authorization.setBackgroundResource(R.drawable.shape_stroke_f43530);
            authhorization_hint.setVisibility(View.VISIBLE);
            authhorization_waring.setVisibility(View.VISIBLE);
            authhorization_waring.setText(Html.fromHtml(authorization_warning));
            authhorization_hint.setBackgroundResource(R.drawable.shape_auth_error);
        }


    }

    private void bindingIdcardAuthStatus(View view) {
        TextView tv_business_auth_step2b_idcard_hint = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2b_idcard_hint);
        TextView tv_business_auth_step2b_idcard_warning = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2b_idcard_warning);
        ImageView idcardImageView = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2b_idcard);
        View fl_idcard = ViewHolderUtil.get(view, R.id.fl_business_auth_step2b_idcard);

        boolean isContact_person_idcard_Empty = TextUtils.isEmpty(contact_person_idcard);
        boolean isContact_person_idcard_warning_Empty = TextUtils.isEmpty(contact_person_idcard_warning);

        tv_business_auth_step2b_idcard_hint.setVisibility(isContact_person_idcard_Empty && isContact_person_idcard_warning_Empty ? View.GONE : View.VISIBLE);

        if (isContact_person_idcard_Empty) {
            fl_idcard.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tv_business_auth_step2b_idcard_hint.setVisibility(View.GONE);
        } else {
            fl_idcard.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(context, contact_person_idcard, idcardImageView);
            tv_business_auth_step2b_idcard_hint.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_idcard_hint.setBackgroundResource(R.drawable.shape_change_image);
        }

        // Unlike the authorization slot, this branch does not touch hint visibility. With no photo
        // but a warning, the hint stays hidden while the frame and the hint background switch to
        // the warning look.
        if (isContact_person_idcard_warning_Empty) {
            tv_business_auth_step2b_idcard_warning.setVisibility(View.GONE);
        } else {
            fl_idcard.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tv_business_auth_step2b_idcard_warning.setVisibility(View.VISIBLE);
            tv_business_auth_step2b_idcard_warning.setText(Html.fromHtml(contact_person_idcard_warning));
            tv_business_auth_step2b_idcard_hint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    /**
     * Casts the clicked view's context to Activity, so the view must be hosted directly in an
     * Activity. The result returns to that activity under
     * BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG.
     */
    private void doTakePhoto(View v, String saveField) {
        ((Activity) v.getContext()).startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(saveField), BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG);
    }

    /**
     * Layout that the base onCreateView inflates at screen width with wrapped height.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step2b;
    }
}
