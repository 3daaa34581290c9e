/*
 * Collects a star-rated evaluation of an order and submits it. Order and counterpart details come
 * from the launching intent and are shown at the top. Choosing a score reveals a label and a set
 * of option tags looked up for that score, and an embedded picture fragment gathers photos and
 * videos. On submit, every photo must already be uploaded; videos are then uploaded one by one on
 * a background thread, and a single request carries the score, comment, selected options, file
 * names, video previews and anonymity flag. The fields selectedOptionIds, evaluationOption,
 * fileNames and videoPreviews are filled along the way and read by sendEvaluation.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.api.EvaluationApi;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.IdNameEntity;
import com.cyrotec.app.plugin.common.entity.PicNameEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.fragment.PublishImageFragment;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.mass.user.view.TitleBar;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.CommentAnonymousView;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PageName("评价页面|订单评价")
@PageID("page_order_evaluate")
@NBSInstrumented
public class EvaluateActivity extends UserAuthActivity {

    public static final int REQUEST_CODE = 0x6d;
    /**
     * Caps how many option tags are rendered for one score; a question with 8 options shows only
     * its first 6.
     */
    private static final int MAX_OPTIONS = 6;
    public NBSTraceUnit traceUnit;
    /**
     * Shown until the first positive score is picked, then hidden while selectedLayout becomes
     * visible.
     */
    TextView unselectedView;
    FiveStarsView starsView;
    private CircleImageView iconView;
    private TextView nameView;
    private TextView productInfoView;
    TextView commentView;
    EditText otherCommentEdit;
    private FlowLayout tagsLayout;
    Button submitButton;
    View selectedLayout;
    private CommentAnonymousView anonymousView;
    private TitleBar titleBar;

    @Nullable
    private String userName;
    @Nullable
    private String iconUrl;
    @Nullable
    private String productName;
    @Nullable
    private String price;
    @Nullable
    private String priceUnit;
    @Nullable
    private String location;
    @Nullable
    private String subtitle;
    /**
     * Parsed from the customer_id extra; a value of 0 (missing or non-numeric) makes
     * readIntentExtras finish the activity.
     */
    long customerId;
    @Nullable
    String orderType;
    @Nullable
    private String relatedId;
    /**
     * Parsed from related_id and sent as the order id; stays 0 when that extra is absent or
     * non-numeric.
     */
    private long orderId;
    /**
     * Parsed from dialStartTimeLong; when non-zero it is appended to the product line as a
     * formatted date, and it is also the base for the think time in sendEvaluation.
     */
    private long dialStartTime;
    @Nullable
    private String dialogTitle;
    @Nullable
    private String showTypeStr;
    @Nullable
    private String dialStartTimeStr;
    /**
     * Codes 4021, 4022 and 4023 make refreshOptions inflate a different tag layout that wraps the
     * radio button in a LinearLayout.
     */
    int showTypeCode;
    /**
     * Parsed from price_unit and turned into display text by StringUtil.getPriceUnit; stays 0 if
     * parsing fails.
     */
    private int priceUnitCode;
    @Nullable
    private String customerIdStr;
    /**
     * Rebuilt on every score change; question_id comes from the score's question and option_id is
     * pointed at selectedOptionIds on the first tag click.
     */
    @Nullable
    EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request evaluationOption;
    /**
     * One list reused across score changes; refreshOptions clears it so selections from a previous
     * score are never sent.
     */
    @Nullable
    ArrayList<Integer> selectedOptionIds;
    PublishImageFragment picFragment;
    ScrollView scrollView;
    /**
     * Built in submit only when the fragment reports photos; left null otherwise, which
     * sendEvaluation treats as no pictures.
     */
    @Nullable
    private ArrayList<String> fileNames;

    /**
     * Score-to-question cache; only non-null lookups are stored, so a score with no question is
     * looked up again on the next click.
     */
    private SparseArray<EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity> scoreQuestionCache = new SparseArray<>();
    /**
     * Gets one preview/URL pair per successful video upload, appended from the background thread
     * in uploadVideo and read later by sendEvaluation.
     */
    private ArrayList<VideoPicPreviewEntity> videoPreviews = new ArrayList<>();

    /**
     * Reads extras before any view is filled, because the title, name and product line use the
     * parsed values; then wires listeners, adds the picture fragment and defaults anonymity to on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute);
        // May call finish on bad data, but onCreate still continues to set up views afterwards.
        readIntentExtras();

        nameView = (TextView) findViewById(R.id.tv_name);
        productInfoView = (TextView) findViewById(R.id.tv_product_info);
        commentView = (TextView) findViewById(R.id.tv_comment);
        titleBar = findViewById(R.id.tb);
        iconView = (CircleImageView) findViewById(R.id.iv_icon);
        scrollView = (ScrollView) findViewById(R.id.sv);
        otherCommentEdit = (EditText) findViewById(R.id.et_other_comment);
        // Scroll target is the edit's window y minus the scroll view's window y plus the current
        // scroll; with the edit at 900, the scroll view at 200 and scrollY 100, it scrolls to 800.
        otherCommentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final int[] editLocation = new int[2];
                    final int[] scrollLocation = new int[2];
                    otherCommentEdit.getLocationInWindow(editLocation);
                    scrollView.getLocationInWindow(scrollLocation);
                    //延迟后滚动到输入框的位置
                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, editLocation[1] - scrollLocation[1] + scrollView.getScrollY());
                        }
                    }, 150);
                }
            }
        });
        // Repeats the scroll on click, since tapping an already focused field fires no focus
        // change.
        otherCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A fast repeat tap returns early but still closes the click instrumentation so
                // enter and exit stay paired.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view);
                int[] editLocation = new int[2];
                int[] scrollLocation = new int[2];
                otherCommentEdit.getLocationInWindow(editLocation);
                scrollView.getLocationInWindow(scrollLocation);
                //延迟后滚动到输入框的位置
                scrollView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, editLocation[1] - scrollLocation[1] + scrollView.getScrollY());
                    }
                }, 150);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tagsLayout = (FlowLayout) findViewById(R.id.fl_tags);
        submitButton = (Button) findViewById(R.id.btn_confirm);
        starsView = (FiveStarsView) findViewById(R.id.fsv);
        selectedLayout = findViewById(R.id.ll_selected);
        unselectedView = (TextView) findViewById(R.id.tv_unselected);
        titleBar.setTitleText(dialogTitle);
        titleBar.getTitleView().setTextColor(0xff333333);
        // Starting at 0 means checkScore rejects submission until a star is chosen.
        starsView.setScroe(0);
        starsView.setStarPadding(getResources().getDimensionPixelSize(R.dimen.px_38));
        starsView.setSelectable(true);
        starsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view);
                // Taps that leave the score at 0 change nothing; a score from 1 to 5 sets the
                // matching label, enables submit and rebuilds the option tags for that score.
                if (starsView.getScore() > 0) {
                    selectedLayout.setVisibility(View.VISIBLE);
                    unselectedView.setVisibility(View.GONE);
                    switch (starsView.getScore()) {
                        case 1:
                            commentView.setText("很差");
                            break;
                        case 2:
                            commentView.setText("差");
                            break;
                        case 3:
                            commentView.setText("一般");
                            break;
                        case 4:
                            commentView.setText("好");
                            break;
                        case 5:
                            commentView.setText("很好");
                            break;
                    }
                    submitButton.setEnabled(true);
                    refreshOptions();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        nameView.setText(userName);
        productInfoView.setText(productName + price + StringUtil.getPriceUnit(priceUnitCode));
        ImageLoadManager.loadImage(this, iconUrl, iconView);
        // The stored value is in seconds, so it is multiplied by 1000 for Date, and the formatted
        // time is appended after two spaces.
        if (dialStartTime != 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            productInfoView.setText(productName + price + StringUtil.getPriceUnit(priceUnitCode) + "  " + dateFormat.format(new Date(dialStartTime * 1000L)));
        }
        otherCommentEdit.setHintTextColor(0xff999999);

        picFragment = new PublishImageFragment();
        // The fragment is configured through getBundle2Me and given a custom add-picture icon
        // before it is attached to rl_container.
        Bundle picFragmentBundle = PublishImageFragment.getBundle2Me(getApplicationContext(), 9, true, true, true);
        picFragmentBundle.putInt("add_pic_img_id", R.drawable.icon_supply_photo);
        picFragment.setArguments(picFragmentBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container, picFragment).commit();
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view);
                // The button is disabled before submitting so repeated taps cannot send twice; the
                // failure paths in submit, uploadVideos and sendEvaluation re-enable it.
                StatServiceUtil.trackEvent(new String[]{"ymt_comment", "customer_id", "" + customerId, "select", orderType, "function", "evaluate_submit"});
                submitButton.setEnabled(false);
                submit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        anonymousView = findViewById(R.id.comment_anonymous);
        // Anonymous is the default; its current state is read when the request is built.
        anonymousView.setAnonymousStatus(true);
        anonymousView.setStateSource("order_evaluation");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each numeric extra is parsed in its own try block, so one missing or malformed value
     * (Long.parseLong(null) throws NumberFormatException) leaves only that field at 0 and the rest
     * still parse.
     */
    private void readIntentExtras() {
        // Without an intent nothing can be evaluated, so the activity toasts and finishes before
        // reading any extra.
        if (getIntent() == null) {
            ToastUtil.show("评价数据为空");
            finish();
            return;
        }
        userName = getIntent().getStringExtra("name");
        iconUrl = getIntent().getStringExtra("icon");
        productName = getIntent().getStringExtra("product");
        price = getIntent().getStringExtra("price");
        priceUnit = getIntent().getStringExtra("price_unit");
        location = getIntent().getStringExtra("location");
        subtitle = getIntent().getStringExtra("arg_subtitle");
        customerIdStr = getIntent().getStringExtra("customer_id");
        orderType = getIntent().getStringExtra("type");
        relatedId = getIntent().getStringExtra("related_id");
        dialogTitle = getIntent().getStringExtra("dialogTitle");
        showTypeStr = getIntent().getStringExtra("show_type");
        dialStartTimeStr = getIntent().getStringExtra("dialStartTimeLong");
        try {
            customerId = Long.parseLong(customerIdStr);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
        }
        try {
            showTypeCode = Integer.parseInt(showTypeStr);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
        }
        try {
            dialStartTime = Long.parseLong(dialStartTimeStr);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
            // A missing or non-numeric dialStartTimeLong leaves dialStartTime at 0; parsing of the
            // remaining extras and the final check still run.
        }
        try {
            priceUnitCode = Integer.parseInt(priceUnit);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        try {
            orderId = Long.parseLong(relatedId);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        // A zero customer id or empty order type is treated as invalid data, and the activity
        // finishes after a toast.
        if (customerId == 0 || TextUtils.isEmpty(orderType)) {
            ToastUtil.show("评价数据异常");
            finish();
        }
    }

    /**
     * Only request codes 1111 and 2222 are forwarded to the picture fragment, which handles its
     * own picker results; other codes stop after the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
            case 2222:
                if (picFragment != null) {
                    picFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order: photo uploads finished, then score, then photo names, then
     * either the video upload or a direct send.
     */
    final void submit() {
        // A false confirm means photos are still uploading, so the button is re-enabled for a
        // later retry.
        if (!picFragment.confirm()) {//未上传成功
            submitButton.setEnabled(true);
            ToastUtil.show("图片上传中，请稍后提交评价");
            return;
        }

        List<PicNameEntity> listPicName = picFragment.getFileNameList();
        if (!checkScore()) {
            return;
        }
        // Each file name starting with "app/" is counted; sending continues only when every name
        // has that prefix, e.g. three names all prefixed give a realCount of 3, which is at least
        // 3.
        if (listPicName != null && listPicName.size() > 0) {
            fileNames = new ArrayList<>();
            int realCount = 0;
            for (int i = 0; i < listPicName.size(); i++) {
                String filename = listPicName.get(i).getFilename();
                if (filename.startsWith("app/")) {
                    realCount++;
                }
                fileNames.add(filename);
            }

            if (realCount >= fileNames.size()) {
                if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
                    sendEvaluation();
                } else {
                    uploadVideos();
                }

            }
        } else {
            if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
                sendEvaluation();
            } else {
                uploadVideos();
            }
        }
    }

    /**
     * The uploads run inside map on an io thread, in list order, stopping at the first failure;
     * the boolean result decides between an error toast and sending the evaluation.
     */
    private void uploadVideos() {
        if (picFragment.getVideoPath() == null || picFragment.getVideoPath().size() == 0) {
            return;
        }
        showProgressDialog();
        ToastUtil.show("视频上传中...");
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    // The path list is checked again inside the background step before it is
                    // iterated.
                    if (picFragment.getVideoPath() == null) {
                        return false;
                    }
                    for (String videoPath : picFragment.getVideoPath()) {
                        if (!uploadVideo(videoPath)) {
                            return false;
                        }
                    }
                    return true;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((uploaded) -> {

                    // With no observeOn, the subscriber runs on the io thread, so UI updates and
                    // sendEvaluation are posted to the main thread here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!uploaded) {
                                // On failure the submit button is re-enabled so the user can retry.
                                submitButton.setEnabled(true);
                                dismissProgressDialog();
                                ToastUtil.show("上传视频失败");
                            } else {
                                ToastUtil.show("视频上传成功");
                                sendEvaluation();
                            }
                        }
                    });
                });
    }

    /**
     * Any score of 0 or below is rejected with a toast; the caller then returns without sending.
     */
    private boolean checkScore() {
        if (starsView.getScore() <= 0) {
            ToastUtil.show("请打分后评价");
            return false;
        }
        return true;
    }

    /**
     * Runs on the background thread from uploadVideos; the fetch here is used as a blocking call
     * whose return value is cast to the upload response. A missing file fails silently, while a
     * server failure shows a toast on the UI thread.
     */
    public boolean uploadVideo(String srcPath) {
        File videoFile = new File(srcPath);
        if (!videoFile.exists()) {
            return false;
        }

        ArrayList<String> videoPaths = new ArrayList<>();
        PublishVideoUploadApi.PublishVideoUploadRequestV5 videoUploadRequest = new PublishVideoUploadApi.PublishVideoUploadRequestV5(srcPath, videoPaths, 6);
        PublishVideoUploadApi.PublishVideoUploadResponseV5 response = (PublishVideoUploadApi.PublishVideoUploadResponseV5) api.fetch(videoUploadRequest, (Object) null);

        // Success requires a response without error status and both a non-empty url and pre_url.
        if (response == null || response.isStatusError() || TextUtils.isEmpty(response.url) || TextUtils.isEmpty(response.pre_url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("视频上传失败，请稍后重试");
                }
            });
            return false;
        } else {
            VideoPicPreviewEntity videoPic = new VideoPicPreviewEntity();
            videoPic.setPre_url(response.pre_url);
            videoPic.setV_url(response.url);
            videoPreviews.add(videoPic);
        }
        return true;
    }

    /**
     * Called on each score click; it clears old tags and selections, starts a fresh option request
     * and loads the question for the current orderType and score, using scoreQuestionCache first.
     */
    final void refreshOptions() {
        tagsLayout.removeAllViews();
        if (selectedOptionIds == null) {
            selectedOptionIds = new ArrayList<>();
        }
        selectedOptionIds.clear();
        evaluationOption = new EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request();
        int score = starsView.getScore();
        EvaluationTypeQuestionsEntity.EvaluationScoreQuestionEntity scoreQuestion;
        if (scoreQuestionCache.get(score) != null) {
            scoreQuestion = scoreQuestionCache.get(score);
        } else {
            scoreQuestion = TradingEvaluationManager.getInstance().getEvaluationQuestion(orderType, score);
            if (scoreQuestion != null) {
                scoreQuestionCache.put(score, scoreQuestion);
            }
        }

        // With no question, or no options, no tags are shown; a missing question also leaves
        // question_id at 0, so sendEvaluation omits the options.
        if (scoreQuestion == null) {
            return;
        }
        evaluationOption.question_id = scoreQuestion.question_id;

        if (scoreQuestion.options == null) {
            return;
        }
        List<Integer> idIntegers;
        if (scoreQuestion.options.size() > MAX_OPTIONS) {
            idIntegers = scoreQuestion.options.subList(0, MAX_OPTIONS);
        } else {
            idIntegers = scoreQuestion.options;
        }
        for (Integer id : idIntegers) {
            final IdNameEntity optionByOptionId = TradingEvaluationManager.getInstance().getOptionByOptionId(id);

            int layoutId;
            if (showTypeCode == 4021 || showTypeCode == 4022 || showTypeCode == 4023) {
                layoutId = R.layout.view_radio_button_grey_green_phone_evaluate;
            } else {
                layoutId = R.layout.view_radio_button_grey_green;
            }

            RadioButton rb;
            if (showTypeCode == 4021 || showTypeCode == 4022 || showTypeCode == 4023) {
                LinearLayout rl = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);
                rb = (RadioButton) rl.findViewById(R.id.rb);
                tagsLayout.addView(rl);
            } else {
                rb = (RadioButton) LayoutInflater.from(this).inflate(layoutId, null);
                tagsLayout.addView(rb);
            }

            FlowLayout.LayoutParams params;
            // A view inflated with a null parent usually has no layout params, so wrap-content
            // FlowLayout params are created; otherwise the existing ones are reused. Both get
            // 24-unit spacing.
            if (rb.getLayoutParams() == null) {
                params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = (FlowLayout.LayoutParams) rb.getLayoutParams();
            }

            params.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.px_24));
            params.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.px_24));
            rb.setLayoutParams(params);

            rb.setText(optionByOptionId.name);
            // Clicks toggle membership: the first adds the option id, the second removes it and
            // unchecks the button manually, since a RadioButton does not uncheck itself.
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view);
                    final Integer optionId = optionByOptionId.id;
                    if (selectedOptionIds.contains(optionId)) {
                        // optionId is an Integer, so this is remove(Object) and drops the value,
                        // not the element at that index.
                        selectedOptionIds.remove(optionId);
                        ((RadioButton) view).setChecked(false);
                    } else {
                        selectedOptionIds.add(optionId);
                    }
                    // Reassigned on every click so the request always points at the live selection
                    // list.
                    evaluationOption.option_id = selectedOptionIds;
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Builds and sends the request: the score is scaled by 20 (4 stars give 80), and think time is
     * now in seconds minus dialStartTime, e.g. 1000 − 400 = 600. Options, file names and video
     * previews are sent as null when empty.
     */
    final void sendEvaluation() {
        submitButton.setEnabled(false);
        EvaluationApi.EvaluateRequest evaluateRequest;
        String comment = otherCommentEdit.getText().toString();
        // dialStartTime is in seconds
        int thinkTime = (int) (System.currentTimeMillis() / 1000 - dialStartTime);
        boolean shouldAddEvaluationOption = evaluationOption != null
                && evaluationOption.question_id > 0
                && evaluationOption.option_id != null
                && evaluationOption.option_id.size() > 0;
        evaluateRequest = new EvaluationApi.EvaluateRequest(customerId, orderType, orderId, starsView.getScore() * 20, comment, thinkTime
                , shouldAddEvaluationOption ? evaluationOption : null, (fileNames == null || fileNames.size() == 0) ? null : fileNames,
                videoPreviews == null || videoPreviews.size() == 0 ? null : videoPreviews, anonymousView.getAnonymousStatus());
        DialogHelper.showProgressDialog(this);
        // On success without a status error it toasts and finishes; a status error other than 2007
        // disables the button again, while status 2007 or an unsuccessful response leaves it
        // enabled.
        api.fetch(evaluateRequest, new IAPICallback() {
            @Override
            public void receivedResponse(IAPIRequest request, DataResponse response) {
                DialogHelper.dismissDialog();
                submitButton.setEnabled(true);
                if (response != null && response.success) {
                    EvaluationApi.EvaluateResponse result = (EvaluationApi.EvaluateResponse) response.responseData;
                    if (!result.isStatusError()) {
                        ToastUtil.show("评价成功！");
                        finish();
                    } else {
                        if (result.getStatus() != 2007) {
                            submitButton.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void completedResponse(IAPIRequest request, DataResponse response) {

            }
        });
    }

    /**
     * Clears the fragment's picture grid first; the null check matters because readIntentExtras
     * can call finish before picFragment is created.
     */
    @Override
    public void finish() {
        if (picFragment != null) {
            picFragment.clearPicGridView(false);
        }
        super.finish();
    }

    /**
     * Reports the key press to the tracing instrumentation and keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The tracing begin and end hooks surround the superclass call so the restart is measured.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The resume is measured the same way, between begin and end hooks.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The state monitor is told the activity started before the superclass call, and the end hook
     * runs after it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The state monitor records the stop before the superclass call.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
