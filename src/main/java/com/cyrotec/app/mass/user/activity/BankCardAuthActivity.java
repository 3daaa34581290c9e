package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.internet.api.APIBaseRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.entity.ErrorResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.util.ToastUtil;

/**
 * The bank-card check of the verification flow, opened instead of the video check when the task
 * holds no real name and ID number pair to film against. The user's bank card number is checked
 * against the task's name and ID number, which the page asks for when the task has none; a pass
 * ends the check as the video check does (RESULT_OK, "ocr_got_result"), a refusal keeps the page
 * open with the server's message.
 */
public class BankCardAuthActivity extends YmtPluginActivity {
    FaceAuthTask task;
    EditText cardEdit;
    EditText nameEdit;
    EditText idEdit;
    TextView commitButton;

    public static Intent getIntent2Me(FaceAuthTask task) {
        Intent intent = newIntent(BankCardAuthActivity.class);
        // FaceAuthTask is a Parcelable; setting its class loader here and again in onCreate lets
        // the extras find the class when they are unparcelled.
        intent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        intent.putExtra("task", task);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getParcelableExtra, or the task can fail to unparcel and stay null.
        getIntent().setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        task = getIntent().getParcelableExtra("task");
        setContentView(R.layout.activity_bank_card_auth);
    }

    @Override
    protected void initViews() {
        cardEdit = findViewById(R.id.edt_bank_card);
        nameEdit = findViewById(R.id.edt_bank_card_name);
        idEdit = findViewById(R.id.edt_bank_card_id);
        // The name and ID fields are shown only when the task lacks either value. submit reads
        // this visibility to decide where the name and ID number come from.
        if (task == null || TextUtils.isEmpty(task.getUser_name()) || TextUtils.isEmpty(task.getId_no())) {
            nameEdit.setVisibility(View.VISIBLE);
            idEdit.setVisibility(View.VISIBLE);
        }
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(v -> submit());
    }

    void submit() {
        String cardNo = cardEdit.getText().toString().replace(" ", "");
        // When the fields are hidden, task is non-null and holds both values, so reading them from
        // the task is safe.
        boolean asked = nameEdit.getVisibility() == View.VISIBLE;
        String name = asked ? nameEdit.getText().toString().trim() : task.getUser_name();
        String idNo = asked ? idEdit.getText().toString().trim() : task.getId_no();
        // Only the card number is required before sending; spaces typed inside it were removed
        // above.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        // The button stays disabled until an answer arrives, so one tap sends one request; only
        // onError enables it again.
        commitButton.setEnabled(false);
        showProgressDialog();
        api.fetch(new UserInfoApi.BankCardAuthRequest(name, idNo, cardNo, task == null ? "" : task.getCall_back()),
                new APICallback<UserInfoApi.BankCardAuthResponse>() {
            // Set by onResponse to the server's msg; onError shows it in preference to its own
            // error text.
            String refusal;

            @Override
            public void onResponse(UserInfoApi.BankCardAuthResponse response) {
                refusal = response == null ? null : response.msg;
            }

            @Override
            public void onSuccess(UserInfoApi.BankCardAuthResponse response) {
                dismissProgressDialog();
                setResult(RESULT_OK);
                // The pass is announced both as a broadcast and as an RxEvents post under the same
                // name.
                sendBroadcast(new YMTIntent("ocr_got_result"));
                RxEvents.getInstance().post("ocr_got_result", "");
                finish();
            }

            @Override
            public void onError(int status, String error) {
                dismissProgressDialog();
                commitButton.setEnabled(true);
                // The message is chosen in order: the server's refusal, then the error text, then
                // a fixed message.
                ToastUtil.show(!TextUtils.isEmpty(refusal) ? refusal : TextUtils.isEmpty(error) ? "银行卡验证未通过" : error);
            }
        });
    }
}
