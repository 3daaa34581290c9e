package com.cyrotec.app.sdk.chat.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.constant.IMConstants;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.AutoReplyManager;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

/**
 * Adds a question of one's own for the auto reply, from the question popup: the question joins
 * the saved questions and goes back to the settings row that asked for it (request code 1, the
 * row's position and the question as result extras).
 */
public class AddQuestionActivity extends YmtPluginActivity {
    /**
     * The caller recognises this page's result in onActivityResult by request code 1.
     */
    public static final int REQUEST_CODE = 1;
    private int position;

    public static void startActivityForResult(Activity activity, int position) {
        Intent intent = new Intent(activity, AddQuestionActivity.class);
        intent.putExtra(IMConstants.POSITION_KEY, position);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the row position is 0.
        position = getIntent().getIntExtra(IMConstants.POSITION_KEY, 0);
        setContentView(R.layout.activity_add_question);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The text is trimmed, so blank input counts as empty, and "  abc  " is handled as
            // "abc".
            String question = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                ToastUtil.show("请输入问题");
                return;
            }
            List<String> questions = AutoReplyManager.getInstance().getQuestions();
            // A question that is already saved is not added again, but it is still returned as the
            // result.
            if (!questions.contains(question)) {
                questions.add(question);
                AutoReplyManager.getInstance().saveQuestions(questions);
            }
            // The row position goes back with the question so the caller can fill the row that
            // opened this page.
            setResult(RESULT_OK, new Intent()
                    .putExtra(IMConstants.POSITION_KEY, position)
                    .putExtra(IMConstants.AUTO_REPLY_CONTENT_KEY, question));
            finish();
        });
    }
}
