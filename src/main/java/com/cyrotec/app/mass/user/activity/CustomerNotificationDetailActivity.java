/*
 * Shows a customer notification detail screen built from two Intent extras: a receive-time string
 * and a JSON payload parsed into CustomerManagerBusinessPushMeta. initViews binds the views and
 * registers click handling, then calls loadIntentData to fill the product card, the media list and
 * the business profile. The parsed payload is kept in pushMeta, so a later tap on the chat button
 * or the product card can pass it, or its supply_id, to the CustomerNotificationPresenter. The
 * presenter is created and started in onCreate, gets stop on each resume and refresh on destroy.
 * Lifecycle overrides wrap their super calls in NBS instrumentation begin and end calls.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.presenter.CustomerNotificationPresenter;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.sdk.chat.user.apiEntity.CustomerManagerBusinessPushMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.MeasureUtils;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-客户通知详情", pageSubtitle = "")
public class CustomerNotificationDetailActivity extends UserAuthActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;

    private TextView productSpec;
    private LinearLayout mediaLayout;
    private TextView submitTime;
    private RoundCornerImageView productImage;
    private TextView productName;
    private TextView productPrice;
    private TextView relateProduct;
    private RelativeLayout productLayout;
    private FirstNameImageView avatar;
    private TextView businessName;
    private ImageView backArrow;
    private TextView businessAddress;
    private UserTypeViewV5 businessTag;
    private LinearLayout chatButton;

    /**
     * Set in loadIntentData right after parsing. It stays null when the Intent has no "datas"
     * extra or parsing throws, and onClick reads it.
     */
    private CustomerManagerBusinessPushMeta pushMeta;
    CustomerNotificationPresenter presenter;
    /**
     * One list instance reused across loads: cleared and refilled from video_img, and the same
     * instance is handed to presenter.sendMedia when a media item is tapped.
     */
    List<CustomerManagerBusinessPushMeta.MediaEntity> mediaList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, and activityCreateEndIns runs after the presenter
        // starts, so the pair brackets the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        setContentView(R.layout.activity_customer_notification_detail);
        // The presenter is built after the content view is set, and every click path null-checks
        // it before use.
        presenter = new CustomerNotificationPresenter(this);
        presenter.start();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (presenter != null) {
            // stop is called on every resume, including the first one right after onCreate started
            // the presenter.
            presenter.stop();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initViews() {
        super.initViews();

        chatButton = (LinearLayout) findViewById(R.id.btn_chat);
        productSpec = (TextView) findViewById(R.id.tv_product_spec);
        mediaLayout = (LinearLayout) findViewById(R.id.ly_media);
        submitTime = (TextView) findViewById(R.id.tv_submit_time);
        productImage = (RoundCornerImageView) findViewById(R.id.img_product);
        productName = (TextView) findViewById(R.id.tv_product_name);
        productPrice = (TextView) findViewById(R.id.tv_product_price);
        relateProduct = (TextView) findViewById(R.id.tv_relate_product);
        productLayout = (RelativeLayout) findViewById(R.id.rl_product);
        // The product card, the back arrow and the chat button all route to this activity's
        // onClick, which dispatches by view id.
        productLayout.setOnClickListener(this);

        avatar = (FirstNameImageView) findViewById(R.id.img_avatar);
        businessName = (TextView) findViewById(R.id.tv_business_name);
        backArrow = (ImageView) findViewById(R.id.arrow_back);
        backArrow.setOnClickListener(this);
        businessAddress = (TextView) findViewById(R.id.tv_business_address);
        businessTag = (UserTypeViewV5) findViewById(R.id.uv_business_tag);
        chatButton.setOnClickListener(this);

        // Called only after every lookup above, because loadIntentData writes into these view
        // fields.
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The receive time is shown exactly as passed, with no parsing or formatting.
        if (intent.hasExtra("receiveTime")) {
            String receiveTime = intent.getStringExtra("receiveTime");
            if (submitTime != null) {
                submitTime.setText(receiveTime);
            }
        }

        // Everything below sits in one try block, so any exception is logged and leaves the views
        // filled up to that point. pushMeta is assigned straight after parsing, so clicks still
        // get the payload if later rendering fails.
        if (intent.hasExtra("datas")) {
            try {
                String datas = getIntent().getStringExtra("datas");
                CustomerManagerBusinessPushMeta businessPushMeta = JsonHelper.fromJson(datas, CustomerManagerBusinessPushMeta.class);
                pushMeta = businessPushMeta;
                if (productSpec != null && businessPushMeta.content != null) {
                    productSpec.setText(businessPushMeta.content);
                }
                // A supply_id of zero or less means there is no linked product, so the card and
                // its label are hidden together. For example, supply_id 0 hides both, while 42
                // shows both and fills the image, title and price.
                if (businessPushMeta.supply_id <= 0) {
                    setProductVisible(false);
                } else {
                    setProductVisible(true);
                    if (productImage != null && businessPushMeta.product_img != null) {
                        ImageLoadManager.loadImage(CustomerNotificationDetailActivity.this, businessPushMeta.product_img, productImage, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
                    }
                    if (productName != null && businessPushMeta.title != null) {
                        productName.setText(businessPushMeta.title);
                    }
                    if (productPrice != null) {
                        double prieDouble = businessPushMeta.price;
                        // price is read as hundredths of the currency unit: a price of 1250
                        // becomes 12.5, is formatted as "12.50" and is shown as "¥12.50/" followed
                        // by unit_name.
                        productPrice.setText("¥" + format(prieDouble * 1.0 / 100) + "/" + businessPushMeta.unit_name);
                    }
                }
                // Cleared first so the list holds only this payload's entries. A null video_img
                // leaves it empty, and showMedia then adds no views.
                mediaList.clear();
                if (businessPushMeta.video_img != null) {
                    mediaList.addAll(businessPushMeta.video_img);
                }

                showMedia(mediaList);
                // With no portrait URL, the avatar falls back to a first-name rendering of
                // realname instead of a loaded image.
                if (TextUtils.isEmpty(businessPushMeta.portrait)) {
                    avatar.setFirstName(businessPushMeta.realname);
                } else {
                    ImageLoadManager.loadAvatar(CustomerNotificationDetailActivity.this, businessPushMeta.portrait, avatar);
                }
                // The name goes through MeasureUtils.truncateTo with a limit of 8 before it is
                // displayed.
                businessName.setText(MeasureUtils.truncateTo(businessPushMeta.realname, 8));
                if (!TextUtils.isEmpty(businessPushMeta.location_name)) {
                    businessAddress.setText(businessPushMeta.location_name);
                }

                // MeasureUtils.joinFirstTwo turns the tags into one string, which is set on the
                // tag view with arguments 1 and 0.
                if (businessPushMeta.tags != null) {
                    String tagsString = MeasureUtils.joinFirstTwo(businessPushMeta.tags);
                    businessTag.setInfo(tagsString, 1, 0);
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/activity/CustomerNotificationDetailActivity");
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows or hides the product card and the related-product label as one unit. GONE removes them
     * from the layout rather than leaving blank space, and a null view is skipped.
     */
    private void setProductVisible(boolean isVisible) {
        int visibility = View.GONE;
        if (isVisible) {
            visibility = View.VISIBLE;
        }
        if (productLayout != null) {
            productLayout.setVisibility(visibility);
        }
        if (relateProduct != null) {
            relateProduct.setVisibility(visibility);
        }
    }

    /**
     * Adds one rounded, full-width image to mediaLayout for each entry with a non-empty pre_url.
     * adjustViewBounds sets the height from the image's aspect ratio, and entries with an empty
     * pre_url add no view. Each wrapper frame carries its URL as a tag, and a tap sends the whole
     * list plus that URL to the presenter.
     */
    private void showMedia(List<CustomerManagerBusinessPushMeta.MediaEntity> mediaList) {
        for (int i = 0; i < mediaList.size(); i++) {
            CustomerManagerBusinessPushMeta.MediaEntity mediaEntity = mediaList.get(i);
            FrameLayout frameLayout = new FrameLayout(this);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            RoundCornerImageView imageView = new RoundCornerImageView(this);
            imageView.setAdjustViewBounds(true);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            imageView.setCornerRadius(getResources().getDimension(R.dimen.px_8));

            frameLayout.addView(imageView, frameLayoutParams);

            if (!TextUtils.isEmpty(mediaEntity.pre_url)) {
                ImageLoadManager.loadImage(this, mediaEntity.pre_url, imageView);
                // Only items after the first get a top margin, so the first image sits flush at
                // the top.
                if (i != 0) {
                    frameLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.px_10);
                }

                // The tag is the URL string, which the listener casts back to String.
                frameLayout.setTag(mediaEntity.pre_url);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // hashCode here belongs to the anonymous listener, so the double-click
                        // guard is keyed to each media item's own listener.
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user/activity/CustomerNotificationDetailActivity$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (v.getTag() != null) {
                            String type = (String) v.getTag();
                            if (presenter != null) {
                                presenter.sendMedia(mediaList, type);
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                mediaLayout.addView(frameLayout, linearLayoutParams);
            }

        }
    }

    /**
     * Always gives exactly two decimals and at least one integer digit: 0.05 gives "0.05", 12.5
     * gives "12.50" and 3 gives "3.00". Extra digits are rounded half-even, and a new
     * DecimalFormat is built on each call.
     */
    public String format(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(value);//format 返回的是字符串
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // refresh runs after super.onDestroy, and only when a presenter exists.
            presenter.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeated taps caught by XClickUtil return early but still close the instrumentation
        // event, so each enter call has a matching exit.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/ymt360/app/mass/user/activity/CustomerNotificationDetailActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        int id = view.getId();
        // Chat passes the whole payload to presenter.handlePush, the product card passes only
        // supply_id to loadMessages, and the back arrow finishes the activity.
        if (id == R.id.btn_chat) {
            if (presenter != null) {
                presenter.handlePush(pushMeta);
            }
        } else if (id == R.id.rl_product) {
            if (presenter != null) {
                presenter.loadMessages(pushMeta.supply_id);
            }
        } else if (id == R.id.arrow_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop events reach the NBS state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
