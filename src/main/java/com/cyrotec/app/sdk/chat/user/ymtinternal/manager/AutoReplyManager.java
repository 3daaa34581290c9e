/*
 * Keeps each user's list of auto-reply questions as JSON in one MMKV store, keyed by the current
 * user id. Callers use the single instance: initializeIfNeeded seeds the default questions once
 * per user, and getQuestions, saveQuestions and removeQuestion read and rewrite the whole list.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自动回复语管理类
 */

public class AutoReplyManager {

    private final MMKV mmkv;

    private static final String QUESTIONS_KEY_SUFFIX = "auto_reply_questions";

    private static final String INITIALIZED_KEY_SUFFIX = "auto_reply_initialize";

    private static final List<String> DEFAULT_QUESTIONS = Arrays.asList(
            "地头价还是上车价？",
            "是代办还是自己种的？",
            "是现货还是预售，何时上市？",
            "还有货吗，每天能供多少斤？",
            "具体位置是哪，能发个地址吗？",
            "保成活率吗，有技术指导吗？",
            "量多大，可以长期供货吗？",
            "加包装怎么收费？",
            "物流费怎么算，能给找车吗？",
            "发什么物流，物流费怎么算？",
            "支持寄样品吗，邮费怎么算？",
            "大量采购还能便宜点吗？",
            "可以到产地看货吗？",
            "做不做一件代发？"
    );

    private static final AutoReplyManager INSTANCE = new AutoReplyManager();

    public static AutoReplyManager getInstance() {
        return INSTANCE;
    }

    private AutoReplyManager() {
        mmkv = MMKV.mmkvWithID("auto_reply", 1, null);
    }

    /** 初始化自动回复语 */
    public void initializeIfNeeded() {
        // The flag key is per user, so a new user id seeds the defaults again.
        if (!mmkv.getBoolean(getInitializedKey(), false)) {
            saveQuestions(new ArrayList<>(DEFAULT_QUESTIONS));
            mmkv.putBoolean(getInitializedKey(), true);
        }
    }

    /** 存储自动回复问题 */
    public void saveQuestions(List<String> questions) {
        // Without a phone number nothing is stored, so the previous list stays.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return;
        }
        mmkv.putString(getQuestionsKey(), JsonHelper.toJson(questions));
    }

    /** 获取自动回复问题 */
    public List<String> getQuestions() {
        String json = mmkv.getString(getQuestionsKey(), "");
        // A missing or empty entry yields a new empty list.
        if (!TextUtils.isEmpty(json)) {
            return JsonHelper.parseList(json, String[].class);
        }
        return new ArrayList<>();
    }

    private String getQuestionsKey() {
        // For example, user id 42 gives the key 42_auto_reply_questions.
        return UserInfoManager.getInstance().getUserId() + "_" + QUESTIONS_KEY_SUFFIX;
    }

    private String getInitializedKey() {
        return UserInfoManager.getInstance().getUserId() + "_" + INITIALIZED_KEY_SUFFIX;
    }

    public void removeQuestion(String question) {
        List<String> questions = getQuestions();
        if (null != questions && !questions.isEmpty()) {
            // Removes only the first equal entry; for example, removing a from a, b, a stores b,
            // a. The list is saved again even when nothing matched.
            questions.remove(question);
        }
        saveQuestions(questions);
    }
}
