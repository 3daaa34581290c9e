/*
 * Shows a full-width, bottom-anchored dialog in which the user rates another party, picks feedback
 * options for the chosen star level and types a comment. Callers fill the setters before the
 * dialog is first shown, because onCreate reads those fields once, through initViews, to fill the
 * views. Picking a star sets score and rebuilds the option buttons from the question for that
 * level, which is cached in scoreQuestionCache. Option taps edit selectedOptionIds, the same list
 * that optionRequest sends. Submit sends the score, comment, elapsed seconds and options, while
 * the close button and cancel send only a status code.
 */
package com.cyrotec.app.mass.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.api.EvaluationApi;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BaseDialog;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ImplFactory;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A dialog holds one rating session: the rating state lives in the fields below and is reset only
 * when the user picks another star.
 */
public class UserEvaluateDialog extends BaseDialog implements View.OnClickListener {

	/**
	 * Status codes that submitEvaluationWithStatus sends in place of a score: 1 when the close
	 * button is tapped, 2 when the dialog is cancelled.
	 */
	private static final int STATUS_IGNORE = 1;
	private static final int STATUS_CANCEL = 2;
	/**
	 * At most this many option buttons are built per question; longer option lists are cut to
	 * their first six entries.
	 */
	private static final int MAX_OPTIONS = 6;//评论中节点选择的个数
	private String titleText = "";
	private String startTimeText;
	/**
	 * Base for the elapsed-time field in both request kinds; only setStartTimeAndTitle sets it, so
	 * it stays 0 if that setter is never called.
	 */
	private long startTimeMillis;
	long relatedId;
	String sourceType;
	private long relatedExtraId;
	private String avatarUrl;
	private String evaluatedName;
	private String productName;
	private String bidPrice;
	private String priceUnit;
	private Context context;
	private TextView titleView, startTimeView, bidPriceView, nameView, productNameView, hintView;
	private CircleImageView avatarView;
	Button submitButton;
	TextView clickStarHintView;
	private RadioGroup ratingGroup;
	RadioButton ratingButton1, ratingButton2, ratingButton3, ratingButton4, ratingButton5;
	FlowLayout optionsLayout;
	EditText adviceEdit;
	/**
	 * Holds 0 until a star is picked, then 20, 40, 60, 80 or 100; submit refuses to send while it
	 * is 0.
	 */
	int score; // 总评价分以及节点总分都是一百分为满分
	/**
	 * Created on the first star pick and cleared on every later pick; optionRequest.option_id
	 * points at this same list after any option tap.
	 */
	ArrayList<Integer> selectedOptionIds;
	ImageView closeButton;
	/**
	 * Rebuilt on each star pick; question_id is filled only when a question exists for the level,
	 * and submit drops it unless question_id is above 0 and an option is chosen.
	 */
	EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request optionRequest;
	String evaluateKey;//该字段用于轮训返回关闭界面的消息
	//每个分数等级对应着一个问题，一个问题对应着几个选项, 此处缓存{等级:问题}
	SparseArray<EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity> scoreQuestionCache = new SparseArray<>();


	/**
	 * Both buttons route here. Submit sends only if a star was picked, otherwise a toast asks for
	 * one. Close sends the ignore status and dismisses at once without waiting for the reply.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Fast repeat taps return early, but still make the matching exit call so every enter call
		// is paired with an exit.
		if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		LocalLog.log(v, "com/ymt360/app/mass/user/view/UserEvaluateDialog");
		SensorsDataAutoTrackHelper.trackViewOnClick(v);

		switch (v.getId()) {
			case R.id.btn_confirm_to_evaluate:
				StatServiceUtil.trackEvent(new String[]{"ymt_comment", "related_id", "" + relatedId, "select", sourceType, "function", "evaluate_submit"});
				if (score > 0) {
					submitEvaluation();
				} else {
					ToastUtil.show("请选择评价的星级");
				}
				break;
			case R.id.btn_close_me:
				StatServiceUtil.trackEvent(new String[]{"ymt_comment", "related_id", "" + relatedId, "select", sourceType, "function", "evaluate_ignore"});
				submitEvaluationWithStatus(STATUS_IGNORE);
				dismiss();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * The context is kept for image loading and cast to Activity for the progress dialog, so it
	 * must be an Activity when submit is used.
	 */
	public UserEvaluateDialog(Context context) {
		super(context, R.style.ymt_dialog_fullscreen);
		this.context = context;
		getWindow().setGravity(Gravity.BOTTOM);
		// Back presses and outside touches do not close the dialog; only the buttons, dismiss() or
		// cancel() do.
		setCancelable(false);
	}

	/**
	 * Both the time text and the elapsed-time base come from one value; setStartTimeText can later
	 * replace the shown text without moving the base.
	 */
	public void setStartTimeAndTitle(long startTimeMillis, String title) {
		this.startTimeMillis = startTimeMillis;
		this.startTimeText = TradingEvaluationManager.TIME_FORMAT.format(new Date(startTimeMillis));
		this.titleText = title;
	}

	public void setRelatedInfo(long relatedId, String sourceType, long relatedExtraId) {
		this.relatedId = relatedId;
		this.sourceType = sourceType;
		this.relatedExtraId = relatedExtraId;
	}

	public void setEvaluatedInfo(String avatarUrl, String evaluatedName, String productName, String bidPrice, String priceUnit) {
		this.avatarUrl = avatarUrl;
		this.evaluatedName = evaluatedName;
		this.productName = productName;
		this.bidPrice = bidPrice;
		this.priceUnit = priceUnit;
	}

	public void setStartTimeText(String startTimeText) {
		this.startTimeText = startTimeText;
	}

	public void setEvaluateKey(String evaluateKey) {
		this.evaluateKey = evaluateKey;
	}

	/**
	 * Submit is disabled while the request is in flight and enabled again as soon as any response
	 * arrives, which blocks duplicate submissions.
	 */
	private void submitEvaluation() {
		submitButton.setEnabled(false);
		String comment = adviceEdit.getText().toString();
		// Elapsed whole seconds, truncated by the integer division: 125999 ms after the start
		// gives 125.
		int totalTimeInSecond = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
		boolean hasOption = (optionRequest != null)
				&& optionRequest.question_id > 0
				&& optionRequest.option_id != null
				&& optionRequest.option_id.size() > 0;
		// Options are attached only when a question id exists and at least one option is selected;
		// otherwise null is sent for them.
		EvaluationApi.EvaluateRequest evaluateRequest = new EvaluationApi.EvaluateRequest(relatedId,
				sourceType, relatedExtraId, score, comment, totalTimeInSecond, hasOption ? optionRequest : null, null, null);
		DialogHelper.showProgressDialog((Activity) context);
		API.fetch(evaluateRequest, new IAPICallback() {

			public void receivedResponse(IAPIRequest request, DataResponse response) {

				DialogHelper.dismissDialog();
				submitButton.setEnabled(true);
				// A null or failed response leaves the dialog open with submit enabled, so the
				// user can retry.
				if (response != null && response.success) {
					EvaluationApi.EvaluateResponse responseData = (EvaluationApi.EvaluateResponse) response.responseData;
					// Status 0 or 2011 with a non-empty key marks the polled message as done. The
					// database write runs on an AsyncTask so the main thread is not blocked.
					if (!TextUtils.isEmpty(evaluateKey) && (responseData.getStatus() == 0 || responseData.getStatus() == 2011)) {//标记轮询消息为评价已完成
						new AsyncTask() {

							@Override
							protected Object doInBackground(Object[] params) {
								ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/view/UserEvaluateDialog$1$1", "AsyncTask");
								return pollEvaluateDone((Void[]) params);
							}

							protected Void pollEvaluateDone(Void... voids) {
								ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/view/UserEvaluateDialog$1$1", "AsyncTask");
								((IPollingMsgDao) ImplFactory.getImpl(IPollingMsgDao.class)).updateStatus(UserEvaluateDialog.this.evaluateKey, "evaluate_done");
								return null;
							}

						}.execute(new Void[0]);
					}
					// On a non-error status both buttons are disabled so nothing can be sent
					// again. Dismissal is posted through adviceEdit, which runs it on the UI
					// thread 2000 ms later.
					if (!responseData.isStatusError()) {
						submitButton.setEnabled(false);
						closeButton.setEnabled(false);
						adviceEdit.postDelayed(new Runnable() {

							@Override
							public void run() {
								dismiss();
							}
						}, 2000);
					}
				}
			}

			public void completedResponse(IAPIRequest request, DataResponse response) {
			}

		}, getWindow().getDecorView());
	}

	/**
	 * Sends no score or comment, only the ids, elapsed seconds and status. Both callbacks are
	 * empty, so the outcome is ignored and the caller does not wait for it.
	 */
	private void submitEvaluationWithStatus(int status) {
		int totalTimeInSecond = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
		EvaluationApi.EvaluateRequest evaluateRequest = new EvaluationApi.EvaluateRequest(relatedId,
				sourceType, relatedExtraId, totalTimeInSecond, status);
		API.fetch(evaluateRequest, new IAPICallback() {

			public void receivedResponse(IAPIRequest request, DataResponse response) {
			}

			public void completedResponse(IAPIRequest request, DataResponse response) {
			}
		}, getWindow().getDecorView());
	}

	/**
	 * initViews must follow setContentView because it looks views up by id; it also reads every
	 * field set through the setters, so those must be called before the first show.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyDialogTheme();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The layout is inflated from the application context, not the dialog context.
		setContentView(LayoutInflater.from(UserApp.getApp()).inflate(R.layout.user_evaluate_dialog, null));
		initViews();
		// Cancelling reports the cancel status. With setCancelable(false) this runs only when
		// cancel() is called in code.
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				StatServiceUtil.trackEvent(new String[]{"ymt_comment", "related_id", "" + relatedId, "select", sourceType, "function", "evaluate_cancel"});
				submitEvaluationWithStatus(STATUS_CANCEL);
			}
		});
	}

	/**
	 * Copies the fullscreen style into the theme of the window's context, so views resolved
	 * against that context use the dialog style.
	 */
	private void applyDialogTheme() {
		Resources.Theme dialogTheme = UserApp.getApp().getResources().newTheme();
		dialogTheme.applyStyle(R.style.ymt_dialog_fullscreen, true);
		this.getWindow().getContext().getTheme().setTo(dialogTheme);
	}

	private void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.iv_avatar_to_be_evaluated);
		int avatarLength = UserApp.getApp().getResources().getDimensionPixelSize(R.dimen.px_64);
		// With no URL the default avatar is shown; otherwise a square image of px_64 pixels is
		// requested, with the same default as placeholder and error image.
		if (TextUtils.isEmpty(avatarUrl)) {
			avatarView.setImageResource(R.drawable.avatar_img);
		} else {
			ImageLoadManager.loadImage(context, PicUtil.PicUrlParse(avatarUrl, avatarLength, avatarLength),
					avatarView, R.drawable.avatar_img, R.drawable.avatar_img);
		}

		nameView = (TextView) findViewById(R.id.tv_name_to_be_evaluated);
		nameView.setText(evaluatedName);

		productNameView = (TextView) findViewById(R.id.tv_product_name_to_be_evaluated);
		// Without a product name its row is hidden and the name is centred vertically to fill the
		// space.
		if (TextUtils.isEmpty(productName)) {
			productNameView.setVisibility(View.GONE);
			nameView.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			productNameView.setVisibility(View.VISIBLE);
			productNameView.setText(productName);
		}

		titleView = (TextView) findViewById(R.id.tv_user_evaluate_title);
		titleView.setText(titleText);

		startTimeView = (TextView) findViewById(R.id.tv_dial_start_time);
		// These two source types show the order-time string and every other type shows the
		// start-time string; both render the formatted time as HTML.
		if ("dingdan_to_buyer".equals(sourceType) || "dingdan_to_seller".equals(sourceType)) {
			startTimeView.setText(Html.fromHtml(UserApp.getApp().getString(R.string.evaluate_order_time, startTimeText)));
		} else {
			startTimeView.setText(Html.fromHtml(UserApp.getApp().getString(R.string.evaluate_dial_start_time, startTimeText)));
		}

		bidPriceView = (TextView) findViewById(R.id.tv_seller_to_evaluate_bid_price);
		// The price row is shown only when both price and unit are non-empty.
		if (!TextUtils.isEmpty(bidPrice) && !TextUtils.isEmpty(priceUnit)) {
			bidPriceView.setVisibility(View.VISIBLE);
			bidPriceView.setText(Html.fromHtml(UserApp.getApp().getString(R.string.evaluate_bid_price_with_unit, bidPrice, priceUnit)));
		} else {
			bidPriceView.setVisibility(View.GONE);
		}

		hintView = (TextView) findViewById(R.id.tv_evaluate_hint);
		hintView.setText(Html.fromHtml(UserApp.getApp().getString(R.string.evaluate_hint)));

		adviceEdit = (EditText) findViewById(R.id.et_other_advice);

		submitButton = (Button) findViewById(R.id.btn_confirm_to_evaluate);
		submitButton.setOnClickListener(this);

		closeButton = (ImageView) findViewById(R.id.btn_close_me);
		closeButton.setOnClickListener(this);

		clickStarHintView = (TextView) findViewById(R.id.tv_hint_click_star_to_evaluate);
		optionsLayout = (FlowLayout) findViewById(R.id.rg_evaluation_options);
		// Options stay hidden until a star is picked.
		optionsLayout.setVisibility(View.GONE);
		ratingGroup = (RadioGroup) findViewById(R.id.rg_evaluation_ratings);
		ratingButton1 = (RadioButton) findViewById(R.id.rb_evaluation_rating_1);
		ratingButton2 = (RadioButton) findViewById(R.id.rb_evaluation_rating_2);
		ratingButton3 = (RadioButton) findViewById(R.id.rb_evaluation_rating_3);
		ratingButton4 = (RadioButton) findViewById(R.id.rb_evaluation_rating_4);
		ratingButton5 = (RadioButton) findViewById(R.id.rb_evaluation_rating_5);

		// Each star pick repaints the stars, sets score, and rebuilds the option buttons for the
		// new level.
		ratingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
				// checkedId是选中的RadioButton的id
					switch (checkedId) {
						//此处标记评价的分值设置为绿色星
						case R.id.rb_evaluation_rating_1:
							// Each case paints stars up to the chosen one green and the rest grey,
							// and sets score to 20 times that star count; unknown ids leave both
							// unchanged.
							ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							score = 20;
							break;
						case R.id.rb_evaluation_rating_2:
							ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							score = 40;
							break;
						case R.id.rb_evaluation_rating_3:
							ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							score = 60;
							break;
						case R.id.rb_evaluation_rating_4:
							ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_grey, 0, 0);
							score = 80;
							break;
						case R.id.rb_evaluation_rating_5:
							ratingButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							ratingButton5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rating_bar_star_evaluate_green, 0, 0);
							score = 100;
							break;
						default:
							break;
					}
				clickStarHintView.setVisibility(View.GONE);
				optionsLayout.setVisibility(View.VISIBLE);
				// Old buttons and selections are discarded on every pick, so chosen options never
				// carry over to a different level.
				optionsLayout.removeAllViews();
				if (selectedOptionIds == null) {
					selectedOptionIds = new ArrayList<Integer>();
				}
				selectedOptionIds.clear();
				optionRequest = new EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request();
				// Turns the score into a level for the question lookup: 80 / 20 gives level 4.
				int transferFeatureInt = score / 20;//积分除以二十，换成了等级，如：评价到60分，等级就是3
				EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity optionEntity = null;
				// The cache is checked first; a miss asks TradingEvaluationManager for the
				// question of this source type and level.
				if (scoreQuestionCache.get(transferFeatureInt) != null) {
					optionEntity = scoreQuestionCache.get(transferFeatureInt);
				} else {
					optionEntity = TradingEvaluationManager.getInstance().getEvaluationQuestion(sourceType, transferFeatureInt);
					if (optionEntity != null) {
						scoreQuestionCache.put(transferFeatureInt, optionEntity);
					}
				}

				if (optionEntity != null) {
					optionRequest.question_id = optionEntity.question_id;
					if (optionEntity != null && optionEntity.options != null) {
						List<Integer> optionIds = optionEntity.options;
						// Truncation uses subList, a view over the cached list, so the cached
						// entity is not changed.
						if (optionIds.size() > MAX_OPTIONS) { //此处判断，防止数组超出上边界
							optionIds = optionIds.subList(0, MAX_OPTIONS);
						}
						// Each option id is resolved to an id and name; one button is inflated per
						// option and added to the flow layout in list order.
						for (final Integer optionId : optionIds) {
							final IdNameEntity entity = TradingEvaluationManager.getInstance().getOptionByOptionId(optionId);

							final RadioButton button = (RadioButton) LayoutInflater.from(UserApp.getApp()).inflate(R.layout.view_radio_button_grey_green, null);
							button.setText(entity.name);
							button.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									if(XClickUtil.isFastDoubleClick(this.hashCode(), v)){
										NBSActionInstrumentation.onClickEventExit();
										return;
									}
									LocalLog.log(v, "com/cyrotec/app/mass/user/view/UserEvaluateDialog$4$1");
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
									// Clicking toggles the option. A second tap removes the id and
									// unchecks the button by hand, since a RadioButton does not
									// uncheck itself. remove(Integer) removes by value, not by
									// index.
									Integer item = entity.id;
									if (selectedOptionIds.contains(item)) {//如果列表中包含该元素，就删除该元素，且按钮取消选中
										selectedOptionIds.remove(item);
										((RadioButton) v).setChecked(false);
									} else {
										selectedOptionIds.add(item);
									}
									// Reassigned on every tap, so optionRequest always points at
									// the current selection list, even after the first option is
									// added.
									optionRequest.option_id = selectedOptionIds;
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							optionsLayout.addView(button);
						}
					}
				}
			}

		});
	}



}
