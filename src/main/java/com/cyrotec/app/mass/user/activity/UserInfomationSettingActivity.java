/*
 * Shows a nickname field and a save button, both built in code. Saving trims the text and refuses
 * an empty name with a toast before any request is sent. On success the name is stored in
 * UserInfoManager and the page closes with it as its result. On failure the button is enabled
 * again and the server's message, or a default text, is shown.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.util.ToastUtil;

/**
 * The new user's first profile step after an SMS login (from "sms_verify"): a nickname, saved
 * with SetUserNickNameRequest. A save answers RESULT_OK with the name under "nick_name"; the
 * login page finishes on any result.
 */
public class UserInfomationSettingActivity extends YmtPluginActivity {
    EditText nameEdit;
    Button saveButton;

    public static Intent getIntent2Me(String from) {
        Intent intent = newIntent(UserInfomationSettingActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        nameEdit = new EditText(this);
        nameEdit.setHint("请输入昵称");
        saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(v -> save());
        content.addView(nameEdit);
        content.addView(saveButton);
        setContentView(content);
    }

    void save() {
        // Trimmed first, so a name of only spaces counts as empty and is refused.
        final String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        // Disabled while the request runs so a second tap cannot send it again. Only onError turns
        // it back on, since success closes the page.
        saveButton.setEnabled(false);
        api.fetch(new UserInfoApi.SetUserNickNameRequest(name, 0), new APICallback<YmtResponse>() {
            @Override
            public void onSuccess(YmtResponse response) {
                // Stored locally before the result is set, so the manager's name matches the one
                // returned to the caller.
                UserInfoManager.getInstance().setNickName(name);
                setResult(RESULT_OK, new Intent().putExtra("nick_name", name));
                finish();
            }

            @Override
            public void onError(int status, String error) {
                saveButton.setEnabled(true);
                ToastUtil.show(TextUtils.isEmpty(error) ? "保存失败" : error);
            }
        });
    }
}
