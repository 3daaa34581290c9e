/*
 * Collects a nickname and a user identity subtype before the user continues. initViews sets up the
 * name field and confirm button, makeData fills the radio group from UserIdentityCategoryManager,
 * and the chosen subtype id is kept in selectedTypeId. On confirm, submit validates the input,
 * then either hands the id back to the caller or sends the name and type to the server and, after
 * success, opens the main screen. The isFinish and showName intent extras, written by the
 * getIntent2me factories, steer field visibility, back-key handling and which exit path runs.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.util.RegexpValidator;
import com.cyrotec.app.plugin.common.entity.UserIdentityCategoryEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.UserIdentityCategoryManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FlowRadioGroup;
import com.cyrotec.app.plugin.common.view.MaterialEditText;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * 完善个人信息
 */
@PageInfo(pageName = "用户-填写用户信息页面",business = "jishi",pageSubtitle = "",owner = "王小明")
public class WriteUserInfoActivity extends UserAuthActivity implements View.OnClickListener {
    private FlowRadioGroup userTypeGroup;
    private MaterialEditText nickNameInput;
    /**
     * Decimal string of the chosen subtype's type_id, set either by pre-selection in
     * renderUserTypes or by a button click; empty until one of these happens.
     */
    String selectedTypeId;
    TextView selectedTypeButton;

    @Override
    public void onClick(View v) {
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_user_info);
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.write_user_info));
        userTypeGroup = (FlowRadioGroup) findViewById(R.id.fl_write_user_info_user_type);
        nickNameInput = (MaterialEditText) findViewById(R.id.et_write_user_info_user_nick_name);
        // The pattern accepts only characters in the given Unicode range, and its * also lets an
        // empty string pass.
        nickNameInput.addValidator(new RegexpValidator(getString(R.string.please_write_name), "^[\u4e00-\u9fa5]*$"));

        // With no stored nickname the back view is hidden so the page cannot be left by it; the
        // name field's final visibility is decided by the showName check below.
        if (hasNickName()) {
            nickNameInput.setVisibility(View.GONE);
        } else {
            getBackView().setVisibility(View.GONE);
        }

        if (isShowName()) {
            nickNameInput.setVisibility(View.VISIBLE);
        } else {
            nickNameInput.setVisibility(View.GONE);
        }


        TextView rightBtn = getRightBtn();
        rightBtn.setText(R.string.sure);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this.hashCode() is the listener's hash, not the
                // activity's.
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                submit();
            }
        });

    }

    /**
     * 是否显示填写名字栏。
     */
    private boolean isShowName() {
        // The showName extra defaults to true, so intents from the one- and two-argument factories
        // show the name field; a null intent hides it.
        if (getIntent() != null) {
            return getIntent().getBooleanExtra("showName", true);
        }
        return false;
    }

    private boolean hasNickName() {
        return !TextUtils.isEmpty(UserInfoManager.getInstance().getNickName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed unless the caller asked for a result via isFinish, so a user
        // in the normal flow cannot back out without submitting.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishRequested()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void makeData() {
        // Any failure while loading or rendering categories is only printed, leaving the type
        // group empty or partly filled, and submit then blocks on the missing type.
        try {
            ArrayList<UserIdentityCategoryEntity> entities = UserIdentityCategoryManager.getInstance().getUserIdCategories();
            renderUserTypes(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void submit() {


        if (isShowName()) {
            String nickName = nickNameInput.getText().toString().trim();
            // An already stored nickname lets an empty name field pass.
            if (!hasNickName() && TextUtils.isEmpty(nickName)) {
                ToastUtil.show(getString(R.string.please_write_name));
                return;
            }
        }

        if (TextUtils.isEmpty(selectedTypeId)) {
            ToastUtil.show(getString(R.string.please_select_type));
            return;
        }
        // In result mode nothing is sent to the server; the caller receives the type id under
        // UserAuthActivity.identifyType and handles it.
        if (isFinishRequested()) {
            Intent resultIntent = new Intent();
            if (selectedTypeId != null && !TextUtils.isEmpty(selectedTypeId)) {
                resultIntent.putExtra(UserAuthActivity.identifyType,selectedTypeId);
            }
            setResult(RESULT_OK, resultIntent);
            finish();
            return;
        }

        if (isShowName()) {
            final String nickName = nickNameInput.getText().toString().trim();
            // The progress dialog shown here is dismissed in the API callback on every response.
            showProgressDialog();
            submitNickName(nickName, selectedTypeId);

        }
    }


    private void submitNickName(final String nickName, final String typeId) {

        // typeId is always built from an int type_id, so for type_id 3 the string "3" parses back
        // to 3 here.
        api.fetch(new UserInfoApi.SetUserNickNameRequest(nickName, Integer.valueOf(typeId)), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse iapiResponse) {
                dismissProgressDialog();
                // On an error status the user stays on the page with the input intact and can
                // submit again; a page already finishing is left alone.
                if (iapiResponse.isStatusError() || isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmpty(nickName)) {
                    UserInfoManager.getInstance().setNickName(nickName);
                }

                // isFinish is checked again because the response arrives asynchronously; both
                // branches then close this page.
                if (isFinishRequested()) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(UserAuthActivity.identifyType, typeId);
                    setResult(RESULT_OK, resultIntent);
                } else {
                    PluginWorkHelper.goMain();
                }
                finish();
            }
        });
    }

    final boolean isFinishRequested() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra("isFinish", false);
        }
        return false;
    }

    private void renderUserTypes(ArrayList<UserIdentityCategoryEntity> entities) {
        int padding = getResources().getDimensionPixelSize(R.dimen.px_15);
        int width = getResources().getDimensionPixelSize(R.dimen.px_218);
        // The stored user type decides which subtype starts checked; with no matching type_id
        // nothing is pre-selected.
        int type = UserInfoManager.getInstance().getUserType();
        for (UserIdentityCategoryEntity entity : entities) {
            // Each subtype across all categories becomes one radio button in a single flat group,
            // without category headings.
            for (final UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity subTypeEntity : entity.sub_types) {
                RadioButton view = (RadioButton) View.inflate(this, R.layout.view_select_tag, null);
                android.view.ViewGroup.MarginLayoutParams params = new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = padding;
                params.rightMargin = padding;
                view.setMinWidth(width);
                view.setLayoutParams(params);
                view.setText(subTypeEntity.name);
                view.setGravity(Gravity.CENTER);
                view.setPadding(padding, padding, padding, padding);
                userTypeGroup.addView(view);

                // If two subtypes share the stored type, both get checked and the later one wins
                // in selectedTypeButton and selectedTypeId.
                boolean isChecked = (subTypeEntity.type_id == type);

                view.setChecked(isChecked);
                //保存之前选中的类别id
                if (isChecked) {
                    selectedTypeButton = view;
                    selectedTypeId = subTypeEntity.type_id + "";
                }
                //设置选中事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                            return;
                        }
                        selectedTypeButton = (TextView) v;
                        // A click only records the selection; nothing is sent until the confirm
                        // button runs submit.
                        selectedTypeId = subTypeEntity.type_id + "";
                    }
                });

            }
        }
    }

    public static Intent getIntent2me(Context context) {
        return getIntent2me(context, false);
    }

    /**
     * No showName extra is written here, so isShowName treats the name field as shown.
     */
    public static Intent getIntent2me(Context context, boolean isFinish) {
        Intent intent = PluginActivity.newIntent(WriteUserInfoActivity.class);
        intent.putExtra("isFinish", isFinish);
        return intent;
    }

    public static Intent getIntent2me(Context context, boolean isFinish, boolean showName) {
        Intent intent = PluginActivity.newIntent(WriteUserInfoActivity.class);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("showName", showName);
        return intent;
    }

}
