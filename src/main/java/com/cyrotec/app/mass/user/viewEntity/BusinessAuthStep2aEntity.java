/*
 * Drives the second business-verification step, where the user proves authority either with a
 * company-account photo or with a legal-person ID-card photo. onConfigView looks up the views,
 * links the two check boxes so exactly one photo area shows, and sends taps on either photo to an
 * upload activity. It also posts a submit event on the app event bus and opens the protocol link.
 * The two binding methods then paint each photo area from the public fields, and if only an
 * account photo exists the account option is clicked programmatically so that same pairing logic
 * runs.
 */
package com.cyrotec.app.mass.user.viewEntity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.BusinessAuthActivity;
import com.cyrotec.app.mass.user.activity.BusinessAuthUploadImageActivity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;

import rx.functions.Action1;
import rx.functions.Func1;

public class BusinessAuthStep2aEntity extends BusinessAuthViewEntity {
    /**
     * Event-bus key posted when the submit button is tapped; receivers match on this key and the
     * payload is an empty string.
     */
    public static final String SUBMIT_AUTH_WIDTH_LEGAL = "submit_auth_width_legal";
    /**
     * Warning text for the account photo, rendered as HTML; when non-empty it overrides the normal
     * styling of the account photo area.
     */
    public String company_account_warning;
    /**
     * Account photo source passed to ImageLoadManager.loadImage; empty means nothing uploaded yet,
     * which selects the dashed placeholder background.
     */
    public String company_account;
    public String legal_person_idcard_warning;
    public String legal_person_idcard;
    /**
     * Target handed to PluginWorkHelper.jump when the protocol text is tapped.
     */
    public String protocol_url;
    /**
     * HTML markup shown in the protocol TextView.
     */
    public String protocol_text;

    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_step2a;
    }

    /**
     * All subscriptions are attached before the status binding and the preselecting performClick
     * at the end, so that synthetic click passes through the same pairing handlers as a real tap.
     */
    public void onConfigView(final View view) {
        final CheckBox idcardBox = (CheckBox) ViewHolderUtil.get(view, R.id.cb_business_auth_step2a_idcard);
        final ImageView idCardTakePhoto = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_idcard);
        final FrameLayout idCardLayout = (FrameLayout) ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_idcard);
        final CheckBox accountBox = (CheckBox) ViewHolderUtil.get(view, R.id.cb_business_auth_step2a_account);
        final ImageView accountTakePhoto = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_account);
        final FrameLayout accountLayout = (FrameLayout) ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_account);
        final Button submitBtn = (Button) ViewHolderUtil.get(view, R.id.bt_business_auth_step2a_submit);
        final TextView tvProtocol = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_protocol);

        // The two check boxes act as a pair: checking one unchecks the other and shows its photo area
        RxView.clicks(accountBox)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Clicks emit Void, so the state is read here, after the CheckBox has
                        // already toggled itself.
                        return accountBox.isChecked();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        idcardBox.setChecked(!aBoolean);
                        idCardLayout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                        accountLayout.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                    }
                });

        // RxBinding's checkedChanges emits the current state at subscribe time, so a box that
        // starts checked logs its tracking event and gets its text color as soon as the view is
        // configured.
        RxCompoundButton.checkedChanges(accountBox).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    StatServiceUtil.trackEvent("business_auth", "function", "account");
                    // Checked boxes get the darker text color and unchecked ones the lighter; the
                    // account click handler leaves color to this subscriber.
                    accountBox.setTextColor(view.getResources().getColor(R.color.color_333333));
                } else {
                    accountBox.setTextColor(view.getResources().getColor(R.color.color_666666));
                }
            }
        });

        RxView.clicks(idcardBox)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return idcardBox.isChecked();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            idcardBox.setTextColor(view.getResources().getColor(R.color.color_333333));
                        } else {
                            idcardBox.setTextColor(view.getResources().getColor(R.color.color_666666));
                        }
                        // Example: tapping an unchecked ID-card box makes aBoolean true, so the
                        // account box is unchecked, the account area hidden and the ID-card area
                        // shown.
                        accountBox.setChecked(!aBoolean);
                        accountLayout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                        idCardLayout.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                    }
                });

        RxCompoundButton.checkedChanges(idcardBox).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    StatServiceUtil.trackEvent("business_auth", "function", "idcard");
                    idcardBox.setTextColor(view.getResources().getColor(R.color.color_333333));
                } else {
                    idcardBox.setTextColor(view.getResources().getColor(R.color.color_666666));
                }
            }
        });

        accountTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the tap when the helper flags it as a fast repeat for this listener,
                // keeping a double tap from opening the upload screen twice; the same guard
                // protects the other buttons.
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_auth", "function", "account_submit");
                // The string tells the upload activity which image this is; the ID-card button
                // passes its own key.
                doTakePhoto(v, "company_account");
            }
        });

        idCardTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_auth", "function", "idcard_submit");
                doTakePhoto(v, "legal_person_idcard");
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_auth", "function", "submit");
                // Only announces the request; this entity does not check that any photo was
                // chosen.
                RxEvents.getInstance().post(SUBMIT_AUTH_WIDTH_LEGAL, "");
            }
        });

        tvProtocol.setText(Html.fromHtml(protocol_text));
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_auth", "function", "go_protocol");
                PluginWorkHelper.jump(protocol_url);
            }
        });

        // Both areas are painted whatever the check state, so switching options later shows each
        // area already styled.
        bindingAccountAuthStatus(view);
        bindingIdcardAuthStatus(view);

        // Only an account photo is present: preselect the account option
        if (TextUtils.isEmpty(legal_person_idcard) && !TextUtils.isEmpty(company_account)) {
            if (!accountBox.isChecked()) {
                // performClick toggles the box to checked and fires the click stream, e.g. with
                // legal_person_idcard empty and company_account set, the ID-card box ends
                // unchecked and only the account area is visible. The isChecked guard stops this
                // call from toggling an already checked box off.
                accountBox.performClick();
            }
        }

    }

    /**
     * Paints the ID-card area in two passes: first by whether a photo exists, then by whether a
     * warning exists, with the warning pass overriding the first.
     */
    private void bindingIdcardAuthStatus(View view) {
        ImageView iDCardPhoto = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_idcard);
        TextView tvAuthHint = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_idcard_hint);
        TextView tvWrongHint = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_idcard_warning);
        FrameLayout llPhotoContainer = (FrameLayout) ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_idcard);
        // No photo: placeholder background and no change-image hint; the ImageView keeps whatever
        // the layout gives it.
        if (TextUtils.isEmpty(legal_person_idcard)) {
            llPhotoContainer.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tvAuthHint.setVisibility(View.GONE);
        } else {
            llPhotoContainer.setBackgroundResource(R.drawable.shape_stroke_999999);
            ImageLoadManager.loadImage(view.getContext(), legal_person_idcard, iDCardPhoto);
            tvAuthHint.setVisibility(View.VISIBLE);
            tvAuthHint.setBackgroundResource(R.drawable.shape_change_image);
        }

        // Example: no photo but a warning gives the red stroke, the error-styled hint made
        // visible, and the warning text shown.
        if (TextUtils.isEmpty(legal_person_idcard_warning)) {
            tvWrongHint.setVisibility(View.GONE);
        } else {
            llPhotoContainer.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tvAuthHint.setVisibility(View.VISIBLE);
            tvWrongHint.setVisibility(View.VISIBLE);
            tvWrongHint.setText(Html.fromHtml(legal_person_idcard_warning));
            tvAuthHint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    /**
     * Mirrors the ID-card binding for the account area, with the same photo-then-warning
     * precedence.
     */
    private void bindingAccountAuthStatus(View view) {
        ImageView ivGotoPhotoAlbum = (ImageView) ViewHolderUtil.get(view, R.id.iv_business_auth_step2a_account);
        TextView tvTakePhotoHint = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step1_account_hint);
        TextView tvTakePhotoError = (TextView) ViewHolderUtil.get(view, R.id.tv_business_auth_step2a_account_warning);
        FrameLayout llPhotoLayout = (FrameLayout) ViewHolderUtil.get(view, R.id.fl_business_auth_step2a_account);
        if (TextUtils.isEmpty(company_account)) {
            llPhotoLayout.setBackgroundResource(R.drawable.bg_photo_stroke_big);
            tvTakePhotoHint.setVisibility(View.GONE);
        } else {
            llPhotoLayout.setBackgroundResource(R.drawable.shape_stroke_999999);
            // Uses the inherited context field, while the ID-card binding uses the view's own
            // context.
            ImageLoadManager.loadImage(context, company_account, ivGotoPhotoAlbum);
            tvTakePhotoHint.setVisibility(View.VISIBLE);
            tvTakePhotoHint.setBackgroundResource(R.drawable.shape_change_image);
        }
        if (TextUtils.isEmpty(company_account_warning)) {
            tvTakePhotoError.setVisibility(View.GONE);
        } else {
            // The red stroke replaces whichever background the photo check set just above.
            llPhotoLayout.setBackgroundResource(R.drawable.shape_stroke_f43530);
            tvTakePhotoHint.setVisibility(View.VISIBLE);
            tvTakePhotoError.setVisibility(View.VISIBLE);
            tvTakePhotoError.setText(Html.fromHtml(company_account_warning));
            tvTakePhotoHint.setBackgroundResource(R.drawable.shape_auth_error);
        }
    }

    /**
     * Casts the view's context to Activity, so these views must be hosted directly by an Activity;
     * the upload result comes back to that Activity under
     * BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG, and param tells it which image was requested.
     */
    private void doTakePhoto(View view, String param) {
        ((Activity) view.getContext()).startActivityForResult(BusinessAuthUploadImageActivity.getIntent2me(param), BusinessAuthActivity.REQUEST_CODE_UPLOAD_IMG);
    }
}
