package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.view.UserEvaluateDialog;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Ratings of trades: the question asked for a score of a trade type and the options' names (the
 * app's "trading_evaluation" config: {"questions": {"&lt;type&gt;": {"&lt;score&gt;": question}},
 * "options": [{"id", "name"}]}), and the rating dialog of a trade.
 */
public class TradingEvaluationManager {
    /** How the rating dialog shows the time of the trade. */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final TradingEvaluationManager instance = new TradingEvaluationManager();

    public static TradingEvaluationManager getInstance() {
        return instance;
    }

    /** The question for the score in ratings of that trade type, or null. */
    public EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity getEvaluationQuestion(String type, int score) {
        JSONObject config = UniversalConfigManager.getInstance().getYmtConfigJsonObj("trading_evaluation");
        JSONObject questions = config == null ? null : config.optJSONObject("questions");
        JSONObject ofType = questions == null ? null : questions.optJSONObject(type);
        JSONObject question = ofType == null ? null : ofType.optJSONObject(String.valueOf(score));
        return question == null ? null : JsonHelper.fromJson(question.toString(), EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity.class);
    }

    /** The option with that id, or null. */
    public IdNameEntity getOptionByOptionId(int id) {
        JSONObject config = UniversalConfigManager.getInstance().getYmtConfigJsonObj("trading_evaluation");
        JSONArray options = config == null ? null : config.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONObject option = options.optJSONObject(i);
            if (option != null && option.optInt("id") == id) {
                return JsonHelper.fromJson(option.toString(), IdNameEntity.class);
            }
        }
        return null;
    }

    /**
     * Shows the rating dialog over the current screen for the trade that the payload describes
     * (its arg_* fields: dial time in seconds, type, title, the rated customer, the product and its
     * price); evaluateKey names the notice that asked for it. The callback is told true when the
     * dialog closes.
     */
    public void showEvaluationDialog(String payload, String evaluateKey, SimpleEventCallback<Boolean> callback) {
        Activity activity = BaseYMTApp.getApp().getCurrentActivity();
        JSONObject args;
        try {
            args = new JSONObject(payload);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        if (activity == null) {
            return;
        }
        UserEvaluateDialog dialog = new UserEvaluateDialog(activity);
        String dial = args.optString("arg_dial");
        long dialMillis = TextUtils.isDigitsOnly(dial) && !dial.isEmpty() ? Long.parseLong(dial) * 1000 : System.currentTimeMillis();
        dialog.setStartTimeAndTitle(dialMillis, args.optString("arg_title"));
        dialog.setRelatedInfo(args.optLong("arg_related_id"), args.optString("arg_type"), args.optLong("arg_customer_id"));
        dialog.setEvaluatedInfo(args.optString("arg_avatar"), args.optString("arg_name"), args.optString("arg_product"),
                args.optString("arg_price"), StringUtil.getPriceUnit(args.optInt("arg_price_unit")));
        dialog.setEvaluateKey(evaluateKey);
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onCallback(true));
        }
        dialog.show();
    }
}
